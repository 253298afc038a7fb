/*
 * Gson type token for ArrayList<ThineWorker>. Subclassing TypeToken keeps the generic element type
 * available at runtime for JSON conversion.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;

class ThineWorkerListTypeToken extends TypeToken<ArrayList<ThineWorker>>
{
	final R7DocumentWizardActivity owner;

	ThineWorkerListTypeToken(R7DocumentWizardActivity owner)
	{
		this.owner = owner;
	}
}
