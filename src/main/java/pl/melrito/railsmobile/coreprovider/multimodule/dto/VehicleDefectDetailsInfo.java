/*
 * Carries one defect line of a vehicle as a plain Gson-mapped bean with getters and setters and no
 * logic. It repeats the vehicle, request and type fields of VehicleDefectInfo and adds the
 * defect's name and location. VehicleDefectInfo holds a list of these entries under Defects. Every
 * field is a boxed type or object, so any key absent from the JSON leaves that field null.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VehicleDefectDetailsInfo {
    /**
     * Reading accepts either "id" or "Id" through the alternate name, while writing always uses
     * "id". VehicleDefectInfo accepts only "Id".
     */
    @Expose
    @SerializedName(value = "id", alternate = {"Id"})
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
    /**
     * A java.util.Date. How the text in the JSON is parsed into it depends on the date format set
     * on the Gson instance used, not on this class.
     */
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
     * Unlike VehicleDefectInfo, this class has the defect name and location; that class instead
     * has the workshop fields.
     */
    @Expose
    @SerializedName("DefectName")
    private String defectName;
    @Expose
    @SerializedName("DefectLocation")
    private String defectLocation;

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

    public String getDefectName() {
        return defectName;
    }

    public void setDefectName(String defectName) {
        this.defectName = defectName;
    }

    public String getDefectLocation() {
        return defectLocation;
    }

    public void setDefectLocation(String defectLocation) {
        this.defectLocation = defectLocation;
    }

}
