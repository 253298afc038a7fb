/*
 * Holds one incident recorded against a locomotive or train car, read from and written to JSON by
 * Gson under the SerializedName keys. Most fields have a getter and a setter, but pos has only a
 * getter and so is filled only by deserialization. isValid is the one method with logic, accepting
 * an incident only when it has a non-empty description.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class IncidentVehicle
{
    /**
     * Primitive int, so an incident without an Id key reads as 0.
     */
    @SerializedName("Id")
    @Expose
    private int id;

    @SerializedName("LocomotiveId")
    @Expose
    private String locomotiveId;

    @SerializedName("CreateDate")
    @Expose
    private Date createDate;

    @SerializedName("CreatedByWorkerId")
    @Expose
    private String createdByWorkerId;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("ModifyDate")
    @Expose
    private Date modifyDate;

    @SerializedName("ModifyByWorkerId")
    @Expose
    private String modifyByWorkerId;

    @SerializedName("TrainCarId")
    @Expose
    private String trainCarId;

    /**
     * The JSON key keeps the lower-case isFromDSAT spelling and must be matched exactly.
     */
    @SerializedName("isFromDSAT")
    @Expose
    private Boolean isFromDSAT;

    /**
     * The field is named isDefect but is sent under the key Defect.
     */
    @SerializedName("Defect")
    @Expose
    private Boolean isDefect;

    /**
     * Boxed, so a missing DefectId key leaves null here.
     */
    @SerializedName("DefectId")
    @Expose
    private Integer defectId;

    /**
     * Position of the incident on the vehicle's list, a number kept as text.
     */
    @SerializedName("Pos")
    @Expose
    private String pos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocomotiveId() {
        return locomotiveId;
    }

    public void setLocomotiveId(String locomotiveId) {
        this.locomotiveId = locomotiveId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreatedByWorkerId() {
        return createdByWorkerId;
    }

    public void setCreatedByWorkerId(String createdByWorkerId) {
        this.createdByWorkerId = createdByWorkerId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getModifyByWorkerId() {
        return modifyByWorkerId;
    }

    public void setModifyByWorkerId(String modifyByWorkerId) {
        this.modifyByWorkerId = modifyByWorkerId;
    }

    /**
     * Reads through getDescription; null or "" gives false, while " " gives true because isEmpty
     * does not trim.
     */
    public boolean isValid()
    {
        return this.getDescription() != null && !this.getDescription().isEmpty();
    }

    public String getTrainCarId() {
        return trainCarId;
    }

    public void setTrainCarId(String trainCarId) {
        this.trainCarId = trainCarId;
    }

    /**
     * The getter name drops the "is" of the field.
     */
    public Boolean getFromDSAT() {
        return isFromDSAT;
    }

    public void setFromDSAT(Boolean fromDSAT) {
        isFromDSAT = fromDSAT;
    }

    /**
     * Returns the boxed value; using it in a condition when it is null throws NullPointerException
     * on unboxing.
     */
    public Boolean isDefect() {
        return isDefect;
    }

    public void setDefect(Boolean defect) {
        isDefect = defect;
    }

    public Integer getDefectId() {
        return defectId;
    }

    public void setDefectId(Integer defectId) {
        this.defectId = defectId;
    }

    public String getPos() {
        return pos;
    }
}
