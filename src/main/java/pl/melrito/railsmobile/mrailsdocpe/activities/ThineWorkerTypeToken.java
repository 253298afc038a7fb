/*
 * Gson type token describing a single ThineWorker. Calling getType() on an instance yields that
 * type for JSON conversion.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;

class ThineWorkerTypeToken extends TypeToken<ThineWorker>
{
	final R7DocumentWizardActivity owner;

	ThineWorkerTypeToken(R7DocumentWizardActivity owner)
	{
		this.owner = owner;
	}
}
