/*
 * Builds the content sent when an incident is marked realized: incident id, user, date, and
 * whether it concerns a train car. It has no getters, so its values are read out only through Gson
 * or Java serialization.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class IncidentVehicleRealizedDocumentContent implements Serializable
{
    @SerializedName("IncidentId")
    @Expose
    private int incidentId;

    @Expose
    @SerializedName("RealizedUser")
    private String realizedUser;

    @SerializedName("RealizedDate")
    @Expose
    private Date realizedDate;

    @SerializedName("isTrainCar")
    @Expose
    private boolean isTrainCar;

    /**
     * Same as the four-argument form with isTrainCar set to false.
     */
    public IncidentVehicleRealizedDocumentContent(int incidentId, String realizedUser, Date realizedDate)
    {
        super();
        this.incidentId = incidentId;
        this.realizedUser = realizedUser;
        this.realizedDate = realizedDate;
        this.isTrainCar = false;
    }

    /**
     * Stores the given Date reference itself, so later changes to that object show in the sent
     * content.
     */
    public IncidentVehicleRealizedDocumentContent(int incidentId, String realizedUser, Date realizedDate, boolean isTrainCar)
    {
        super();
        this.incidentId = incidentId;
        this.realizedUser = realizedUser;
        this.realizedDate = realizedDate;
        this.isTrainCar = isTrainCar;
    }
}
