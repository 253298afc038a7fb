/*
 * Dialog button handler that dismisses the dialog, then calls the drawer's logout, without the
 * UserContext.logout call that ConfirmLogoutListener makes first.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.content.DialogInterface;

class ConfirmCloseListener implements DialogInterface.OnClickListener {
    final SideMenuFragmentDrawer drawer;

    ConfirmCloseListener(SideMenuFragmentDrawer sideMenuFragmentDrawer) {
        drawer = sideMenuFragmentDrawer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        drawer.logout();
    }
}
