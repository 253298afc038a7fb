/*
 * Holds one search result row: an id, the document number, the from and to station names and a car
 * count, read by Gson from the capitalized JSON names. The id and count are primitive ints exposed
 * through Integer getters and setters, so the getters never return null and both read 0 when the
 * JSON lacks them.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FindR7DocResult extends R7Base implements Serializable {
    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("DocumentNo")
    private String documentNo;
    @Expose
    @SerializedName("FromStationName")
    private String fromStationName;
    @Expose
    @SerializedName("ToStationName")
    private String toStationName;
    @Expose
    @SerializedName("TrainCarCount")
    private int trainCarCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public void setTrainCarCount(Integer trainCarCount) {
        this.trainCarCount = trainCarCount;
    }

    public Integer getTrainCarCount() {
        return trainCarCount;
    }
}
