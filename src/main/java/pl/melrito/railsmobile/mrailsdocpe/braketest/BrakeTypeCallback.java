/*
 * Turns a chosen brake-type label into wizard data for the host fragment. It scans the
 * BrakeTestType constants for one whose label equals the value, stores the label as brakeTypeName
 * and that constant's code as brakeTypeId, and then notifies the wizard data of the change.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import pl.melrito.railsmobile.coreprovider.callbacks.ValueConsumer;
import pl.melrito.railsmobile.mrailsdocpe.types.BrakeTestType;

class BrakeTypeCallback implements ValueConsumer<String> {
    final BtcDocumentStep1Fragment host;

    BrakeTypeCallback(BtcDocumentStep1Fragment host) {
        this.host = host;
    }

    @Override
    public void setValue(String value) {
        // Look up the brake type whose label was chosen
        BrakeTestType brakeType = null;
        BrakeTestType[] types = BrakeTestType.values();
        int length = types.length;

        // The scan covers every enum constant in declaration order. The first constant whose label
        // is exactly equal wins, and the loop stops there.
        for(int i = 0; i < length; ++i) {
            BrakeTestType type = types[i];
            if (type.getLabel().equals(value)) {
                brakeType = type;
                break;
            }
        }

        this.host.wizardData.getData().putString("brakeTypeName", value);
        this.host.wizardData.getData().putString("brakeTypeId", brakeType.getCode());
        // Listeners are notified only after both keys are written, so they see the name and the id
        // together.
        this.host.wizardData.notifyDataChanged();
    }
}
