/*
 * Holds a document's train manager and driver ids plus its lists of cars and traction vehicles,
 * each mapped by Gson to a capitalized JSON name. The setters store the given list references and
 * the getters return them, so callers share the same lists. The car list stays null until it is
 * set or read from JSON, and the printing subclass checks for that in its helpers.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.BtcDocumentBase;

public class BtcDocument extends BtcDocumentBase implements Serializable {
    @Expose
    @SerializedName("TrainManagerId")
    private String trainManagerId;
    @Expose
    @SerializedName("LocomotiveDriverId")
    private String locomotiveDriverId;
    /**
     * Order matters here: BtcDocumentPrint numbers rows by index and reads the first, second,
     * second-to-last and last entries.
     */
    @Expose
    @SerializedName("Traincars")
    private List<BtcTraincar> traincars;
    @Expose
    @SerializedName("TractionVehicles")
    private List<R7Locomotive> tractionVehicles;

    public List<BtcTraincar> getTraincars() {
        return traincars;
    }

    public void setTraincars(List<BtcTraincar> traincars) {
        this.traincars = traincars;
    }

    public List<R7Locomotive> getTractionVehicles() {
        return tractionVehicles;
    }

    public void setTractionVehicles(List<R7Locomotive> tractionVehicles) {
        this.tractionVehicles = tractionVehicles;
    }

    public String getTrainManagerId() {
        return trainManagerId;
    }

    public void setTrainManagerId(String trainManagerId) {
        this.trainManagerId = trainManagerId;
    }

    public String getLocomotiveDriverId() {
        return locomotiveDriverId;
    }

    public void setLocomotiveDriverId(String locomotiveDriverId) {
        this.locomotiveDriverId = locomotiveDriverId;
    }
}
