/*
 * A serializable, Gson-mapped base description of an R7 train document. It holds the panel id, the
 * train number and date, the from and to stations, the junction, the document year, and the lists
 * of train cars and locomotives. Each field has a getter and a setter that return or overwrite it
 * directly, with no validation or copying.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class R7DocumentBase implements Serializable {
    /**
     * `panelId` and `docYear` are primitive `int`s, so they read 0 when never set or absent from
     * the JSON, rather than null.
     */
    @Expose
    @SerializedName(value = "PanelId")
    private int panelId;
    @Expose
    @SerializedName(value = "TrainNo")
    private String trainNo;
    /**
     * `java.util.Date` is written out in full here, but it is the same type as the imported `Date`
     * used by the accessors.
     */
    @Expose
    @SerializedName(value = "TrainDate")
    private java.util.Date trainDate;
    @Expose
    @SerializedName(value = "FromStationId")
    private String fromStationId;
    @Expose
    @SerializedName(value = "ToStationId")
    private String toStationId;
    @Expose
    @SerializedName(value = "Junction")
    private String junction;
    @Expose
    @SerializedName(value = "DocYear")
    private int docYear;
    /**
     * The setters for `trainCars` and `locomotives` keep the caller's list reference. Changes made
     * to that list afterwards are visible through this object and go into its serialized form.
     */
    @Expose
    @SerializedName(value = "TrainCars")
    private List<R7TrainCarBase> trainCars;
    @Expose
    @SerializedName(value = "Locomotives")
    private List<R7LocomotiveBase> locomotives;

    public int getPanelId() {
        return panelId;
    }

    public void setPanelId(int panelId) {
        this.panelId = panelId;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public Date getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(Date trainDate) {
        this.trainDate = trainDate;
    }

    public String getFromStationId() {
        return fromStationId;
    }

    public void setFromStationId(String fromStationId) {
        this.fromStationId = fromStationId;
    }

    public String getToStationId() {
        return toStationId;
    }

    public void setToStationId(String toStationId) {
        this.toStationId = toStationId;
    }

    public String getJunction() {
        return junction;
    }

    public void setJunction(String junction) {
        this.junction = junction;
    }

    public int getDocYear() {
        return docYear;
    }

    public void setDocYear(int docYear) {
        this.docYear = docYear;
    }

    public List<R7TrainCarBase> getTrainCars() {
        return trainCars;
    }

    public void setTrainCars(List<R7TrainCarBase> trainCars) {
        this.trainCars = trainCars;
    }

    public List<R7LocomotiveBase> getLocomotives() {
        return locomotives;
    }

    public void setLocomotives(List<R7LocomotiveBase> locomotives) {
        this.locomotives = locomotives;
    }

}
