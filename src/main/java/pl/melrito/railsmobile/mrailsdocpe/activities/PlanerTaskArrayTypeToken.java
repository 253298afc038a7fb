/*
 * Gson type token describing PlanerTask[]. Calling getType() on an instance yields that array type
 * for JSON conversion.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;

class PlanerTaskArrayTypeToken extends TypeToken<PlanerTask[]>
{
	final R7DocumentWizardActivity owner;

	PlanerTaskArrayTypeToken(R7DocumentWizardActivity owner)
	{
		this.owner = owner;
	}
}
