/*
 * Handles the choice in the import-source dialog and starts the matching import on the fragment,
 * reached through the owning click listener.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

class ImportSourceSelectedListener implements DialogInterface.OnClickListener {
    final ImportTrainCarsClickListener owner;

    ImportSourceSelectedListener(ImportTrainCarsClickListener owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int item) {
        // The index follows the dialog's item order: 0 starts composition selection, 1 starts R7
        // import, and any other index does nothing.
        switch (item) {
            case 0:
                owner.fragment.startChooseComposition();
                break;
            case 1:
                owner.fragment.startImportR7();
                break;
            default:
                break;
        }
    }
}
