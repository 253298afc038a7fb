/*
 * Returns the tapped R7 document to the calling activity: it serializes the stored Document at
 * that position to JSON, puts it in the activity's own intent under "R7_DOCUMENT", sets RESULT_OK
 * and finishes the activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

class R7ItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseR7Fragment fragment;

    R7ItemClickListener(ChooseR7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Activity activity = fragment.getActivity();
        Intent intent = activity.getIntent();
        // Position i indexes documents, because loadR7Documents builds the rows in the same order.
        String json = GsonProvider.getDefaultGson().toJson(fragment.documents.get(i));
        intent.putExtra("R7_DOCUMENT", json);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
