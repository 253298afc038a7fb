/*
 * A serializable record of one locomotive takeover, carrying identifiers, counter readings,
 * checklist data and review flags as plain fields behind getters and setters. Each getter returns
 * its field as stored, and each setter overwrites it without checks or conversion. The
 * `@SerializedName` keys fix the JSON property names Gson reads and writes. Apart from the two
 * checklist lists, every field carries `@Expose`, so a Gson instance that requires that annotation
 * still maps them.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class LocomotiveTakeOver implements Serializable {
    /**
     * The JSON keys are PascalCase while the Java fields are camelCase. Renaming a field is
     * therefore harmless to the wire format, but changing a key string breaks exchange with
     * whatever produces or consumes this JSON.
     */
    @SerializedName(value = "LocomotiveId")
    @Expose
    private String locomotiveId;
    @SerializedName(value = "KpdtNo")
    @Expose
    private String kpdtNo;
    @SerializedName(value = "KpdtId")
    @Expose
    private Integer kpdtId;
    @SerializedName(value = "WzrwNo")
    @Expose
    private String wzrwNo;
    @SerializedName(value = "ReasonId")
    @Expose
    private String reasonId;
    @SerializedName(value = "StationId")
    @Expose
    private String stationId;
    @SerializedName(value = "WorkerId")
    @Expose
    private String workerId;
    @SerializedName(value = "AssistantId")
    @Expose
    private String assistantId;
    /**
     * The JSON key here is "AdditionalWorkers" rather than one matching the field name. The setter
     * keeps the caller's array reference, so later edits to that array show through this object.
     */
    @SerializedName(value = "AdditionalWorkers")
    @Expose
    private String[] additionalWorkerIds;
    @SerializedName(value = "Odometer")
    @Expose
    private Integer odometer;
    /**
     * Only this counter is a `Double`; the other counters are `Integer`. All of them are boxed, so
     * a reading missing from the JSON stays null instead of 0, and callers unboxing them must
     * check for null first.
     */
    @SerializedName(value = "MotoHoursCounter")
    @Expose
    private Double motoHoursCounter;
    @SerializedName(value = "EnergyTimeCounter")
    @Expose
    private Integer energyTimeCounter;
    @SerializedName(value = "EnergyMeter")
    @Expose
    private Integer energyMeter;
    @SerializedName(value = "FuelCounter")
    @Expose
    private Integer fuelCounter;
    @SerializedName(value = "TachometerTape")
    @Expose
    private String tachometerTape;
    @SerializedName(value = "Tube1Counter")
    @Expose
    private Integer tube1Counter;
    @SerializedName(value = "Tube2Counter")
    @Expose
    private Integer tube2Counter;
    @SerializedName(value = "LocomotiveStateId")
    @Expose
    private String locomotiveStateId;
    @SerializedName(value = "LocomotiveTypeId")
    @Expose
    private String locomotiveTypeId;
    @SerializedName(value = "Description")
    @Expose
    private String description;
    /**
     * This field is serialized under "Date", but its accessors are `getTakeOverDate` and
     * `setTakeOverDate`, not `getDate` and `setDate`.
     */
    @SerializedName(value = "Date")
    @Expose
    private Date date;
    /**
     * A boxed `Boolean` can be true, false or null. Null is what remains when the JSON omits the
     * key.
     */
    @SerializedName(value = "IsRemoteWork")
    @Expose
    private Boolean isRemoteWork;
    @SerializedName(value = "TolDocumentId")
    @Expose
    private Integer tolDocumentId;
    /**
     * An explicit null is the same as the default for an object field. The class has a no-argument
     * constructor, so Gson runs this initializer before filling in the keys that are present.
     */
    @SerializedName(value = "TolDocumentLocalId")
    @Expose
    private String tolDocumentLocalId = null;
    /**
     * These two review flags are primitive `boolean`, unlike `isRemoteWork`. They can never be
     * null, and an absent JSON key leaves them false.
     */
    @SerializedName(value = "StandardReview")
    @Expose
    private boolean standardReview;
    @SerializedName(value = "P1Review")
    @Expose
    private boolean p1Review;
    private List<String> checkList;
    private List<String> standardCheckList;

    public String getLocomotiveId() {
        return locomotiveId;
    }

    public void setLocomotiveId(String locomotiveId) {
        this.locomotiveId = locomotiveId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getAssistantId() {
        return assistantId;
    }

    public void setAssistantId(String assistantId) {
        this.assistantId = assistantId;
    }

    public Date getTakeOverDate() {
        return date;
    }

    public void setTakeOverDate(Date takeOverDate) {
        this.date = takeOverDate;
    }

    public Integer getOdometer() {
        return odometer;
    }

    public void setOdometer(Integer odometer) {
        this.odometer = odometer;
    }

    public Integer getEnergyTimeCounter() {
        return energyTimeCounter;
    }

    public void setEnergyTimeCounter(Integer energyTimeCounter) {
        this.energyTimeCounter = energyTimeCounter;
    }

    public Integer getEnergyMeter() {
        return energyMeter;
    }

    public void setEnergyMeter(Integer energyMeter) {
        this.energyMeter = energyMeter;
    }

    public Integer getFuelCounter() {
        return fuelCounter;
    }

    public void setFuelCounter(Integer fuelCounter) {
        this.fuelCounter = fuelCounter;
    }

    public Double getMotoHoursCounter() {
        return motoHoursCounter;
    }

    public void setMotoHoursCounter(Double motoHoursCounter) {
        this.motoHoursCounter = motoHoursCounter;
    }

    public String getLocomotiveStateId() {
        return locomotiveStateId;
    }

    public void setLocomotiveStateId(String state) {
        this.locomotiveStateId = state;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocomotiveTypeId() {
        return locomotiveTypeId;
    }

    public void setLocomotiveTypeId(String locomotiveTypeId) {
        this.locomotiveTypeId = locomotiveTypeId;
    }

    public Boolean getIsRemoteWork() {
        return isRemoteWork;
    }

    public void setIsRemoteWork(Boolean isRemoteWork) {
        this.isRemoteWork = isRemoteWork;
    }

    public Integer getTolDocumentId() {
        return tolDocumentId;
    }

    public void setTolDocumentId(Integer tolDocumentId) {
        this.tolDocumentId = tolDocumentId;
    }

    public void setCheckList(List<String> checkList) {
        this.checkList = checkList;
    }

    public List<String> getCheckList() {
        return checkList;
    }

    public List<String> getStandardCheckList() {
        return standardCheckList;
    }

    public void setStandardCheckList(List<String> standardCheckList) {
        this.standardCheckList = standardCheckList;
    }

    public boolean isStandardReview() {
        return standardReview;
    }

    public void setStandardReview(boolean standardReview) {
        this.standardReview = standardReview;
    }

    public void setP1Review(boolean p1Review) {
        this.p1Review = p1Review;
    }

    public boolean isP1Review() {
        return p1Review;
    }

    public String getTolDocumentLocalId() {
        return tolDocumentLocalId;
    }

    public void setTolDocumentLocalId(String tolDocumentLocalId) {
        this.tolDocumentLocalId = tolDocumentLocalId;
    }

    public String[] getAdditionalWorkerIds() {
        return additionalWorkerIds;
    }

    public void setAdditionalWorkerIds(String[] additionalWorkerIds) {
        this.additionalWorkerIds = additionalWorkerIds;
    }

    public Integer getTube1Counter() {
        return tube1Counter;
    }

    public void setTube1Counter(Integer tube1Counter) {
        this.tube1Counter = tube1Counter;
    }

    public Integer getTube2Counter() {
        return tube2Counter;
    }

    public void setTube2Counter(Integer tube2Counter) {
        this.tube2Counter = tube2Counter;
    }

    public String getKpdtNo() {
        return kpdtNo;
    }

    /**
     * The parameter name differs from the field, but only `kpdtNo` is assigned. The same holds for
     * `setKpdtId` with `kpdtId`.
     */
    public void setKpdtNo(String kpmlNo) {
        this.kpdtNo = kpmlNo;
    }

    public Integer getKpdtId() {
        return kpdtId;
    }

    public void setKpdtId(Integer kpmlId) {
        this.kpdtId = kpmlId;
    }

    public String getWzrwNo() {
        return wzrwNo;
    }

    public void setWzrwNo(String wzrwNo) {
        this.wzrwNo = wzrwNo;
    }

    public String getTachometerTape() {
        return tachometerTape;
    }

    public void setTachometerTape(String tachometerTape) {
        this.tachometerTape = tachometerTape;
    }
}
