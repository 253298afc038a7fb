/*
 * Holds one car's data, with Gson names only on the exposed fields; the weights, series and
 * passive-locomotive flag carry no annotation. The setters keep the brake-off flag and brake
 * weight in step, and createFromR7TrainCar fills a car from an R7TrainCar.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BtcTraincar implements Serializable {
    @Expose
    @SerializedName("OrdinalNo")
    private int ordinalNo;
    @Expose
    @SerializedName("TrainCarId")
    private String trainCarId;
    @Expose
    @SerializedName("BrakeOff")
    private Boolean brakeOff;
    /**
     * Starts true for every new car.
     */
    @Expose
    @SerializedName("HandBrakeOn")
    private Boolean handBrakeOn = true;
    @Expose
    @SerializedName("InnvactiveClosedDoorsDevice")
    private Boolean innvactiveClosedDoorsDevice;
    @Expose
    @SerializedName("OwnerId")
    private String ownerId;
    @Expose
    @SerializedName("OwnerName")
    private String ownerName;
    @Expose
    @SerializedName("RegistrationCountry")
    private String registrationCountry;
    private Double cargoWeight;
    private boolean isPassiveLocomotive;
    private Double brakeWeight;
    private String series;
    private Double weight;

    public int getOrdinalNo() {
        return ordinalNo;
    }

    public void setOrdinalNo(int ordinalNo) {
        this.ordinalNo = ordinalNo;
    }

    public String getTrainCarId() {
        return trainCarId;
    }

    public void setTrainCarId(String trainCarId) {
        this.trainCarId = trainCarId;
    }

    public Boolean getBrakeOff() {
        return brakeOff;
    }

    public void setBrakeOff(Boolean brakeOff) {
        this.brakeOff = brakeOff;
        // Setting true zeroes the brake weight; setting false leaves the weight as it was.
        if (brakeOff) {
            brakeWeight = 0d;
        }
    }

    public Boolean getHandBrakeOn() {
        return handBrakeOn;
    }

    public void setHandBrakeOn(Boolean handBrakeOn) {
        this.handBrakeOn = handBrakeOn;
    }

    public Boolean getInnvactiveClosedDoorsDevice() {
        return innvactiveClosedDoorsDevice;
    }

    public void setInnvactiveClosedDoorsDevice(Boolean innvactiveClosedDoorsDevice) {
        this.innvactiveClosedDoorsDevice = innvactiveClosedDoorsDevice;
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

    public String getRegistrationCountry() {
        return registrationCountry;
    }

    public void setRegistrationCountry(String registrationCountry) {
        this.registrationCountry = registrationCountry;
    }

    public Double getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(Double cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public Double geWeight() {
        return this.weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public boolean isPassiveLocomotive() {
        return isPassiveLocomotive;
    }

    public void setPassiveLocomotive(boolean isPassiveLocomotive) {
        this.isPassiveLocomotive = isPassiveLocomotive;
    }

    public Double getBrakeWeight() {
        return brakeWeight;
    }

    public void setBrakeWeight(Double brakeWeight) {
        this.brakeWeight = brakeWeight;
        // A null or zero weight forces brakeOff true, but a non-zero weight does not reset it.
        // Example: after setBrakeWeight(0.0) and then setBrakeWeight(20.0), brakeOff is still
        // true.
        if (brakeWeight == null || brakeWeight == 0) {
            brakeOff = true;
        }
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    /**
     * Owner name, the doors flag and the hand brake keep their current values; everything else
     * comes from the R7 car.
     */
    public void createFromR7TrainCar(R7TrainCar r7TrainCar) {
        ordinalNo = r7TrainCar.getOrdinalNo();
        trainCarId = r7TrainCar.getNo();
        setBrakeWeight(r7TrainCar.getBrakeWeight());
        // This overwrites the flag setBrakeWeight may have set, so it ends as weight == 0: a
        // weight of 0 gives true, and 15.0 gives false.
        brakeOff = r7TrainCar.getBrakeWeight() == 0;
        ownerId = r7TrainCar.getOwnerId();
        registrationCountry = r7TrainCar.getCountryCode();
        cargoWeight = r7TrainCar.getCargoWeight();
        isPassiveLocomotive = r7TrainCar.getIsPassiveLocomotive();
        series = r7TrainCar.getSeries();
        weight = r7TrainCar.getWeight();
    }
}
