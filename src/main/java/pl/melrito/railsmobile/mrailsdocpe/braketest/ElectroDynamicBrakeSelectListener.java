/*
 * Saves the electrodynamic brake choice into the document under the validElectroDynamicBrake keys,
 * then calls notifyDataChanged.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import pl.melrito.railsmobile.coreprovider.callbacks.ValueConsumer;
import pl.melrito.railsmobile.mrailsdocpe.types.BtcOption;

class ElectroDynamicBrakeSelectListener implements ValueConsumer<String> {

	final ValidityStepFragment owner;

	ElectroDynamicBrakeSelectListener(ValidityStepFragment owner) {this.owner = owner;}

	@Override
	public void setValue(String value) {
		BtcOption btcOption = null;
		// The first option whose label equals the text wins. ValidityStepFragment fills this
		// spinner only with BtcOption labels, so a match is expected.
		for (BtcOption option : BtcOption.values()) {
			if (option.getLabel().equals(value)) {
				btcOption = option;
				break;
			}
		}

		owner.document.getData().putString("validElectroDynamicBrakeName", value);
		owner.document.getData().putString("validElectroDynamicBrakeId", btcOption.getCode());
		owner.document.notifyDataChanged();
	}
}
