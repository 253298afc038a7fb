/*
 * Gson-mapped data object for one vehicle record: each field binds to a JSON key through its
 * @SerializedName string, and getters and setters expose the fields. Most fields are plain strings
 * passed through unchanged, while the kind is held as an int and turned into a RollingStockType on
 * each read. A few derived accessors (id, title, series, subtitle, description) build display text
 * from the stored fields, and the subtitle also depends on the converted kind. Implementing
 * Serializable lets the object travel through Java serialization, which needs every referenced
 * value, including the document list, to be serializable too.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.multimodule.converters.VehicleKindConverter;
import pl.melrito.railsmobile.coreprovider.multimodule.models.RollingStockType;
import pl.melrito.railsmobile.coreprovider.util.TextJoiner;

public class VehicleInfo implements Serializable {

    @Expose
    @SerializedName("VehicleId")
    private String vehicleId;
    /**
     * Kept as the raw integer from the JSON. A missing key leaves it at the int default of 0,
     * which getVehicleKind then passes to the converter like any other index.
     */
    @Expose
    @SerializedName("VehicleKind")
    private int vehicleKind;
    @Expose
    @SerializedName("InventoryNo")
    private String inventoryNo;
    @Expose
    @SerializedName("VehicleSeriesType")
    private String vehicleSeriesType;
    @Expose
    @SerializedName("StatusId")
    private String statusId;
    @Expose
    @SerializedName("StatusName")
    private String statusName;
    @Expose
    @SerializedName("RepairStateId")
    private String repairStateId;
    @Expose
    @SerializedName("RepairStateName")
    private String repairStateName;
    @Expose
    @SerializedName("RepairStateColor")
    private String repairStateColor;
    @Expose
    @SerializedName("EquipmentStateId")
    private String equipmentStateId;
    @Expose
    @SerializedName("EquipmentStateName")
    private String equipmentStateName;
    @Expose
    @SerializedName("EquipmentStateColor")
    private String equipmentStateColor;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("OwnerId")
    private String ownerId;
    @Expose
    @SerializedName("OwnerName")
    private String ownerName;
    @Expose
    @SerializedName("DispatherId")
    private String dispatherId;
    @Expose
    @SerializedName("DispatherName")
    private String dispatherName;
    @Expose
    @SerializedName("NumberProducer")
    private String numberProducer;
    /**
     * Boxed so that a missing or null JSON value stays null instead of becoming false; callers
     * reading it must handle null.
     */
    @Expose
    @SerializedName("RequestedLocDriverHasPermission")
    private Boolean requestedLocDriverHasPermission;
    @Expose
    @SerializedName("RequestedLocDriverHasPermissionColor")
    private String requestedLocDriverHasPermissionColor;
    @Expose
    @SerializedName("Ecm")
    private String ecm;
    @Expose
    @SerializedName("EcmName")
    private String ecmName;
    @Expose
    @SerializedName("TractionType")
    private String tractionType;
    @Expose
    @SerializedName("TractionTypeName")
    private String tractionTypeName;
    @Expose
    @SerializedName("VehicleSeriesTypeName")
    private String vehicleSeriesTypeName;
    @Expose
    @SerializedName("VehicleTypeName")
    private String vehicleTypeName;
    @Expose
    @SerializedName("VehicleType")
    private String vehicleType;
    @Expose
    @SerializedName("IdentificationNo")
    private String identificationNo;
    /**
     * Public as well as reachable through the getter and setter. A missing key leaves it null, not
     * an empty list.
     */
    @Expose
    @SerializedName("VehicleDocuments")
    public List<VehicleDocument> vehicleDocuments;


    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Converts on every call, so callers such as getSubtitleInfo repeat the conversion. The
     * constant returned for a given index depends entirely on VehicleKindConverter.fromIndex.
     */
    public RollingStockType getVehicleKind() {
        return VehicleKindConverter.fromIndex(vehicleKind);
    }

    /**
     * Stores the constant's ordinal, so the number written back is its position in
     * RollingStockType. Reordering or inserting constants changes the stored values, and a null
     * argument throws NullPointerException.
     */
    public void setVehicleKind(RollingStockType vehicleKind) {
        this.vehicleKind = vehicleKind.ordinal();
    }

    public String getInventoryNo() {
        return inventoryNo;
    }

    public void setInventoryNo(String inventoryNo) {
        this.inventoryNo = inventoryNo;
    }

    public String getVehicleSeriesType() {
        return vehicleSeriesType;
    }

    public void setVehicleSeriesType(String vehicleSeriesType) {
        this.vehicleSeriesType = vehicleSeriesType;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getRepairStateId() {
        return repairStateId;
    }

    public void setRepairStateId(String repairStateId) {
        this.repairStateId = repairStateId;
    }

    public String getRepairStateName() {
        return repairStateName;
    }

    public void setRepairStateName(String repairStateName) {
        this.repairStateName = repairStateName;
    }

    public String getRepairStateColor() {
        return repairStateColor;
    }

    public void setRepairStateColor(String repairStateColor) {
        this.repairStateColor = repairStateColor;
    }

    public String getEquipmentStateId() {
        return equipmentStateId;
    }

    public void setEquipmentStateId(String equipmentStateId) {
        this.equipmentStateId = equipmentStateId;
    }

    public String getEquipmentStateName() {
        return equipmentStateName;
    }

    public void setEquipmentStateName(String equipmentStateName) {
        this.equipmentStateName = equipmentStateName;
    }

    public String getEquipmentStateColor() {
        return equipmentStateColor;
    }

    public void setEquipmentStateColor(String equipmentStateColor) {
        this.equipmentStateColor = equipmentStateColor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDispatherId() {
        return dispatherId;
    }

    public void setDispatherId(String dispatherId) {
        this.dispatherId = dispatherId;
    }

    public String getDispatherName() {
        return dispatherName;
    }

    public void setDispatherName(String dispatherName) {
        this.dispatherName = dispatherName;
    }

    public String getNumberProducer() {
        return numberProducer;
    }

    public void setNumberProducer(String numberProducer) {
        this.numberProducer = numberProducer;
    }

    public Boolean getRequestedLocDriverHasPermission() {
        return requestedLocDriverHasPermission;
    }

    public void setRequestedLocDriverHasPermission(Boolean requestedLocDriverHasPermission) {
        this.requestedLocDriverHasPermission = requestedLocDriverHasPermission;
    }

    public String getRequestedLocDriverHasPermissionColor() {
        return requestedLocDriverHasPermissionColor;
    }

    public void setRequestedLocDriverHasPermissionColor(String requestedLocDriverHasPermissionColor) {
        this.requestedLocDriverHasPermissionColor = requestedLocDriverHasPermissionColor;
    }

    public String getEcm() {
        return ecm;
    }

    public void setEcm(String ecm) {
        this.ecm = ecm;
    }

    public String getEcmName() {
        return ecmName;
    }

    public void setEcmName(String ecmName) {
        this.ecmName = ecmName;
    }

    public String getTractionType() {
        return tractionType;
    }

    public void setTractionType(String tractionType) {
        this.tractionType = tractionType;
    }

    public String getTractionTypeName() {
        return tractionTypeName;
    }

    public void setTractionTypeName(String tractionTypeName) {
        this.tractionTypeName = tractionTypeName;
    }

    public String getVehicleSeriesTypeName() {
        return vehicleSeriesTypeName;
    }

    public void setVehicleSeriesTypeName(String vehicleSeriesTypeName) {
        this.vehicleSeriesTypeName = vehicleSeriesTypeName;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    /**
     * Declared after the accessors but mapped like the other fields. How the JSON text becomes a
     * Date depends on the date handling of the Gson instance in use.
     */
    @Expose
    @SerializedName("NextReviewDate")
    private Date nextReviewDate;

    /**
     * getId and getTitle both return the vehicle id, so an item's identifier and its displayed
     * title are the same text.
     */
    public String getId() {
        return getVehicleId();
    }

    public String getTitle() {
        return getVehicleId();
    }

    /**
     * Only TrainCar adds the series type name as a third part. Every other result of the
     * conversion, including a null, gets the identification number and type name only. In both
     * cases the parts go to TextJoiner.join with "/" as separator, and how null or empty parts
     * come out depends on TextJoiner.
     */
    public String getSubtitleInfo() {
        if (getVehicleKind() == RollingStockType.TrainCar)
            return TextJoiner.join("/", getIdentificationNo(), getVehicleTypeName(), getVehicleSeriesTypeName());
        else
            return TextJoiner.join("/", getIdentificationNo(), getVehicleTypeName());
    }

    /**
     * Returns the series type code, not vehicleSeriesTypeName, which only the subtitle uses.
     */
    public String getSeries() {
        return getVehicleSeriesType();
    }

    /**
     * Joins the vehicle id (through getId) and the identification number with "/".
     */
    public String getDescription() {
        return TextJoiner.join("/", getId(), getIdentificationNo());
    }

    public Date getNextReviewDate() {
        return nextReviewDate;
    }

    public void setNextReviewDate(Date nextReviewDate) {
        this.nextReviewDate = nextReviewDate;
    }

    /**
     * Returns the object held in the public field, so a change made through either one is seen
     * through both.
     */
    public List<VehicleDocument> getVehicleDocuments() {
        return vehicleDocuments;
    }

    public void setVehicleDocuments(List<VehicleDocument> vehicleDocuments) {
        this.vehicleDocuments = vehicleDocuments;
    }
}
