/*
 * A serializable, Gson-mapped summary of one panel. It holds an id, from and to stations given as
 * both id and name, a date, a train number, a details count and an array of `PanelDetails`
 * entries. Every field is exposed under a JSON key equal to its own capitalised name, and the
 * accessors read or overwrite them directly.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Panel implements Serializable {
    @SerializedName(value = "Id")
    @Expose
    private int Id;
    @SerializedName(value = "FromStationId")
    @Expose
    private String FromStationId;
    @SerializedName(value = "FromStationName")
    @Expose
    private String FromStationName;
    @SerializedName(value = "ToStationId")
    @Expose
    private String ToStationId;
    @SerializedName(value = "ToStationName")
    @Expose
    private String ToStationName;
    /**
     * The field is named `Date` and has type `Date`. This compiles because Java keeps type names
     * and variable names apart. Inside the accessors, `Date` on its own refers to the field.
     */
    @SerializedName(value = "Date")
    @Expose
    private Date Date;
    /**
     * The JSON key is spelled "DetilsCount". This count is stored separately from the
     * `PanelDetails` array, and nothing in this class keeps it equal to the array's length.
     */
    @SerializedName(value = "DetilsCount")
    @Expose
    private int DetilsCount;
    @SerializedName(value = "TrainNo")
    @Expose
    private String TrainNo;
    @SerializedName(value = "PanelDetails")
    @Expose
    private PanelDetails[] PanelDetails;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getFromStationId() {
        return FromStationId;
    }

    public void setFromStationId(String fromStationId) {
        FromStationId = fromStationId;
    }

    public String getFromStationName() {
        return FromStationName;
    }

    public void setFromStationName(String fromStationName) {
        FromStationName = fromStationName;
    }

    public String getToStationId() {
        return ToStationId;
    }

    public void setToStationId(String toStationId) {
        ToStationId = toStationId;
    }

    public String getToStationName() {
        return ToStationName;
    }

    public void setToStationName(String toStationName) {
        ToStationName = toStationName;
    }

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public int getDetilsCount() {
        return DetilsCount;
    }

    public void setDetilsCount(int detilsCount) {
        DetilsCount = detilsCount;
    }

    public String getTrainNo() {
        return TrainNo;
    }

    public void setTrainNo(String trainNo) {
        TrainNo = trainNo;
    }

    public PanelDetails[] getPanelDetails() {
        return PanelDetails;
    }

    public void setPanelDetails(PanelDetails[] panelDetails) {
        PanelDetails = panelDetails;
    }

}
