package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Click handler that opens the list of places where the step was executed.
 */
class ActionClickListener implements View.OnClickListener{

    final BtcDocumentStep1Fragment fragment;

    ActionClickListener( final BtcDocumentStep1Fragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.showExecutedPlaceList();
    }
}
