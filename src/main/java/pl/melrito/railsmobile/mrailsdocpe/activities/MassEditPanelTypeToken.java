/*
 * Gson type token for Panel; getType() gives the type needed to read panel JSON. It keeps the
 * mass-edit activity it was built with.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;

class MassEditPanelTypeToken extends TypeToken<Panel>
{
	final MassEditTrainCarsActivity activity;
	MassEditPanelTypeToken(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}
}
