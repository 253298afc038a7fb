package pl.melrito.railsmobile.coreprovider.fragments;

/**
 * Reports a chosen position in a ChooseDictionaryDialogFragment, with whether it was selected.
 */
public interface ItemSelectionListener {
    void onItemSelected(ChooseDictionaryDialogFragment dialog, int position, boolean wasSelected);
}
