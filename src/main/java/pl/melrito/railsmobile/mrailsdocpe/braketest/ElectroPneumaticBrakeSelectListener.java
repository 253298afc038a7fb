/*
 * Saves the electropneumatic brake system choice into the document, as the label text plus the
 * matching option's code, then calls notifyDataChanged.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import pl.melrito.railsmobile.coreprovider.callbacks.ValueConsumer;
import pl.melrito.railsmobile.mrailsdocpe.types.BtcOption;

class ElectroPneumaticBrakeSelectListener implements ValueConsumer<String> {

    final ValidityStepFragment owner;

    ElectroPneumaticBrakeSelectListener(ValidityStepFragment owner) {this.owner = owner;}

    @Override
    public void setValue(String value) {
        BtcOption btcOption = null;
        for (BtcOption option : BtcOption.values()) {
            if (option.getLabel().equals(value)) {
                btcOption = option;
                break;
            }
        }

        // ValidityStepFragment reads the Id key back with Boolean.parseBoolean when it restores
        // the spinner, and it does not use the Name key for that.
        owner.document.getData().putString("validElectroPneumaticBrakeSystemName", value);
        owner.document.getData().putString("validElectroPneumaticBrakeSystemId", btcOption.getCode());
        owner.document.notifyDataChanged();
    }
}
