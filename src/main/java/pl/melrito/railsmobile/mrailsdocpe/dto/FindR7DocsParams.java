package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds search filters: a panel id, document number, date range, worker id and train number. Each
 * is a nullable reference, so an unset filter stays null. Gson maps every field to a capitalized
 * JSON name, and the format of the dates depends on how that Gson instance is set up.
 */
public class FindR7DocsParams implements Serializable {

    @Expose
    @SerializedName("PanelId")
    private Integer panelId;

    @Expose
    @SerializedName("DocumentNo")
    private String documentNo;

    /**
     * The start and end of the range are set independently, and nothing here orders or validates
     * them.
     */
    @Expose
    @SerializedName("TrainDateFrom")
    private Date trainDateFrom;

    @Expose
    @SerializedName("TrainDateTo")
    private Date trainDateTo;

    @Expose
    @SerializedName("WorkerId")
    private String workerId;

    @Expose
    @SerializedName("TrainNo")
    private String trainNo;

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainDateFrom(Date trainDateFrom) {
        this.trainDateFrom = trainDateFrom;
    }

    public Date getTrainDateFrom() {
        return trainDateFrom;
    }

    public void setTrainDateTo(Date trainDateTo) {
        this.trainDateTo = trainDateTo;
    }

    public Date getTrainDateTo() {
        return trainDateTo;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public Integer getPanelId() {
        return panelId;
    }
}
