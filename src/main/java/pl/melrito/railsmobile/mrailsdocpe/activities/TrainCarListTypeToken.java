/*
 * Gson type token for ArrayList<R7TrainCar>, used by MassEditSaveListener to serialize the car
 * list into the TRAIN_CARS extra.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class TrainCarListTypeToken extends TypeToken<ArrayList<R7TrainCar>>
{
	final MassEditSaveListener owner;

	TrainCarListTypeToken(MassEditSaveListener owner)
	{
		this.owner = owner;
	}
}
