/*
 * Maps one panel record from JSON: its id, train number and date, the from and to stations by id
 * and by name, and a count under the key DetilsCount. Every field is private and has a plain
 * getter and setter. Gson reaches the fields directly through their @SerializedName keys.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Panel
{

	/**
	 * Primitive int, so a missing Id reads as 0 rather than null; detilsCount behaves the same
	 * way.
	 */
	@Expose
	@SerializedName("Id")
	private int id;
	@Expose
	@SerializedName("FromStationId")
	private String fromStationId;
	@Expose
	@SerializedName("FromStationName")
	private String fromStationName;
	@Expose
	@SerializedName("ToStationId")
	private String toStationId;
	@Expose
	@SerializedName("ToStationName")
	private String toStationName;
	/**
	 * Parsed and written with the date format set on the Gson instance that handles the record.
	 */
	@Expose
	@SerializedName("Date")
	private Date date;
	@Expose
	@SerializedName("DetilsCount")
	private int detilsCount;
	@Expose
	@SerializedName("TrainNo")
	private String trainNo;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getFromStationId()
	{
		return fromStationId;
	}

	public void setFromStationId(String fromStationId)
	{
		this.fromStationId = fromStationId;
	}

	public String getFromStationName()
	{
		return fromStationName;
	}

	public void setFromStationName(String fromStationName)
	{
		this.fromStationName = fromStationName;
	}

	public String getToStationId()
	{
		return toStationId;
	}

	public void setToStationId(String toStationId)
	{
		this.toStationId = toStationId;
	}

	public String getToStationName()
	{
		return toStationName;
	}

	public void setToStationName(String toStationName)
	{
		this.toStationName = toStationName;
	}

	public Date getDate()
	{
		return date;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public int getDetilsCount()
	{
		return detilsCount;
	}

	public void setDetilsCount(int detilsCount)
	{
		this.detilsCount = detilsCount;
	}

	public String getTrainNo()
	{
		return trainNo;
	}

	public void setTrainNo(String trainNo)
	{
		this.trainNo = trainNo;
	}

}
