/*
 * Click handler for the vehicle field; its choice depends on the series number typed so far and on
 * whether the dictionary knows that number.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;

/**
 * Opens the picker when the vehicle field is empty or known; otherwise focuses it for manual
 * entry.
 */
class TrainCarVehicleFieldClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarVehicleFieldClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String seriesNo = activity.vehicleInput.getText().toString();
        if (seriesNo.isEmpty()) {
            activity.showTrainCarPicker();
        } else if (DictionaryRepository.findTrainCarsByIds(new String[]{seriesNo}).size() == 0) {
            activity.vehicleInput.setFocusable(true);
            activity.vehicleInput.setFocusableInTouchMode(true);
            activity.vehicleInput.requestFocus();
        } else {
            activity.showTrainCarPicker();
        }
    }
}
