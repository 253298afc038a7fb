/*
 * Dialog button handler for a confirmed logout. It dismisses the dialog, then calls
 * UserContext.logout before the drawer's own logout, so the static user context is logged out
 * first.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.content.DialogInterface;

import pl.melrito.railsmobile.coreprovider.settings.UserContext;

class ConfirmLogoutListener implements DialogInterface.OnClickListener {
    final SideMenuFragmentDrawer drawer;

    ConfirmLogoutListener(SideMenuFragmentDrawer sideMenuFragmentDrawer) {
        drawer = sideMenuFragmentDrawer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UserContext.logout();
        drawer.logout();
    }
}
