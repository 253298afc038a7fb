/*
 * Carries the search filters for consignment notes as a JSON body through Gson: panel id, junction
 * station, document number, date range and worker id, each under its SerializedName key. panelId
 * is a primitive int, so it is always sent, as 0 when never set, while String and Date filters
 * left null are dropped by Gson's default null handling.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class FindConsignmentNotesParams implements Serializable {

    @SerializedName("PanelId")
    @Expose
    private int panelId;

    @SerializedName("JunctionStationId")
    @Expose
    private String junctionStationId;

    @SerializedName("No")
    @Expose
    private String no;

    /**
     * Both dates use the Gson instance's date format.
     */
    @SerializedName("DateFrom")
    @Expose
    private Date dateFrom;

    @SerializedName("DateTo")
    @Expose
    private Date dateTo;

    @SerializedName("WorkerId")
    @Expose
    private String workerId;

    public int getPanelId() {
        return panelId;
    }

    public void setPanelId(int panelId) {
        this.panelId = panelId;
    }

    public String getJunctionStationId() {
        return junctionStationId;
    }

    public void setJunctionStationId(String junctionStationId) {
        this.junctionStationId = junctionStationId;
    }

    /**
     * Accessor pair for the field no, which is sent under the JSON key No.
     */
    public String getDocumentNo() {
        return no;
    }

    public void setDocumentNo(String no) {
        this.no = no;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
