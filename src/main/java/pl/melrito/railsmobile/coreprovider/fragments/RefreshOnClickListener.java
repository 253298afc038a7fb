/*
 * Refresh button handler for ChooseDictionaryDialogFragment that reads and updates the fragment's
 * package-private fields directly.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

/**
 * Hides the keyboard before reloading, and refreshes the list only when loadItems reports
 * success.
 */
class RefreshOnClickListener implements View.OnClickListener {
    final ChooseDictionaryDialogFragment fragment;

    RefreshOnClickListener(ChooseDictionaryDialogFragment chooseDictionaryDialogFragment) {
        fragment = chooseDictionaryDialogFragment;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before loadItems runs, so it closes even when loading fails.
        ViewUtils.hideKeyboard(fragment.getDialog(), fragment.searchInput);
        if (fragment.loadItems()) {
            fragment.adapter.notifyDataSetChanged();
            fragment.dictionaryList.setAdapter(fragment.adapter);
        }
    }
}
