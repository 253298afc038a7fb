/*
 * Reads one composition vehicle from a cursor row: the two flags and VehicleId come from the row.
 * The matching dictionary object is attached later through setLocomotive or setTrainCar. Only the
 * flags and VehicleId carry @Expose for Gson.
 */
package pl.melrito.railsmobile.coreprovider.dto.composition;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;

/**
 * One vehicle of a composition: a traction vehicle, a hauled (passive) locomotive or a train car,
 * with its dictionary row.
 */
public class CompositionItem
{
    @Expose
    @SerializedName("IsTractionVehicle")
    private boolean isTractionVehicle;

    @Expose
    @SerializedName("IsLocomotive")
    private boolean isLocomotive;

    @Expose
    @SerializedName("VehicleId")
    private String vehicleId;

    private Locomotive locomotive;

    private TrainCar trainCar;

    public CompositionItem(Cursor cursor)
    {
        // Columns by position: Id, CompositionId, OrdinalNo, IsTractionVehicle (1 = true),
        // IsLocomotive (1 = true), VehicleId (a locomotive or train car id).
        this.isTractionVehicle = cursor.getInt(3) == 1;
        // Only 1 means true: 0, 2 or -1 all give false, for both flags.
        this.isLocomotive = cursor.getInt(4) == 1;
        // Stays null when the column is NULL, so no dictionary row can be matched to this vehicle.
        if (!cursor.isNull(5)) this.vehicleId = cursor.getString(5);
    }

    public boolean getIsTractionVehicle()
    {
        return isTractionVehicle;
    }

    public boolean getIsLocomotive()
    {
        return isLocomotive;
    }

    public String getVehicleId()
    {
        return vehicleId;
    }

    public Locomotive getLocomotive()
    {
        return locomotive;
    }

    public void setLocomotive(Locomotive locomotive)
    {
        this.locomotive = locomotive;
    }

    public TrainCar getTrainCar()
    {
        return trainCar;
    }

    public void setTrainCar(TrainCar trainCar)
    {
        this.trainCar = trainCar;
    }
}
