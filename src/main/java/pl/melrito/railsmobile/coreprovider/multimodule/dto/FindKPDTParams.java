/*
 * Holds search filters for KPDT documents, written to JSON by Gson through its public fields:
 * worker, date range, panel number, KPDT number and a list of status ids. Gson reads the fields
 * directly, so the field values, not the accessors, decide what is sent.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FindKPDTParams
{
    @Expose
    @SerializedName("WorkerId")
    public String workerId;

    @Expose
    @SerializedName("StartDate")
    public Date startDate;
    @Expose
    @SerializedName("EndDate")
    public Date endDate;

    @Expose
    @SerializedName("PanelNo")
    public String panelNo;

    @Expose
    @SerializedName("KpdtNo")
    public String kpdtNo;

    /**
     * Array field sent under StatusIds; null drops the key, while an empty array is sent as [].
     */
    @Expose
    @SerializedName("StatusIds")
    public Integer[] statusId;

    public String getWorkerId() {
        return workerId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getPanelNo() {
        return panelNo;
    }

    public String getKpdtNo() {
        return kpdtNo;
    }

    public Integer[] getStatusId() {
        return statusId;
    }

    // The setters below do not store the given value.
    public void setWorkerId(String workerId) {
    }

    public void setStartDate(Date startDate) {
    }

    public void setPanelNo(String panelNo) {
    }

    public void setKpdtNo(String kpdtNo) {
    }

    public void setStatusId(Integer[] statusId) {
    }
}
