/*
 * Maps one consignment note to and from JSON through Gson, each field under the capitalized name
 * in its SerializedName. Id and both station names have only getters, so only deserialization
 * fills them; the number and the generate flag also have setters, the two values a note made in
 * code fills in.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson row of a consignment note found for a panel; a note typed by hand carries only its number,
 * or the wish to generate a new one.
 */
public class ConsignmentNote {

    @Expose
    @SerializedName("Id")
    private int id;

    @Expose
    @SerializedName("No")
    private String no;

    @Expose
    @SerializedName("FromStationName")
    private String fromStationName;

    @Expose
    @SerializedName("ToStationName")
    private String toStationName;

    /**
     * A boolean starts false, so a note made in code asks for no generation until
     * setGenerate(true).
     */
    @Expose
    @SerializedName("Generate")
    private boolean generate;

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getToStationName() {
        return toStationName;
    }

    public boolean isGenerate() {
        return generate;
    }

    public void setGenerate(boolean generate) {
        this.generate = generate;
    }
}
