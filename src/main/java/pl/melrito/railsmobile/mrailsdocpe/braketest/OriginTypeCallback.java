/*
 * Receives a chosen origin name and hands it unchanged to the owning fragment's
 * applyBrakeTestOriginFromName.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import pl.melrito.railsmobile.coreprovider.callbacks.ValueConsumer;

class OriginTypeCallback implements ValueConsumer<String> {
    final BtcDocumentStep1Fragment owner;

    OriginTypeCallback(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void setValue(String value) {
        owner.applyBrakeTestOriginFromName(value);
    }
}
