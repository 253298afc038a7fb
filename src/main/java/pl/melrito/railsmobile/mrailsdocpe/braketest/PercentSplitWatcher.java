/*
 * Recomputes two step 2 fields from a typed percentage p. realBrakeWeightPercentInput becomes
 * realBrakeWeightInput × 100 / p, and requiredBrakeWeightInput becomes p ×
 * requiredBrakeWeightPercentInput / 100.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.callbacks.StringCallback;

/**
 * Brake test step 2 percent split watcher
 */
class PercentSplitWatcher implements StringCallback {

    final BtcStep2Fragment owner;

    PercentSplitWatcher(BtcStep2Fragment owner) {this.owner = owner;}

    @Override
    public void onResult(String percentString) {
        try {
            double d = Double.parseDouble(percentString);
            if (d >= 0) {
                double percent = Double.parseDouble(percentString);
                double realWeight;
                // A zero p writes 0 in place of dividing. For example, a real weight of 240 and p
                // of 80 give "300.00".
                if (percent != 0) {
                    realWeight = Double.parseDouble(owner.realBrakeWeightInput.getText().toString()) * 100 / percent;
                } else {
                    realWeight = 0;
                }
                String n = String.format(Locale.US, "%.2f", realWeight);
                owner.realBrakeWeightPercentInput.setText(n);
                // With p of 80 and 50 in requiredBrakeWeightPercentInput, this gives "40.00".
                double w = (Double.parseDouble(percentString) * (Double.parseDouble(
                        owner.requiredBrakeWeightPercentInput.getText().toString()) / 100));
                n = String.format(Locale.US, "%.2f", w);
                owner.requiredBrakeWeightInput.setText(n);
            }
        } catch (Exception e) {
            // Both outputs are reset, so a failed parse of the second field also clears the first
            // result written just above.
            owner.realBrakeWeightPercentInput.setText("0");
            owner.requiredBrakeWeightInput.setText("0");
        }
    }
}
