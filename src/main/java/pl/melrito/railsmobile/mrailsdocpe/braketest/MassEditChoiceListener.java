/*
 * Keeps the fragment's massEditNos list in step with the checkboxes of the mass-edit dialog,
 * mapping each checkbox index to the train-car number at that index in names.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

class MassEditChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final MassEditClickListener owner;
    final String[] names;

    MassEditChoiceListener(final MassEditClickListener owner, final String[] names) {
        this.owner = owner;
        this.names = names;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            // The contains check stops a number from being listed twice, so the remove below,
            // which drops one match, leaves none behind.
            if (!owner.owner.massEditNos.contains(names[which])) {
                owner.owner.massEditNos.add(names[which]);
            }
        } else {
            owner.owner.massEditNos.remove(names[which]);
        }
    }
}
