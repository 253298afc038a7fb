/*
 * Gson type token whose anonymous-style subclass captures List<BtcTraincar>, so Gson can restore a
 * typed list from JSON.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;

/**
 * Keeps the List element type for Gson; bound to the brake test wizard.
 */
class BtcTraincarListTypeToken extends TypeToken<List<BtcTraincar>>{
	final BtcDocumentWizardActivity activity;

	BtcTraincarListTypeToken(BtcDocumentWizardActivity activity){
		this.activity = activity;
	}
}
