/*
 * Routes taps on side-menu rows. The drawer's own itemListener is told first, then the drawer
 * closes and the row position picks an action.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

class DrawerItemClickListener implements RecyclerItemClickListener {
    final SideMenuFragmentDrawer drawer;

    DrawerItemClickListener(SideMenuFragmentDrawer sideMenuFragmentDrawer) {
        drawer = sideMenuFragmentDrawer;
    }

    @Override
    public void onItemClick(View view, int position) {
        drawer.itemListener.onItemClick(view, position);
        drawer.drawerLayout.closeDrawer(drawer.drawerContainer);
        // Fixed indexes: 0 openMainActivity, 1 openSystemInfo, 2 openDocumentSynchro, 3
        // openSynchronization, 4 showLogoutDialog, 5 showExitDialog. Any other position only
        // notifies and closes the drawer, so reordering menu rows means changing these cases.
        switch (position) {
            case 0:
                drawer.openMainActivity();
                break;
            case 1:
                drawer.openSystemInfo();
                break;
            case 2:
                drawer.openDocumentSynchro();
                break;
            case 3:
                drawer.openSynchronization();
                break;
            case 4:
                drawer.showLogoutDialog();
                break;
            case 5:
                drawer.showExitDialog();
                break;
        }

    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
