/*
 * Keeps the number field in step with the generate box: checking it makes the field unfocusable
 * and fills in the text_new string, and unchecking clears the field and makes it focusable again.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.widget.CompoundButton;

import pl.melrito.railsmobile.mrailsdocpe.R;

class GenerateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConsignmentNoteFragment owner;

    GenerateCheckListener(ConsignmentNoteFragment consignmentNoteFragment) {
        owner = consignmentNoteFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.grandNo.setFocusable(!isChecked);
        owner.grandNo.setText(isChecked ? owner.getString(R.string.text_new) : "");
    }
}
