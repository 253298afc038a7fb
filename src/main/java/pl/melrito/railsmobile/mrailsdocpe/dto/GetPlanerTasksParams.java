/*
 * Request body naming one worker and one day, sent as WorkerId and ForDate, and also writable
 * whole through Java serialization.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class GetPlanerTasksParams implements Serializable
{

	@Expose
	@SerializedName("WorkerId")
	public String workerId;
	/**
	 * Written with whatever date format the Gson instance in use is set to.
	 */
	@Expose
	@SerializedName("ForDate")
	public Date forDate;

	public String getWorkerId()
	{
		return workerId;
	}

	public void setWorkerId(String workerId)
	{
		this.workerId = workerId;
	}

	public Date getForDate()
	{
		return forDate;
	}

	public void setForDate(Date forDate)
	{
		this.forDate = forDate;
	}

}
