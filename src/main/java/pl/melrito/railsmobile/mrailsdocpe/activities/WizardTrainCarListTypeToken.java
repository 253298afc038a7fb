/*
 * Gson type token for ArrayList<R7TrainCar>. Subclassing TypeToken keeps the generic element type
 * available at runtime for JSON conversion.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class WizardTrainCarListTypeToken extends TypeToken<ArrayList<R7TrainCar>>
{
	final R7DocumentWizardActivity owner;

	WizardTrainCarListTypeToken(R7DocumentWizardActivity owner)
	{
		this.owner = owner;
	}
}
