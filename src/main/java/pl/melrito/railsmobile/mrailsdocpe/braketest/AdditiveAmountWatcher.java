package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.callbacks.StringCallback;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

/**
 * Brake test step 2 amount of additive weight watcher
 */
class AdditiveAmountWatcher implements StringCallback {

    final BtcStep2Fragment owner;

    AdditiveAmountWatcher(BtcStep2Fragment owner) {this.owner = owner;}

    @Override
    public void onResult(String additiveAmountString) {
        try {
            // The parse throws on empty or non-numeric text, which sends control to the catch and
            // leaves the total as it is, so the next amount is swapped into the same total.
            double d = Double.parseDouble(additiveAmountString);
            // Negative amounts are ignored and leave the total unchanged.
            if (d >= 0) {
                double additiveAmount = Double.parseDouble(additiveAmountString);
                // Swaps the previously added amount for the new one: total 100, old amount 10, new
                // 25 gives 100 + 25 - 10 = 115.
                double allTrainWeight = ((Double.parseDouble(
                        owner.allTrainWeightInput.getText().toString()) + additiveAmount) - owner.allTrainCarsWeightValue);
                String n = String.format(Locale.US, "%.2f", allTrainWeight);
                owner.allTrainWeightInput.setText(n);
                // Remembers the amount just applied so the next call can subtract it again.
                owner.allTrainCarsWeightValue = additiveAmount;
            }
        } catch (Exception e) {
            // Only a total that is not a number is reset to 0.
            if (!ViewUtils.isNumber(owner.allTrainWeightInput, false)) {
                owner.allTrainWeightInput.setText("0");
            }
        }
    }
}
