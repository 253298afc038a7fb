/*
 * Carries a status change for one R7 document: the document's id and local id, when the change
 * happened, the worker, a start flag and a task id. The constructor is the only one and takes all
 * six values, and the setters can change them afterwards. Gson maps each field by its
 * @SerializedName key, and Java serialization can write a whole instance.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class R7ChangeStatusDocument implements Serializable
{

	/**
	 * Stores each argument as given without checks, so the ids, date, worker and task may all be
	 * null.
	 */
	public R7ChangeStatusDocument(String documentR7Id, String documentR7LocalId, Date date, String workerId, boolean startStatus, Integer taskId){

		this.documentR7Id = documentR7Id;
		this.documentR7LocalId = documentR7LocalId;
		this.date = date;
		this.workerId = workerId;
		this.startStatus = startStatus;
		this.taskId = taskId;
	}

	@Expose
	@SerializedName(value = "DocumentR7Id")
	private String documentR7Id;
	@Expose
	@SerializedName(value = "DocumentR7LocalId")
	private String documentR7LocalId;
	@Expose
	@SerializedName(value = "Date")
	private Date date;
	@Expose
	@SerializedName(value = "WorkerId")
	private String workerId;
	/**
	 * Primitive boolean, so Gson writes it as true or false and it is never left out as null.
	 */
	@Expose
	@SerializedName(value = "StartStatus")
	private boolean startStatus;
	@Expose
	@SerializedName(value = "TaskId")
	private Integer taskId;

	public String getDocumentR7Id()
	{
		return documentR7Id;
	}

	public void setDocumentR7Id(String documentR7Id)
	{
		this.documentR7Id = documentR7Id;
	}

	public String getDocumentR7LocalId()
	{
		return documentR7LocalId;
	}

	public void setDocumentR7LocalId(String documentR7LocalId)
	{
		this.documentR7LocalId = documentR7LocalId;
	}

	public Date getDate()
	{
		return date;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public String getWorkerId()
	{
		return workerId;
	}

	public void setWorkerId(String workerId)
	{
		this.workerId = workerId;
	}

	public boolean isStartStatus()
	{
		return startStatus;
	}

	public void setStartStatus(boolean startStatus)
	{
		this.startStatus = startStatus;
	}

	public Integer getTaskId(){ return taskId;}

	public void setTaskId(Integer taskId){this.taskId = taskId;}
}
