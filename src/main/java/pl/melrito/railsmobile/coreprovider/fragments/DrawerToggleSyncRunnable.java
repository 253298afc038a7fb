/*
 * Calls syncState on the owner's drawer toggle. SideMenuFragmentDrawer.setUp posts it to the
 * drawer layout.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

class DrawerToggleSyncRunnable implements Runnable {

	final SideMenuFragmentDrawer owner;

	DrawerToggleSyncRunnable(SideMenuFragmentDrawer owner) {
		this.owner = owner;
	}

	@Override public void run() {
		owner.drawerToggle.syncState();
	}

}
