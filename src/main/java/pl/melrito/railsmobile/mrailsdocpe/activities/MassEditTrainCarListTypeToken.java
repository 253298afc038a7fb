/*
 * Gson type token that captures ArrayList<R7TrainCar>, so getType() can turn JSON into a typed
 * list of train cars. It holds the mass-edit activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class MassEditTrainCarListTypeToken extends TypeToken<ArrayList<R7TrainCar>>
{
	final MassEditTrainCarsActivity activity;
	MassEditTrainCarListTypeToken(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}
}
