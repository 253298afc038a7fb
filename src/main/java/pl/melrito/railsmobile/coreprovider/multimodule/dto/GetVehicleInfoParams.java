/*
 * Carries the request for vehicle information, storing the vehicle kind as an int in JSON while
 * exposing it as a RollingStockType through VehicleKindConverter.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.melrito.railsmobile.coreprovider.multimodule.converters.VehicleKindConverter;
import pl.melrito.railsmobile.coreprovider.multimodule.models.RollingStockType;

public class GetVehicleInfoParams
{
    @SerializedName("VehicleId")
    @Expose
    private String vehicleId;

    @SerializedName("VehicleIds")
    @Expose
    private String[] vehicleIds;

    @SerializedName("VehicleKind")
    @Expose
    private int vehicleKind;

    @SerializedName("LocDriverId")
    @Expose
    private String locDriverId;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * If the kind was never set, vehicleKind is 0 and this returns TrainCar; a stored 5 returns
     * null.
     */
    public RollingStockType getVehicleKind()
    {
        return VehicleKindConverter.fromIndex(vehicleKind);
    }

    /**
     * Stores the enum's ordinal, so the round trip gives back the same constant only while the
     * enum order matches fromIndex; passing null throws NullPointerException.
     */
    public void setVehicleKind(RollingStockType vehicleKind) {
        this.vehicleKind = vehicleKind.ordinal();
    }

    public String getLocDriverId() {
        return locDriverId;
    }

    public void setLocDriverId(String locDriverId) {
        this.locDriverId = locDriverId;
    }

    public String[] getVehicleIds() {
        return vehicleIds;
    }

    public void setVehicleIds(String[] vehicleIds) {
        this.vehicleIds = vehicleIds;
    }

    /**
     * Takes any int unchecked; values other than 0 and 1 read back as null.
     */
    public void setVehicleKind(int vehicleKind) {
        this.vehicleKind = vehicleKind;
    }
}
