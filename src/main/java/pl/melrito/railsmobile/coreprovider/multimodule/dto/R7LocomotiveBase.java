/*
 * Holds one locomotive entry of an R7 record as a Gson-mapped, Serializable bean that sorts by
 * ordinalNo. createFromLocomotive copies the technical data from a dictionary Locomotive. It does
 * not set stations, driver, auditor, country code, passive flag or ordinal number, so the caller
 * must set those separately. getIsValid then checks whether the entry is complete. clearProp
 * blanks the number and the station names, so getIsValid returns false until a number is set
 * again.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;

public class R7LocomotiveBase implements Serializable, Comparable<R7LocomotiveBase> {
    @Expose
    @SerializedName("No")
    private String no;            // string      -   numer
    @Expose
    @SerializedName("Length")
    private Double length;           // decimal     -	dlugość
    @Expose
    @SerializedName("Weight")
    private Double weight;           // decimal     -	ciężar wlasny
    @Expose
    @SerializedName("BrakeWeight")
    private Double brakeWeight;      // decimal     -	ciężar hamujący
    @Expose
    @SerializedName("Series")
    private String series;        // string      -	seria
    @Expose
    @SerializedName("AxisQty")
    private Integer axisQty;         // int         -	liczba osi
    @Expose
    @SerializedName("FromStationId")
    private String fromStationId;    // string      -   code of the from station
    private String fromStationName;  // string   -   name of the from station
    @Expose
    @SerializedName("ToStationId")
    private String toStationId;      // string      -   code of the to station
    private String toStationName;    // string   -   name of the to station
    /**
     * A primitive int, so it is 0 when the JSON has no OrdinalNo. Entries that were never numbered
     * therefore all compare as equal.
     */
    @Expose
    @SerializedName("OrdinalNo")
    private int ordinalNo;        // int         -   sort number
    @Expose
    @SerializedName("OwnerId")
    private String ownerId;     // string   -    owner id
    @Expose
    @SerializedName("LocDriverId")
    private String locDriverId;     // string   -    driver id
    private String locDriverName;   // string   -   driver name
    @Expose
    @SerializedName("AuditorId")
    private String auditorId;     // string   -    auditor id
    @Expose
    @SerializedName("AuditorName")
    private String auditorName;   // string   -   auditor name
    @Expose
    @SerializedName("Comments")
    private String comments;       // string   -   other info
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;     // string    -   country code
    @Expose
    @SerializedName("EVN")
    private String evn;           // string    -   EVN number
    /**
     * Boxed, so it stays null when IsPassive is absent. getPassive returns that null as is, so a
     * caller that unboxes it must check for null first.
     */
    @Expose
    @SerializedName("IsPassive")
    private Boolean isPassive;     // bool      -	passive locomotive

    /**
     * Orders ascending by ordinalNo using comparisons rather than subtraction, so very large or
     * very negative values cannot overflow the result. For example, 3 against 5 gives -1 and 5
     * against 5 gives 0. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(R7LocomotiveBase r7TrainCar) {
        if (ordinalNo > r7TrainCar.ordinalNo) {
            return 1;
        } else if (ordinalNo < r7TrainCar.ordinalNo) {
            return -1;
        } else return 0;
    }

    public int getOrdinalNo() {
        return ordinalNo;
    }

    public void setOrdinalNo(int ordinalNo) {
        this.ordinalNo = ordinalNo;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getBrakeWeight() {
        return brakeWeight;
    }

    public void setBrakeWeight(Double brakeWeight) {
        this.brakeWeight = brakeWeight;
    }

    public Integer getAxisQty() {
        return axisQty;
    }

    public void setAxisQty(Integer axisQty) {
        this.axisQty = axisQty;
    }

    public String getFromStationId() {
        return fromStationId;
    }

    public void setFromStationId(String fromStationId) {
        this.fromStationId = fromStationId;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getToStationId() {
        return toStationId;
    }

    public void setToStationId(String toStationId) {
        this.toStationId = toStationId;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getLocDriverId() {
        return locDriverId;
    }

    public void setLocDriverId(String locDriverId) {
        this.locDriverId = locDriverId;
    }

    public String getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(String auditorId) {
        this.auditorId = auditorId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLocDriverName() {
        return locDriverName;
    }

    public void setLocDriverName(String locDriverName) {
        this.locDriverName = locDriverName;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Boolean getPassive() {
        return isPassive;
    }

    public void setPassive(Boolean passive) {
        isPassive = passive;
    }

    public String getEvn() {
        return evn;
    }

    public void setEvn(String evn) {
        this.evn = evn;
    }

    /**
     * Copies number, length, weights, series, axis count and owner from the dictionary entry and
     * overwrites whatever those fields held. Fields the Locomotive does not supply keep their
     * previous values.
     */
    public void createFromLocomotive(Locomotive locomotive) {
        this.no = locomotive.getNo();
        this.length = locomotive.getLength();
        this.weight = locomotive.getWeight();
        this.brakeWeight = locomotive.getBrakeWeight();
        this.series = locomotive.getSeries();
        this.axisQty = locomotive.getAxisQty();
        this.ownerId = locomotive.getOwnerId();

        // The comments field is filled with the identification number only when the configuration
        // has this resource enabled. Otherwise any earlier comment stays unchanged.
        if (ConfigHelper.getConfig().checkResources("R7LocomotiveIdentyficationNoInComment")) {
            this.comments = locomotive.getIdentificationNo();
        }

        // TextUtils.isEmpty is true for both null and "", so a locomotive without an EVN gets its
        // number instead. For example, EVN null with number "1234" leaves evn "1234".
        this.evn = TextUtils.isEmpty(locomotive.getEvn()) ? locomotive.getNo() : locomotive.getEvn();
    }

    /**
     * Runs the checks in order and returns false at the first missing value. Length, weight and
     * axis count must be non-null and non-zero, and the listed strings must be non-null and
     * non-empty. Because the null test comes first, the comparison with 0 never unboxes a null.
     * Auditor, comments, country code, EVN, passive flag and station names are not checked.
     */
    public Boolean getIsValid() {
        if (getLength() == null || getLength() == 0) {
            return false;
        } else if (getNo() == null || getNo().isEmpty()) {
            return false;
        } else if (getWeight() == null || getWeight() == 0) {
            return false;
        } else if (getBrakeWeight() == null) {
            return false;
        } else if (getAxisQty() == null || getAxisQty() == 0) {
            return false;
        } else if (getSeries() == null || getSeries().isEmpty()) {
            return false;
        } else if (getFromStationId() == null || getFromStationId().isEmpty()) {
            return false;
        } else if (getToStationId() == null || getToStationId().isEmpty()) {
            return false;
        } else if (getOwnerId() == null || getOwnerId().isEmpty()) {
            return false;
        } else if (getLocDriverId() == null || getLocDriverId().isEmpty()) {
            return false;
        } else if (getLocDriverName() == null || getLocDriverName().isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Sets these fields to "" rather than null. Because no becomes empty, getIsValid returns false
     * until a number is set again.
     */
    public void clearProp() {
        no = "";
        toStationName = "";
        fromStationName = "";
    }

}
