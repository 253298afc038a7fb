/*
 * Gson type token that captures the PlanerTask array type so JSON arrays deserialize; it only
 * stores the locomotive wizard activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;

class PlanerTaskArrayTypeToken2 extends TypeToken<PlanerTask[]>{
	final R7LocomotiveDocumentWizardActivity activity;

	PlanerTaskArrayTypeToken2(R7LocomotiveDocumentWizardActivity activity){
		this.activity = activity;
	}
}
