package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One station record read from JSON; each field is bound to the capitalised JSON name in its
 * SerializedName annotation.
 */
public class SlkStation {

    @Expose
    @SerializedName("Id")
    public String id;
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("SlkCode")
    public String slkCode;
    /**
     * A Boolean object rather than a primitive, so a missing IsWorkPoint in the JSON leaves it
     * null instead of false.
     */
    @Expose
    @SerializedName("IsWorkPoint")
    public Boolean isWorkPoint;

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The slkCode
     */
    public String getSlkCode() {
        return slkCode;
    }

    /**
     * @param slkCode The SlkCode
     */
    public void setSlkCode(String slkCode) {
        this.slkCode = slkCode;
    }

    /**
     * @return The isWorkPoint
     */
    public Boolean getWorkPoint() {
        return isWorkPoint;
    }

    /**
     * @param isWorkPoint The IsWorkPoint
     */
    public void setWorkPoint(Boolean isWorkPoint) {
        this.isWorkPoint = isWorkPoint;
    }

}
