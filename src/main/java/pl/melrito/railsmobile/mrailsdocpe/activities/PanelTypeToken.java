/*
 * Gson type token that captures the Panel type for deserialization; it only stores the traction
 * vehicle activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;

class PanelTypeToken extends TypeToken<Panel>{
	final TractionVehicleActivity activity;

	PanelTypeToken(TractionVehicleActivity activity){
		this.activity = activity;
	}
}
