/*
 * Holds the data of one test document, such as places, people, train weights, brake figures, check
 * results and signatures, in the form exchanged as JSON through Gson. Each field carries a
 * SerializedName giving its exact, case-sensitive JSON key and an Expose mark, which matters when
 * the Gson instance is built to skip unmarked fields. Every field is a reference or boxed type, so
 * any of them can be null when its key is absent. The getters and setters only read and write
 * fields, with no checks or cross-field rules, and Serializable also lets the object travel
 * through Java serialization.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class BtcDocumentBase implements Serializable
{
    /**
     * Integer rather than int, so a document that has no id yet is written without the key instead
     * of as 0, because Gson leaves out null fields by default.
     */
    @SerializedName("R7Id")
    @Expose
    private Integer r7Id;

    @Expose
    @SerializedName("R7Desc")
    private String r7Desc;

    /**
     * Kept as text and separate from R7Id; the code sets no link between the two, so either may be
     * filled without the other.
     */
    @Expose
    @SerializedName("R7MobileId")
    private String r7MobileId;

    @Expose
    @SerializedName("StationName")
    private String stationName;

    @Expose
    @SerializedName("IssuedPlaceName")
    private String issuedPlaceName;

    @Expose
    @SerializedName("CreatedBy")
    private String createdBy;

    @Expose
    @SerializedName("TestType")
    private String testType;

    @Expose
    @SerializedName("TrainNo")
    private String trainNo;

    @Expose
    @SerializedName("ExecutedPlaceName")
    private String executedPlaceName;

    /**
     * Date fields are written and parsed in whatever date format the Gson instance is configured
     * with; if the other side uses a different format, parsing fails.
     */
    @Expose
    @SerializedName("IssuedDate")
    private Date issuedDate;

    /**
     * Independent of IssuedDate; nothing here checks that one comes after the other.
     */
    @Expose
    @SerializedName("TestEndDateTime")
    private Date testEndDateTime;

    /**
     * These three test descriptions are plain strings, with no fixed set of values enforced here.
     */
    @Expose
    @SerializedName("TrainCarTestR7Locomotive")
    private String trainCarTestR7Locomotive;

    @Expose
    @SerializedName("TrainCarTestOtherLocomotive")
    private String trainCarTestOtherLocomotive;

    @Expose
    @SerializedName("DeviceTest")
    private String deviceTest;

    /**
     * Weights are boxed Doubles with no unit or range checks; null means not given, so any
     * arithmetic on them needs a null test first.
     */
    @Expose
    @SerializedName("AllTrainCarsWeight")
    private Double allTrainCarsWeight;

    @Expose
    @SerializedName("AllTrainWeight")
    private Double allTrainWeight;

    @Expose
    @SerializedName("RequiredBrakeWeight")
    private Double requiredBrakeWeight;

    @Expose
    @SerializedName("RealBrakeWeight")
    private Double realBrakeWeight;

    /**
     * Percent values are stored as received; nothing here derives them from RequiredBrakeWeight or
     * RealBrakeWeight, so they stay in step with those fields only if the sender keeps them so.
     */
    @Expose
    @SerializedName("RequiredBrakeWeightPercent")
    private Double requiredBrakeWeightPercent;

    @Expose
    @SerializedName("RealBrakeWeightPercent")
    private Double realBrakeWeightPercent;

    /**
     * Numeric pressure; the text form in BrakeAirPressureSimplified is a separate field and is not
     * synced with this one.
     */
    @Expose
    @SerializedName("BrakeAirPressure")
    private Double brakeAirPressure;

    @Expose
    @SerializedName("CompressedAirPressure")
    private Double compressedAirPressure;

    /**
     * Check results as Boolean: true, false, or null when unset; unboxing a null one in a
     * condition throws NullPointerException.
     */
    @Expose
    @SerializedName("ValidElectroDynamicBrake")
    private Boolean validElectroDynamicBrake;

    @Expose
    @SerializedName("ValidElectroPneumaticBrakeSystem")
    private Boolean validElectroPneumaticBrakeSystem;

    @Expose
    @SerializedName("ValidDoorsClosingSystem")
    private Boolean validDoorsClosingSystem;

    @Expose
    @SerializedName("ValidOtherDevice")
    private Boolean validOtherDevice;

    /**
     * Names of the three people involved; each has a matching signature field further down that is
     * set independently.
     */
    @Expose
    @SerializedName("TestExecutedBy")
    private String testExecutedBy;

    @Expose
    @SerializedName("TrainManager")
    private String trainManager;

    @Expose
    @SerializedName("LocomotiveDriver")
    private String locomotiveDriver;

    /**
     * Read and written through two accessor pairs, isToRight/setToRight and
     * getDirectionToRight/setDirectionToRight, which share this one field, so a value set through
     * either pair is seen by both.
     */
    @Expose
    @SerializedName("IsDirectionToRight")
    private Boolean isDirectionToRight;

    /**
     * Text counterpart of BrakeAirPressure, used alongside IsBrakeTestSimplified; nothing here
     * requires either one to be set when the other is.
     */
    @Expose
    @SerializedName("BrakeAirPressureSimplified")
    private String brakeAirPressureSimplified;

    @Expose
    @SerializedName("IsBrakeTestSimplified")
    private Boolean isBrakeTestSimplified;

    /**
     * Signatures are held as strings with no format imposed here, so whatever encoding the sender
     * uses passes through unchanged.
     */
    @Expose
    @SerializedName("TestExecutedBySignature")
    private String testExecutedBySignature;

    @Expose
    @SerializedName("TrainManagerSignature")
    private String trainManagerSignature;

    @Expose
    @SerializedName("LocomotiveDriverSignature")
    private String locomotiveDriverSignature;

    /**
     * Returns null until the id is set or parsed.
     */
    public Integer getR7Id()
    {
        return r7Id;
    }

    public String getR7Desc() {
        return r7Desc;
    }

    public void setR7Desc(String r7Desc) {
        this.r7Desc = r7Desc;
    }

    /**
     * Accepts null, which clears the id.
     */
    public void setR7Id(Integer r7Id)
    {
        this.r7Id = r7Id;
    }

    public String getR7MobileId() {
        return r7MobileId;
    }

    public void setR7MobileId(String r7MobileId) {
        this.r7MobileId = r7MobileId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getIssuedPlaceName() {
        return issuedPlaceName;
    }

    public void setIssuedPlaceName(String issuedPlaceName) {
        this.issuedPlaceName = issuedPlaceName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public String getExecutedPlaceName() {
        return executedPlaceName;
    }

    public void setExecutedPlaceName(String executedPlaceName) {
        this.executedPlaceName = executedPlaceName;
    }

    /**
     * Returns the stored Date instance itself, so changing it through the returned reference also
     * changes this document's value.
     */
    public Date getIssuedDate() {
        return issuedDate;
    }

    /**
     * Stores the caller's Date reference, so later changes to that object show up here.
     */
    public void setIssuedDate(Date issuedDate) {
        this.issuedDate = issuedDate;
    }

    public Date getTestEndDateTime() {
        return testEndDateTime;
    }

    public void setTestEndDateTime(Date testEndDateTime) {
        this.testEndDateTime = testEndDateTime;
    }

    public String getTrainCarTestR7Locomotive() {
        return trainCarTestR7Locomotive;
    }

    public void setTrainCarTestR7Locomotive(String trainCarTestR7Locomotive) {
        this.trainCarTestR7Locomotive = trainCarTestR7Locomotive;
    }

    public String getTrainCarTestOtherLocomotive() {
        return trainCarTestOtherLocomotive;
    }

    public void setTrainCarTestOtherLocomotive(String trainCarTestOtherLocomotive) {
        this.trainCarTestOtherLocomotive = trainCarTestOtherLocomotive;
    }

    public String getDeviceTest() {
        return deviceTest;
    }

    public void setDeviceTest(String deviceTest) {
        this.deviceTest = deviceTest;
    }

    public Double getAllTrainCarsWeight() {
        return allTrainCarsWeight;
    }

    /**
     * Stores the value as given, including negatives or NaN.
     */
    public void setAllTrainCarsWeight(Double allTrainCarsWeight) {
        this.allTrainCarsWeight = allTrainCarsWeight;
    }

    public Double getAllTrainWeight() {
        return allTrainWeight;
    }

    public void setAllTrainWeight(Double allTrainWeight) {
        this.allTrainWeight = allTrainWeight;
    }

    public Double getRequiredBrakeWeight() {
        return requiredBrakeWeight;
    }

    public void setRequiredBrakeWeight(Double requiredBrakeWeight) {
        this.requiredBrakeWeight = requiredBrakeWeight;
    }

    public Double getRealBrakeWeight() {
        return realBrakeWeight;
    }

    public void setRealBrakeWeight(Double realBrakeWeight) {
        this.realBrakeWeight = realBrakeWeight;
    }

    public Double getRequiredBrakeWeightPercent() {
        return requiredBrakeWeightPercent;
    }

    public void setRequiredBrakeWeightPercent(Double requiredBrakeWeightPercent) {
        this.requiredBrakeWeightPercent = requiredBrakeWeightPercent;
    }

    public Double getRealBrakeWeightPercent() {
        return realBrakeWeightPercent;
    }

    public void setRealBrakeWeightPercent(Double realBrakeWeightPercent) {
        this.realBrakeWeightPercent = realBrakeWeightPercent;
    }

    public Double getBrakeAirPressure() {
        return brakeAirPressure;
    }

    public void setBrakeAirPressure(Double brakeAirPressure) {
        this.brakeAirPressure = brakeAirPressure;
    }

    public Double getCompressedAirPressure() {
        return compressedAirPressure;
    }

    public void setCompressedAirPressure(Double compressedAirPressure) {
        this.compressedAirPressure = compressedAirPressure;
    }

    public Boolean getValidElectroDynamicBrake() {
        return validElectroDynamicBrake;
    }

    public void setValidElectroDynamicBrake(Boolean validElectroDynamicBrake) {
        this.validElectroDynamicBrake = validElectroDynamicBrake;
    }

    public Boolean getValidElectroPneumaticBrakeSystem() {
        return validElectroPneumaticBrakeSystem;
    }

    public void setValidElectroPneumaticBrakeSystem(Boolean validElectroPneumaticBrakeSystem) {
        this.validElectroPneumaticBrakeSystem = validElectroPneumaticBrakeSystem;
    }

    public Boolean getValidDoorsClosingSystem() {
        return validDoorsClosingSystem;
    }

    public void setValidDoorsClosingSystem(Boolean validDoorsClosingSystem) {
        this.validDoorsClosingSystem = validDoorsClosingSystem;
    }

    public Boolean getValidOtherDevice() {
        return validOtherDevice;
    }

    public void setValidOtherDevice(Boolean validOtherDevice) {
        this.validOtherDevice = validOtherDevice;
    }

    public String getTestExecutedBy() {
        return testExecutedBy;
    }

    public void setTestExecutedBy(String testExecutedBy) {
        this.testExecutedBy = testExecutedBy;
    }

    public String getTrainManager() {
        return trainManager;
    }

    public void setTrainManager(String trainManager) {
        this.trainManager = trainManager;
    }

    public String getLocomotiveDriver() {
        return locomotiveDriver;
    }

    public void setLocomotiveDriver(String locomotiveDriver) {
        this.locomotiveDriver = locomotiveDriver;
    }

    /**
     * Same field as getDirectionToRight; returns the boxed value, so null when never set.
     */
    public Boolean isToRight() { return isDirectionToRight; }

    public void setToRight(Boolean isDirectionToRight) { this.isDirectionToRight = isDirectionToRight; }

    public String getBrakeAirPressureSimplified() {
        return brakeAirPressureSimplified;
    }

    public void setBrakeAirPressureSimplified(String brakeAirPressureSimplified) {
        this.brakeAirPressureSimplified = brakeAirPressureSimplified;
    }

    /**
     * Named without the "is" prefix of its field; reads IsBrakeTestSimplified.
     */
    public Boolean getBrakeTestSimplified() {
        return isBrakeTestSimplified;
    }

    public void setBrakeTestSimplified(Boolean brakeTestSimplified) {
        isBrakeTestSimplified = brakeTestSimplified;
    }

    /**
     * Second getter on isDirectionToRight, giving the same result as isToRight.
     */
    public Boolean getDirectionToRight() {
        return isDirectionToRight;
    }

    /**
     * Setter twin of setToRight; whichever is called last wins.
     */
    public void setDirectionToRight(Boolean directionToRight) {
        isDirectionToRight = directionToRight;
    }

    public String getTestExecutedBySignature() {
        return testExecutedBySignature;
    }

    public void setTestExecutedBySignature(String testExecutedBySignature) {
        this.testExecutedBySignature = testExecutedBySignature;
    }

    public String getTrainManagerSignature() {
        return trainManagerSignature;
    }

    public void setTrainManagerSignature(String trainManagerSignature) {
        this.trainManagerSignature = trainManagerSignature;
    }

    public String getLocomotiveDriverSignature() {
        return locomotiveDriverSignature;
    }

    public void setLocomotiveDriverSignature(String locomotiveDriverSignature) {
        this.locomotiveDriverSignature = locomotiveDriverSignature;
    }
}
