/*
 * Forwards a click on the executed place field of the first BTC step to its fragment.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Click handler that opens the list of places where the step was executed.
 */
class ExecutedPlaceFieldClickListener implements View.OnClickListener{

    final BtcDocumentStep1Fragment fragment;

    ExecutedPlaceFieldClickListener( final BtcDocumentStep1Fragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // The fragment is fixed at construction, and the clicked view is not used.
        fragment.showExecutedPlaceList();
    }
}
