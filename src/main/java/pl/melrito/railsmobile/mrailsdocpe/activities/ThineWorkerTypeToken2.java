/*
 * Gson type token that captures the ThineWorker type for deserialization; it only stores the
 * locomotive wizard activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;

class ThineWorkerTypeToken2 extends TypeToken<ThineWorker> {
	final R7LocomotiveDocumentWizardActivity activity;

	ThineWorkerTypeToken2(R7LocomotiveDocumentWizardActivity activity){
		this.activity = activity;
	}
}
