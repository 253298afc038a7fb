/*
 * Derives the required brake weight from a percentage: the total in allTrainWeightInput times the
 * typed value divided by 100. For example, a total of 500 and an input of 60 give "300.00". A
 * negative input changes nothing, and any parse failure sets the result to "0".
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.callbacks.StringCallback;

/**
 * Brake test step 2 percent of amount watcher
 */
class PercentOfAmountWatcher implements StringCallback {

    final BtcStep2Fragment owner;

    PercentOfAmountWatcher(BtcStep2Fragment owner) {this.owner = owner;}

    @Override
    public void onResult(String allTrainWeightString) {
        try {
            double d = Double.parseDouble(allTrainWeightString);
            if (d >= 0) {
                double allTrainWeight = Double.parseDouble(owner.allTrainWeightInput.getText().toString());
                double w = (allTrainWeight * (Double.parseDouble(allTrainWeightString) / 100));
                // Locale.US keeps a dot as the decimal separator, so the text parses again with
                // Double.parseDouble.
                String n = String.format(Locale.US, "%.2f", w);
                owner.requiredBrakeWeightInput.setText(n);
            }
        } catch (Exception e) {
            owner.requiredBrakeWeightInput.setText("0");
        }
    }
}
