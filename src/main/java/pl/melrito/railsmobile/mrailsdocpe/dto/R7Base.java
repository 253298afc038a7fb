/*
 * Holds the fields shared by R7 documents: the linked planner task and train schedule, both by id
 * and as embedded objects, plus the train number and date, the from and to station codes and a
 * panel id. R7Document extends this class and R7DocumentPrint extends R7Document, so these fields
 * travel in both payloads. Beyond its accessors, getPlanerTasksName turns the linked task or tasks
 * into one display string, using each task's number before its id.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.dto.info.TrainSchedule;

public class R7Base implements Serializable
{
	@Expose
	@SerializedName(value = "PlanerTaskId")
	private Integer planerTaskId;
	@Expose
	@SerializedName(value = "PlanerTaskTypeId")
	private Integer taskTypeId;
	@Expose
	@SerializedName(value = "TrainScheduleId")
	private Integer trainScheduleId;
	@Expose
	@SerializedName(value = "ParentDocLocalId")
	private String parentDocLocalId;
	@Expose
	@SerializedName(value = "TrainNo")
	private String trainNo;
	@Expose
	@SerializedName(value = "TrainDate")
	private Date trainDate;
	@Expose
	@SerializedName(value = "FromStationId")
	private String fromStationId;
	@Expose
	@SerializedName(value = "ToStationId")
	private String toStationId;
	/**
	 * Primitive int, so an absent PanelId reads as 0.
	 */
	@Expose
	@SerializedName(value = "PanelId")
	private int panelId;
	/**
	 * A single task and an array of tasks can both be set. getPlanerTasksName reads the array
	 * first and uses this field only when the array is null.
	 */
	@Expose
	@SerializedName(value = "PlanerTask")
	private PlanerTask planerTask;
	@Expose
	@SerializedName(value = "TrainSchedule")
	private TrainSchedule trainSchedule;
	@Expose
	@SerializedName(value = "PlanerTasks")
	private PlanerTask[] planerTasks;


	public Integer getTaskTypeId() {
		return taskTypeId;
	}

	public void setTaskTypeId(Integer taskTypeId) {
		this.taskTypeId = taskTypeId;
	}

	public String getParentDocLocalId() {
		return parentDocLocalId;
	}

	public void setParentDocLocalId(String parentDocLocalId) {
		this.parentDocLocalId = parentDocLocalId;
	}

	public Integer getPlanerTaskId() {
		return planerTaskId;
	}

	public void setPlanerTaskId(Integer planerTaskId) {
		this.planerTaskId = planerTaskId;
	}

	public Integer getTrainScheduleId() {
		return trainScheduleId;
	}

	public void setTrainScheduleId(Integer trainScheduleId) {
		this.trainScheduleId = trainScheduleId;
	}

	public String getTrainNo() {
		return trainNo;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	public Date getTrainDate() {
		return trainDate;
	}

	public void setTrainDate(Date trainDate) {
		this.trainDate = trainDate;
	}

	public String getFromStationId() {
		return fromStationId;
	}

	public void setFromStationId(String fromStationId) {
		this.fromStationId = fromStationId;
	}

	public String getToStationId() {
		return toStationId;
	}

	public void setToStationId(String toStationId) {
		this.toStationId = toStationId;
	}

	public int getPanelId() {
		return panelId;
	}

	public void setPanelId(int panelId) {
		this.panelId = panelId;
	}

	public PlanerTask getPlanerTask() {
		return planerTask;
	}

	public void setPlanerTask(PlanerTask planerTask) {
		this.planerTask = planerTask;
	}

	public TrainSchedule getTrainSchedule() {
		return trainSchedule;
	}

	public void setTrainSchedule(TrainSchedule trainSchedule) {
		this.trainSchedule = trainSchedule;
	}

	public PlanerTask[] getPlanerTasks() {
		return planerTasks;
	}

	public void setPlanerTasks(PlanerTask[] planerTasks) {
		this.planerTasks = planerTasks;
	}

	/**
	 * Joins one entry per array task with ", ": the task number if it is set, else the id, else an
	 * empty string. For example, a task numbered 12 and a task with only id 7 give "12, 7", and an
	 * empty array gives "". With no array, planerTask alone is read the same way, and "" comes
	 * back when nothing is set.
	 */
	public String getPlanerTasksName() {
		if(planerTasks!=null){
			String[] errorCodes = new String[planerTasks.length];
			for (int i = 0; i < planerTasks.length ; i++){
				if(planerTasks[i].getTaskNumber() != null){
					errorCodes[i] = planerTasks[i].getTaskNumber().toString();
				}else if(planerTasks[i].getId() != null ){
					errorCodes[i] = planerTasks[i].getId().toString();
				}else{
					// Keeps the slot, so a task with neither value shows as an empty entry between
					// separators.
					errorCodes[i] = "";
				}
			}
			return TextUtils.join(", ", errorCodes);

		}else if(getPlanerTask() != null){
			if(getPlanerTask().getTaskNumber() != null){
				return getPlanerTask().getTaskNumber().toString();
			}else if(getPlanerTask().getId() != null){
				return getPlanerTask().getId().toString();
			}
		}

		return "";
	}
}
