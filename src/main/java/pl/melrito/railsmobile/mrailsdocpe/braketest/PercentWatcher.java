/*
 * Writes typed value × 100 / total train weight into realBrakeWeightPercentInput. For example, 300
 * with a total of 500 gives "60.00". A zero total gives "0.00", a negative input changes nothing,
 * and unparsable text in either field gives "0".
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.callbacks.StringCallback;

/**
 * Brake test step 2 percent watcher
 */
class PercentWatcher implements StringCallback {

    final BtcStep2Fragment owner;

    PercentWatcher(BtcStep2Fragment owner) {this.owner = owner;}

    @Override
    public void onResult(String percentString) {
        try {
            double d = Double.parseDouble(percentString);
            if (d >= 0) {
                double weight = Double.parseDouble(owner.allTrainWeightInput.getText().toString());
                if (weight != 0) {
                    weight = Double.parseDouble(percentString) * 100 / weight;
                } else {
                    weight = 0;
                }
                String n = String.format(Locale.US, "%.2f", weight);
                owner.realBrakeWeightPercentInput.setText(n);
            }
        } catch (Exception e) {
            owner.realBrakeWeightPercentInput.setText("0");
        }
    }
}
