/*
 * Gson type token for ArrayList<String>, used through getType() to read JSON into a string list.
 * It stores the mass-edit activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MassEditStringListTypeToken extends TypeToken<ArrayList<String>>
{
	final MassEditTrainCarsActivity activity;
	MassEditStringListTypeToken(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}
}
