/*
 * Gson type token that captures the PlanerTask type for deserialization; it only stores the
 * locomotive wizard activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;

class PlanerTaskTypeToken2 extends TypeToken<PlanerTask>{
	final R7LocomotiveDocumentWizardActivity activity;

	PlanerTaskTypeToken2(R7LocomotiveDocumentWizardActivity activity){
		this.activity = activity;
	}
}
