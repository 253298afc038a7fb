/*
 * Receives the empty and full brake weights once the dialog has accepted both as valid.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

public interface BrakeWeightsCallback {
	
	void onBrakeWeightsSet(Double brakeWeightEmpty, Double brakeWeightFull);
	
}
