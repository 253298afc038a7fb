/*
 * Gson type token that captures ArrayList of R7Locomotive, so a JSON list deserializes with its
 * element type; the activity is only stored.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveListTypeToken2 extends TypeToken<ArrayList<R7Locomotive>>{

	final R7LocomotiveDocumentWizardActivity activity;

	LocomotiveListTypeToken2(R7LocomotiveDocumentWizardActivity activity){
		this.activity = activity;
	}
}
