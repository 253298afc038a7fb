/*
 * Gson type token describing a single TrainSchedule. Calling getType() on an instance yields that
 * type for JSON conversion.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.dto.info.TrainSchedule;

class TrainScheduleTypeToken extends TypeToken<TrainSchedule>
{
	final R7DocumentWizardActivity owner;

	TrainScheduleTypeToken(R7DocumentWizardActivity owner)
	{
		this.owner = owner;
	}
}
