/*
 * A serializable R7 document record with a server id and a local id, a date, a worker, a start
 * status, and either an end station or KPDT, journal and dispatcher data. Callers choose one of
 * three constructors to decide which of those fields start filled, and the rest stay null. Gson
 * maps the annotated fields to PascalCase JSON keys. No constructor takes zero arguments, so Gson
 * deserialization creates instances without running any of them.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class R7CSDocument implements Serializable {

    @Expose
    @SerializedName(value = "TaskId")
    private Integer taskId;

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
    @Expose
    @SerializedName(value = "StartStatus")
    private Boolean startStatus;
    @Expose
    @SerializedName(value = "EndStation")
    private String endStation;
    @Expose
    @SerializedName(value = "KpdtNo")
    private String kpdtNo;
    @Expose
    @SerializedName(value = "JournalNo")
    private String journalNo;
    @Expose
    @SerializedName(value = "TrafficDispatcher")
    private String trafficDispatcher;
    private Date readinessDeclarationDate;

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    /**
     * Fills in the end-station variant. `kpdtNo`, `journalNo`, `trafficDispatcher`,
     * `readinessDeclarationDate` and `taskId` stay null.
     */
    public R7CSDocument(String documentR7Id, String documentR7LocalId, Date date, String workerId, Boolean startStatus, String endStation) {
        this.documentR7Id = documentR7Id;
        this.documentR7LocalId = documentR7LocalId;
        this.date = date;
        this.workerId = workerId;
        this.startStatus = startStatus;
        this.endStation = endStation;
    }

    /**
     * Fills in the KPDT, journal and dispatcher variant. `endStation`, `readinessDeclarationDate`
     * and `taskId` stay null, though `setEndStation` can add an end station later.
     */
    public R7CSDocument(String documentR7Id, String documentR7LocalId, Date date, String workerId, Boolean startStatus, String kpdtNo, String journalNo, String trafficDispatcher) {
        this.documentR7Id = documentR7Id;
        this.documentR7LocalId = documentR7LocalId;
        this.date = date;
        this.workerId = workerId;
        this.startStatus = startStatus;
        this.kpdtNo = kpdtNo;
        this.journalNo = journalNo;
        this.trafficDispatcher = trafficDispatcher;
    }

    /**
     * Does the same as the eight-argument constructor and also stores `readinessDeclarationDate`.
     */
    public R7CSDocument(String documentR7Id, String documentR7LocalId, Date date, String workerId, Boolean startStatus, String kpdtNo, String journalNo,
                        String trafficDispatcher, Date readinessDeclarationDate) {
        this.documentR7Id = documentR7Id;
        this.documentR7LocalId = documentR7LocalId;
        this.date = date;
        this.workerId = workerId;
        this.startStatus = startStatus;
        this.kpdtNo = kpdtNo;
        this.journalNo = journalNo;
        this.trafficDispatcher = trafficDispatcher;
        this.readinessDeclarationDate = readinessDeclarationDate;
    }

    public String getDocumentR7Id() {
        return documentR7Id;
    }

    public void setDocumentR7Id(String documentR7Id) {
        this.documentR7Id = documentR7Id;
    }

    public String getDocumentR7LocalId() {
        return documentR7LocalId;
    }

    public void setDocumentR7LocalId(String documentR7LocalId) {
        this.documentR7LocalId = documentR7LocalId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date creationData) {
        this.date = creationData;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String creator) {
        this.workerId = creator;
    }

    public Boolean getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(Boolean startStatus) {
        this.startStatus = startStatus;
    }

    public Integer getTaskId() {
        return taskId;
    }


    /**
     * No constructor sets `taskId`, so it is null until this setter is called.
     */
    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }
    public void setReadinessDeclarationDate(Date readinessDeclarationDate) {
        this.readinessDeclarationDate = readinessDeclarationDate;
    }
    public Date getReadinessDeclarationDate() {
        return readinessDeclarationDate;
    }

    public String getTrafficDispatcher() {
        return trafficDispatcher;
    }
}
