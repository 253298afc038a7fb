/*
 * Holds a station search reply: a HasSchedule flag and a list of SlkStation entries. Both fields
 * carry @Expose, so a Gson instance that skips unexposed fields still maps them.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindStationslResult
{

	/**
	 * Boxed Boolean, so this stays null when the reply has no HasSchedule key.
	 */
	@Expose
	@SerializedName("HasSchedule")
	public Boolean hasSchedule;
	@Expose
	@SerializedName("Stations")
	public List<SlkStation> stations;

	public Boolean getHasSchedule()
	{
		return hasSchedule;
	}

	public void setHasSchedule(Boolean hasSchedule)
	{
		this.hasSchedule = hasSchedule;
	}

	public List<SlkStation> getStations()
	{
		return stations;
	}

	public void setStations(List<SlkStation> stations)
	{
		this.stations = stations;
	}


}
