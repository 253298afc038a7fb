/*
 * Carries one train schedule record between JSON and the app. Every private field has a
 * @SerializedName that binds it to a capitalised JSON key such as "TrainNo", plus a getter and
 * setter that only read or assign it. All fields are boxed or reference types with no initializer,
 * so any key missing from the JSON leaves its field null. Callers must null-check before unboxing.
 */
package pl.melrito.railsmobile.coreprovider.dto.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Класс графика поезда
 */
public class TrainSchedule implements Serializable {
    /**
     * Numeric identifiers are Integer rather than int, so an absent "Id" or "RequestId" stays null
     * instead of becoming 0.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("RequestId")
    private Integer requestId;
    @Expose
    @SerializedName("TrainNo")
    private String trainNo;
    @Expose
    @SerializedName("TrainScheduleNo")
    private String trainScheduleNo;
    /**
     * Two separate type strings are kept: "Type" and "TrainScheduleType" map to different JSON
     * keys, and neither is derived from the other here.
     */
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("TrainScheduleType")
    private String trainScheduleType;
    /**
     * Station ids are held as text, not numbers, and each end of the run has both an id and a
     * display name from its own JSON key.
     */
    @Expose
    @SerializedName("StationFromId")
    private String stationFromId;
    @Expose
    @SerializedName("StationFromName")
    private String stationFromName;
    @Expose
    @SerializedName("StationToId")
    private String stationToId;
    @Expose
    @SerializedName("StationToName")
    private String stationToName;
    /**
     * The date is read and written by whatever Date adapter the Gson instance carries, for example
     * the ISO-style pattern that GsonProvider registers.
     */
    @Expose
    @SerializedName("Date")
    private Date date;
    /**
     * Both brake-weight values are Double percentages and stay null when absent; nothing in this
     * class compares the maximum with the required value.
     */
    @Expose
    @SerializedName("MaxBrakeWeightPercent")
    private Double maxBrakeWeightPercent;
    @Expose
    @SerializedName("RequiredBrakeWeightPercent")
    private Double requiredBrakeWeightPercent;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public String getTrainScheduleNo() {
        return trainScheduleNo;
    }

    public void setTrainScheduleNo(String trainScheduleNo) {
        this.trainScheduleNo = trainScheduleNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrainScheduleType() {
        return trainScheduleType;
    }

    public void setTrainScheduleType(String trainScheduleType) {
        this.trainScheduleType = trainScheduleType;
    }

    public String getStationFromId() {
        return stationFromId;
    }

    public void setStationFromId(String stationFromId) {
        this.stationFromId = stationFromId;
    }

    public String getStationFromName() {
        return stationFromName;
    }

    public void setStationFromName(String stationFromName) {
        this.stationFromName = stationFromName;
    }

    public String getStationToId() {
        return stationToId;
    }

    public void setStationToId(String stationToId) {
        this.stationToId = stationToId;
    }

    public String getStationToName() {
        return stationToName;
    }

    public void setStationToName(String stationToName) {
        this.stationToName = stationToName;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Double getMaxBrakeWeightPercent() {
        return maxBrakeWeightPercent;
    }

    public void setMaxBrakeWeightPercent(Double maxBrakeWeightPercent) {
        this.maxBrakeWeightPercent = maxBrakeWeightPercent;
    }

    public Double getRequiredBrakeWeightPercent() {
        return requiredBrakeWeightPercent;
    }

    public void setRequiredBrakeWeightPercent(Double requiredBrakeWeightPercent) {
        this.requiredBrakeWeightPercent = requiredBrakeWeightPercent;
    }
}
