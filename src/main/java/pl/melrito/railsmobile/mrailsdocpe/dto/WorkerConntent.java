/*
 * A Gson-mapped holder for a worker's section and enterprise text, read from the JSON keys
 * "Section" and "Enterprise".
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkerConntent {

    @Expose
    @SerializedName("Section")
    private String section;
    @Expose
    @SerializedName("Enterprise")
    private String enterprise;

    /**
     * @return The enterprise
     */
    public String getEnterprise() {
        return enterprise;
    }

    /**
     * @param enterprise The enterprise
     */
    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    /**
     * @return The section
     */
    public String getSection() {
        return section;
    }

    /**
     * @param section The section
     */
    public void setSection(String section) {
        this.section = section;
    }

}
