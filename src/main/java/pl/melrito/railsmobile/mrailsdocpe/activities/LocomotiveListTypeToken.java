/*
 * Gson type token for ArrayList<R7Locomotive>. Subclassing TypeToken keeps the generic element
 * type available at runtime for JSON conversion.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveListTypeToken extends TypeToken<ArrayList<R7Locomotive>>
{
	final R7DocumentWizardActivity owner;

	LocomotiveListTypeToken(R7DocumentWizardActivity owner)
	{
		this.owner = owner;
	}
}
