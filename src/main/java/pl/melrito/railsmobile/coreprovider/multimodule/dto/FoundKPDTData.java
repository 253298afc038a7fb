/*
 * Holds one KPDT document found by a search, as parsed from JSON by Gson into its public fields;
 * the getters and setters just read and write those same fields. Objects of this type arrive as
 * the elements of FoundKPDTDataResult.kpdtDocuments, and Serializable lets a found record be
 * passed on through Java serialization, since every field is a String, Date or Integer.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class FoundKPDTData implements Serializable
{
    /**
     * Boxed Integer, so a record whose JSON lacks KpdtId keeps null here rather than 0.
     */
    @SerializedName("KpdtId")
    @Expose
    public Integer kpdtId;

    @SerializedName("KpdtNo")
    @Expose
    public String kpdtNo;
    @SerializedName("WorkerId")
    @Expose
    public String workerId;
    @SerializedName("StartDate")
    @Expose
    public Date startDate;
    @SerializedName("EndDate")
    @Expose
    public Date endDate;
    @SerializedName("WorkerFullName")
    @Expose
    public String workerFullName;
    /**
     * A single status, whereas FindKPDTParams filters by an array of them under StatusIds.
     */
    @SerializedName("StatusId")
    @Expose
    public Integer statusId;

    /**
     * Integer here but a String in FindKPDTParams, so copying one into the other needs a
     * conversion, and a non-numeric panel number in the response makes Gson fail to parse it.
     */
    @SerializedName("PanelNo")
    @Expose
    public Integer panelNo;

    @SerializedName("TrainNo")
    @Expose
    public String trainNo;

    @SerializedName("LocomotiveNo")
    @Expose
    public String locomotiveNo;

    @SerializedName("PanelId")
    @Expose
    public Integer panelId;

    public Integer getKpdtId() {
        return kpdtId;
    }

    public void setKpdtId(Integer kpdtId) {
        this.kpdtId = kpdtId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getKpdtNo() {
        return kpdtNo;
    }

    public void setKpdtNo(String kpdtNo) {
        this.kpdtNo = kpdtNo;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getWorkerFullName() {
        return workerFullName;
    }

    public void setWorkerFullName(String workerFullName) {
        this.workerFullName = workerFullName;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getPanelNo() {
        return panelNo;
    }

    public void setPanelNo(Integer panelNo) {
        this.panelNo = panelNo;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public String getLocomotiveNo() {
        return locomotiveNo;
    }

    public void setLocomotiveNo(String locomotiveNo) {
        this.locomotiveNo = locomotiveNo;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }
}
