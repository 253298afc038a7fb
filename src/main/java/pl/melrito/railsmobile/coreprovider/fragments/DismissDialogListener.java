/*
 * Dialog button handler that dismisses its dialog and does nothing else with the drawer it holds.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SideMenuFragmentDrawer drawer;

    DismissDialogListener(SideMenuFragmentDrawer sideMenuFragmentDrawer) {
        drawer = sideMenuFragmentDrawer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
