/*
 * Carries one consignment-note record as Gson maps it from the JSON keys named in @SerializedName,
 * exposed through plain getters and setters with no logic. Most values, including counts, years
 * and station ids, are kept as strings exactly as received. The record id is a primitive int, and
 * the siding and panel values are nullable Integers. Unlike Document, the fields carry no @Expose,
 * so they are filled only when the Gson instance does not require that annotation.
 */
package pl.melrito.railsmobile.coreprovider.dto.document;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FoundConsigmentNotesDocumentData implements Serializable {

    /**
     * Because this is a primitive int, a missing or null Id key leaves 0.
     */
    @SerializedName("Id")
    private int id;

    /**
     * This is kept as text; no numeric parsing happens here, so callers must convert it
     * themselves.
     */
    @SerializedName("TrainCarsQty")
    private String trainCarsQty;

    @SerializedName("MotherConsigmentNote")
    private String motherConsigmentNote;

    @SerializedName("CommissionNo")
    private String commissionNo;

    @SerializedName("No")
    private String no;

    @SerializedName("LoadingType")
    private String loadingType;

    /**
     * Year is a string, as is CommissionYear below, so no range or format is checked on either.
     */
    @SerializedName("Year")
    private String year;

    @SerializedName("CommissionYear")
    private String commissionYear;

    /**
     * Each station is a pair of name and id, both strings and set independently; nothing here
     * keeps the two consistent.
     */
    @SerializedName("StationFrom")
    private String stationFrom;

    @SerializedName("StationFromId")
    private String stationFromId;

    @SerializedName("StationTo")
    private String stationTo;

    @SerializedName("StationToId")
    private String stationToId;

    @SerializedName("Status")
    private String status;

    @SerializedName("ZtType")
    private String ztType;

    @SerializedName("Comments")
    private String comments;

    @SerializedName("ManeuversTypeFrom")
    private String maneuversTypeFrom;

    @SerializedName("ManeuversTypeTo")
    private String maneuversTypeTo;

    /**
     * This code field and its matching name field below are filled separately from their own JSON
     * keys.
     */
    @SerializedName("R7FromStation")
    private String R7FromStation;

    @SerializedName("R7ToStation")
    private String R7ToStation;

    @SerializedName("R7FromStationName")
    private String R7FromStationName;

    @SerializedName("R7ToStationName")
    private String R7ToStationName;

    /**
     * This is a boxed Integer, so an absent key stays null and can be told apart from 0; the
     * matching names live in FromSidingName and ToSidingName.
     */
    @SerializedName("FromSiding")
    private Integer FromSiding;

    @SerializedName("ToSiding")
    private Integer ToSiding;

    @SerializedName("FromSidingName")
    private String FromSidingName;

    @SerializedName("ToSidingName")
    private String ToSidingName;

    /**
     * This nullable Integer stays null when the JSON has no Panel key.
     */
    @SerializedName("Panel")
    private Integer Panel;

    private int rowId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTrainCarsQty() {
        return trainCarsQty;
    }

    public void setTrainCarsQty(String trainCarsQty) {
        this.trainCarsQty = trainCarsQty;
    }

    public String getMotherConsigmentNote() {
        return motherConsigmentNote;
    }

    public void setMotherConsigmentNote(String motherConsigmentNote) {
        this.motherConsigmentNote = motherConsigmentNote;
    }

    public String getCommissionNo() {
        return commissionNo;
    }

    public void setCommissionNo(String commissionNo) {
        this.commissionNo = commissionNo;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCommissionYear() {
        return commissionYear;
    }

    public void setCommissionYear(String commissionYear) {
        this.commissionYear = commissionYear;
    }

    public String getStationFrom() {
        return stationFrom;
    }

    public void setStationFrom(String stationFrom) {
        this.stationFrom = stationFrom;
    }

    public String getStationFromId() {
        return stationFromId;
    }

    public void setStationFromId(String stationFromId) {
    	this.stationFromId = stationFromId;
    }

    public String getStationTo() {
        return stationTo;
    }

    public void setStationTo(String stationTo) {
        this.stationTo = stationTo;
    }

    public String getStationToId() {
        return stationToId;
    }

    public void setStationToId(String stationToId) {
    	this.stationToId = stationToId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getZtType() { return ztType; }

    public void setZtType(String ztType) { this.ztType = ztType; }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getManeuversTypeFrom() { return maneuversTypeFrom; }

    public void setManeuversTypeFrom(String maneuversTypeFrom) { this.maneuversTypeFrom = maneuversTypeFrom; }

    public String getManeuversTypeTo() { return maneuversTypeTo; }

    public void setManeuversTypeTo(String maneuversTypeTo) { this.maneuversTypeTo = maneuversTypeTo; }

    public String getR7FromStation() { return R7FromStation; }

    public void setR7FromStation(String R7FromStation) { this.R7FromStation = R7FromStation; }

    public String getR7ToStation() { return R7ToStation; }

    public void setR7ToStation(String R7ToStation) { this.R7ToStation = R7ToStation; }


    public String getR7FromStationName() { return R7FromStationName; }

    /**
     * The parameter is named R7FromStation, yet the setter writes R7FromStationName and leaves the
     * code field untouched.
     */
    public void setR7FromStationName(String R7FromStation) { this.R7FromStationName = R7FromStation; }

    public String getR7ToStationName() { return R7ToStationName; }

    /**
     * The parameter is named R7ToStation, yet the setter writes R7ToStationName and leaves the
     * code field untouched.
     */
    public void setR7ToStationName(String R7ToStation) { this.R7ToStationName = R7ToStation; }

    public Integer getFromSiding() { return FromSiding; }

    public void setFromSiding(Integer FromSiding) { this.FromSiding = FromSiding; }


    public Integer getToSiding() { return ToSiding; }

    public void setToSiding(Integer ToSiding) { this.ToSiding = ToSiding; }

    public String getFromSidingName() { return FromSidingName; }

    public void setFromSidingName(String FromSidingName) { this.FromSidingName = FromSidingName; }


    public String getToSidingName() { return ToSidingName; }

    public void setToSidingName(String ToSidingName) { this.ToSidingName = ToSidingName; }


    public Integer getPanel() { return Panel; }

    public void setPanel(Integer Panel) { this.Panel = Panel; }


}
