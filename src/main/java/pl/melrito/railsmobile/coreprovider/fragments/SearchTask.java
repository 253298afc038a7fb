/*
 * Applies a search term to the dictionary dialog's adapter on a background thread, showing the
 * fragment's progress bar meanwhile. The term is wrapped in percent signs. On success, the
 * fragment's four selection fields are cleared; the bar is hidden in every case.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ProgressBar;

class SearchTask extends AsyncTask<String, Void, Boolean> {
    final ChooseDictionaryDialogFragment fragment;
    private Context context;

    public SearchTask(ChooseDictionaryDialogFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        fragment.progressBar.setIndeterminate(true);
        fragment.progressBar.setVisibility(ProgressBar.VISIBLE);
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try {
            // Only the first argument is used; for example, "abc" becomes "%abc%". A missing
            // argument throws, is caught, and is reported as false.
            fragment.adapter.setLabel("%" + args[0] + "%");
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            // result is false only when doInBackground threw; in that case the previous selection
            // is kept.
            if (result) {
                fragment.selectedItem = null;
                fragment.selectedId = null;
                fragment.selectedName = null;
                fragment.selectedCode = null;
            }
        } catch (Exception re) {
            re.printStackTrace();
        } finally {
            // Hidden in finally, so the bar disappears even if clearing the selection throws.
            fragment.progressBar.setVisibility(ProgressBar.GONE);
        }
    }
}
