/*
 * Holds one train car entry of an R7 record as a Gson-mapped, Serializable bean that sorts by
 * ordinalNo. It can be filled from a dictionary TrainCar, from a dictionary Locomotive, or from an
 * R7LocomotiveBase. The two locomotive paths set isPassiveLocomotive, and that flag changes the
 * rest of the class. With it set, getCargoWeight hides any cargo weight, and getIsValid stops
 * requiring cargo weight, brake type and product. The derived getters for empty and full axis
 * counts and gross weight compute from cargo weight and also write their result back into the
 * matching exposed field.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;

public class R7TrainCarBase implements Serializable, Comparable<R7TrainCarBase> {
    @Expose
    @SerializedName("No")
    private String no;            // string      -   number
    @Expose
    @SerializedName("Length")
    private Double length;        // decimal     -	length
    @Expose
    @SerializedName("CargoWeight")
    private Double cargoWeight;   // decimal     -	cargo weight
    @Expose
    @SerializedName("Weight")
    private Double weight;        // decimal     -	weight
    @Expose
    @SerializedName("BrakeWeight")
    private Double brakeWeight;   // decimal     -	braking weight
    @Expose
    @SerializedName("Series")
    private String series;        // string      -	series
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;   // string      -	country code
    @Expose
    @SerializedName("BrakeType")
    private String brakeType;     // string      -	braking type
    @Expose
    @SerializedName("AxisQty")
    private Integer axisQty;        // int         -	axis quantity
    /**
     * Both axis-count fields are overwritten by getEmptyAxisQty and getFullAxisQty, so whatever a
     * setter or JSON put here is replaced on the next getter call.
     */
    @Expose
    @SerializedName("EmptyAxisQty")
    private Integer emptyAxisQty;     // int         -	empty axis quantity
    @Expose
    @SerializedName("FullAxisQty")
    private Integer fullAxisQty;      // int         -	full axis quantity
    @Expose
    @SerializedName("ConsignmentNoteId")
    private String consignmentNoteId;   // string      -   id waybill
    @Expose
    @SerializedName("ConsignmentNoteNo")
    private String consignmentNoteNo;   // string      -   number waybill
    @Expose
    @SerializedName("FromStationId")
    private String fromStationId;    // string      -   code of the from station
    private String fromStationName;  // string   -   name of the from station
    @Expose
    @SerializedName("ToStationId")
    private String toStationId;      // string      -   code of the to station
    private String toStationName;    // string   -   name of the to station
    @Expose
    @SerializedName("ProductId")
    private String productId;      // string    -    product id
    private String productName;    // string    -   product name
    /**
     * A primitive int that defaults to 0 when the JSON has no OrdinalNo, so cars that were never
     * numbered compare as equal.
     */
    @Expose
    @SerializedName("OrdinalNo")
    private int ordinalNo;        // int         -   sort number
    @Expose
    @SerializedName("OwnerId")
    private String ownerId;     // string   -    owner id
    @Expose
    @SerializedName("GenerateConsignmentNote")
    private boolean generateConsignmentNote; // bool -   Is generate waybill
    @Expose
    @SerializedName("Comments")
    private String comments;       // string   -   other info
    /**
     * A primitive that defaults to false. true is set only by the two locomotive-based create
     * methods or by setIsPassiveLocomotive. When it is true, cargo weight is reported as null and
     * is not required.
     */
    @Expose
    @SerializedName("IsPassiveLocomotive")
    private boolean isPassiveLocomotive; // bool   -   Is wagon created on the basis of a locomotive without cargo weight ?
    @Expose
    @SerializedName("IsBrakeOperational")
    private Boolean isBrakeOperational; // bool
    @Expose
    @SerializedName("IsHandBrakeOperational")
    private Boolean isHandBrakeOperational; // bool
    @Expose
    @SerializedName("BrakeWeightFull")
    private Double brakeWeightFull;   // decimal
    @Expose
    @SerializedName("BrakeWeightEmpty")
    private Double brakeWeightEmpty;   // decimal
    /**
     * Recomputed and overwritten on every getGrossWeight call. Its serialized value is whatever
     * the last call produced.
     */
    @Expose
    @SerializedName("GrossWeight")
    private Double grossWeight;   // decimal


    /**
     * Orders ascending by ordinalNo using comparisons rather than subtraction, so the result
     * cannot overflow. For example, 7 against 2 gives 1.
     */
    @Override
    public int compareTo(R7TrainCarBase r7TrainCar) {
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

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    /**
     * Returns null in two cases: when no cargo weight is stored, and when the car is a passive
     * locomotive, even if a value is stored. For example, cargoWeight 20.0 with
     * isPassiveLocomotive true gives null. The stored value itself is kept unchanged.
     */
    public Double getCargoWeight() {
        if (cargoWeight != null && !isPassiveLocomotive)
            return cargoWeight;
        else
            return null;
    }

    public void setCargoWeight(Double cargoWeight) {
        this.cargoWeight = cargoWeight;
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

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getBrakeType() {
        return brakeType;
    }

    public void setBrakeType(String brakeType) {
        this.brakeType = brakeType;
    }

    public Integer getAxisQty() {
        return axisQty;
    }

    public void setAxisQty(Integer axisQty) {
        this.axisQty = axisQty;
    }

    public String getConsignmentNoteId() {
        return consignmentNoteId;
    }

    public void setConsignmentNoteId(String consignmentNoteId) {
        this.consignmentNoteId = consignmentNoteId;
    }

    public String getConsignmentNoteNo() {
        return consignmentNoteNo;
    }

    public void setConsignmentNoteNo(String consignmentNoteNo) {
        this.consignmentNoteNo = consignmentNoteNo;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public boolean isGenerateConsignmentNote() {
        return generateConsignmentNote;
    }

    public void setGenerateConsignmentNote(boolean generateConsignmentNote) {
        this.generateConsignmentNote = generateConsignmentNote;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean getIsPassiveLocomotive() {
        return isPassiveLocomotive;
    }

    public void setIsPassiveLocomotive(boolean passiveLocomotive) {
        isPassiveLocomotive = passiveLocomotive;
    }

    /**
     * Marks the entry as an ordinary car and copies the technical data, with brakeWeightEmpty
     * taking the same value as brakeWeight. Cargo weight, brake type, product and stations are not
     * copied. They must be set before getIsValid can return true.
     */
    public void createFromTrainCar(TrainCar trainCar) {
        no = trainCar.getNo();
        length = trainCar.getLength();
        this.setWeight(trainCar.getWeight());

        brakeWeight = trainCar.getBrakeWeight();
        series = trainCar.getSeries();
        axisQty = trainCar.getAxisQty();
        countryCode = trainCar.getCountryCode();
        ownerId = trainCar.getOwnerId();
        isPassiveLocomotive = false;
        brakeWeightEmpty = trainCar.getBrakeWeight();
        brakeWeightFull = trainCar.getBrakeWeightFull();
    }

    /**
     * Marks the entry as a passive locomotive, so cargo weight, brake type and product are no
     * longer required. brakeWeightEmpty and brakeWeightFull are not touched, so they keep any
     * earlier values.
     */
    public void createFromLocomotive(Locomotive locomotive) {
        no = locomotive.getNo();
        length = locomotive.getLength();
        this.setWeight(locomotive.getWeight());
        brakeWeight = locomotive.getBrakeWeight();
        series = locomotive.getSeries();
        axisQty = locomotive.getAxisQty();
        ownerId = locomotive.getOwnerId();
        countryCode = locomotive.getCountryCode();
        isPassiveLocomotive = true;
    }

    /**
     * Same copy as createFromLocomotive, but from an R7 locomotive entry. countryCode is whatever
     * was set on that entry, because R7LocomotiveBase.createFromLocomotive does not fill it.
     */
    public void createFromR7Locomotive(R7LocomotiveBase locomotive) {
        no = locomotive.getNo();
        length = locomotive.getLength();
        this.setWeight(locomotive.getWeight());
        brakeWeight = locomotive.getBrakeWeight();
        series = locomotive.getSeries();
        axisQty = locomotive.getAxisQty();
        ownerId = locomotive.getOwnerId();
        countryCode = locomotive.getCountryCode();
        isPassiveLocomotive = true;
    }

    /**
     * Returns false at the first missing value in the order listed. Length, weight and axis count
     * must be non-null and non-zero, and brake weight must be non-null; zero is allowed. Series,
     * country code and both station ids must be non-empty. Cargo weight, brake type and product
     * are checked only for non-passive cars.
     */
    public Boolean getIsValid() {
        if (getLength() == null || getLength() == 0) {
            return false;
        } else if (getNo() == null || getNo().isEmpty()) {
            return false;
        } else if (getWeight() == null || getWeight() == 0) {
            return false;
        } else if (!isPassiveLocomotive && cargoWeight == null) {
            return false;
        } else if (getBrakeWeight() == null) {
            return false;
        } else if (getSeries() == null || getSeries().isEmpty()) {
            return false;
        } else if (getCountryCode() == null || getCountryCode().isEmpty()) {
            return false;
        } else if (!isPassiveLocomotive && (getBrakeType() == null || getBrakeType().isEmpty())) {
            return false;
        } else if (getAxisQty() == null || getAxisQty() == 0) {
            return false;
        } else if (getFromStationId() == null || getFromStationId().isEmpty()) {
            return false;
        } else if (getToStationId() == null || getToStationId().isEmpty()) {
            return false;
        } else if (!isPassiveLocomotive && (getProductId() == null || getProductId().isEmpty())) {
            return false;
        }

        return true;
    }

    /**
     * Gives the axis count when there is no cargo or the cargo weight is zero, and null otherwise.
     * For example, with axisQty 4, cargo 0.0 gives 4 and cargo 25.5 gives null. For a passive
     * locomotive getCargoWeight is null, so this always returns axisQty.
     */
    public Integer getEmptyAxisQty() {
        emptyAxisQty = (getCargoWeight() != null && getCargoWeight() != 0) ? null : this.axisQty;

        return emptyAxisQty;
    }

    /**
     * The mirror of getEmptyAxisQty. With axisQty 4 and cargo 25.5 it gives 4, and with no cargo
     * or zero cargo it gives null. For any car exactly one of the two results is non-null, unless
     * axisQty itself is null.
     */
    public Integer getFullAxisQty() {
        fullAxisQty = (getCargoWeight() != null && getCargoWeight() != 0) ? this.axisQty : null;

        return fullAxisQty;
    }

    /**
     * Adds cargo weight to the car's own weight, counting cargo as 0 when getCargoWeight is null.
     * For example, 22.0 plus 30.0 gives 52.0, and a passive locomotive with weight 22.0 gives
     * 22.0. weight must be set, since it is unboxed here.
     */
    public Double getGrossWeight(){
        grossWeight = weight + ((getCargoWeight() != null) ? cargoWeight : 0);

        return grossWeight;
    }

    /**
     * Sets these fields to "". Because countryCode becomes empty, getIsValid returns false until a
     * country code is set again.
     */
    public void clearProp() {
        toStationName = "";
        fromStationName = "";
        countryCode = "";
    }

    public Boolean getBrakeOperational() {
        return isBrakeOperational;
    }

    public void setBrakeOperational(Boolean brakeOperational) {
        isBrakeOperational = brakeOperational;
    }

    public Boolean getHandBrakeOperational() {
        return isHandBrakeOperational;
    }

    public void setHandBrakeOperational(Boolean handBrakeOperational) {
        isHandBrakeOperational = handBrakeOperational;
    }

    public Double getBrakeWeightEmpty() {
        return brakeWeightEmpty;
    }

    public void setBrakeWeightEmpty(Double brakeWeightEmpty) {
        this.brakeWeightEmpty = brakeWeightEmpty;
    }

    public Double getBrakeWeightFull() {
        return brakeWeightFull;
    }

    public void setBrakeWeightFull(Double brakeWeightFull) {
        this.brakeWeightFull = brakeWeightFull;
    }

}
