/*
 * Carries a vehicle's defect record as a plain Gson-mapped bean with getters and setters and no
 * logic. It holds the vehicle, request, type and workshop data, plus a list of per-defect
 * VehicleDefectDetailsInfo entries under Defects. Every field is a boxed type, an object or a
 * list, so any key absent from the JSON leaves that field null.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class VehicleDefectInfo {
    /**
     * Mapped only from "Id", unlike VehicleDefectDetailsInfo, which also accepts "id".
     */
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("IsInspection")
    private Boolean isInspection;
    @Expose
    @SerializedName("VehicleId")
    private String vehicleId;
    @Expose
    @SerializedName("IsLocomotive")
    private Boolean isLocomotive;
    @Expose
    @SerializedName("RequestId")
    private Integer requestId;
    @Expose
    @SerializedName("Date")
    private Date date;
    @Expose
    @SerializedName("TypeName")
    private String typeName;
    @Expose
    @SerializedName("TypeId")
    private Integer typeId;
    @Expose
    @SerializedName("RequestNo")
    private String requestNo;
    /**
     * The workshop name fields appear only here, not on the detail entries.
     */
    @Expose
    @SerializedName("WorkshopTypeName")
    private String workshopTypeName;
    @Expose
    @SerializedName("WorkshopName")
    private String workshopName;
    /**
     * Starts as null and stays null when the JSON has no Defects key, while an empty JSON array
     * gives an empty list. Callers must handle both null and an empty list. getDefects returns the
     * stored list itself, and setDefects stores the reference it is given.
     */
    @Expose
    @SerializedName("Defects")
    private List<VehicleDefectDetailsInfo> defects = null;

    public List<VehicleDefectDetailsInfo> getDefects() {
        return defects;
    }

    public void setDefects(List<VehicleDefectDetailsInfo> defects) {
        this.defects = defects;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsInspection() {
        return isInspection;
    }

    public void setIsInspection(Boolean isInspection) {
        this.isInspection = isInspection;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Boolean getIsLocomotive() {
        return isLocomotive;
    }

    public void setIsLocomotive(Boolean isLocomotive) {
        this.isLocomotive = isLocomotive;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getWorkshopTypeName() {
        return workshopTypeName;
    }

    public void setWorkshopTypeName(String workshopTypeName) {
        this.workshopTypeName = workshopTypeName;
    }

    public String getWorkshopName() {
        return workshopName;
    }

    public void setWorkshopName(String workshopName) {
        this.workshopName = workshopName;
    }

}
