/*
 * Returns the clicked composition to the caller: its id is put into the activity's own launch
 * intent under COMPOSITION_ID, that intent is set as the RESULT_OK data, and the screen finishes.
 * The item comes from the adapter built by the latest load.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import pl.melrito.railsmobile.coreprovider.dto.composition.Composition;

class CompositionItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseCompositionActivity activity;

    CompositionItemClickListener(ChooseCompositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Composition selectedItem = (Composition) activity.compositionAdapter.getItem(position);

        activity.getIntent().putExtra("COMPOSITION_ID", selectedItem.getId());
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
