/*
 * Carries a panel id and a junction station id as the Gson fields PanelId and JunctionStationId.
 * The panel id is a primitive, so it serializes as 0 when never set.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FindConsignmentNotesParams implements Serializable {
    @Expose
    @SerializedName("PanelId")
    private int panelId;

    public int getPanelId() {
        return panelId;
    }

    public void setPanelId(int panelId) {
        this.panelId = panelId;
    }

    @Expose
    @SerializedName("JunctionStationId")
    private String junctionStationId;

    public String getJunctionStationId() {
        return junctionStationId;
    }

    public void setJunctionStationId(String junctionStationId) {
        this.junctionStationId = junctionStationId;
    }
}
