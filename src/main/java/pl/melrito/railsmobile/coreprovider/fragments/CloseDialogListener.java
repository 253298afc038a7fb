/*
 * Dialog button handler whose single action is dismissing the dialog; dismissing, unlike
 * cancelling, fires no cancel listener.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final SideMenuFragmentDrawer drawer;

    CloseDialogListener(SideMenuFragmentDrawer sideMenuFragmentDrawer) {
        drawer = sideMenuFragmentDrawer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
