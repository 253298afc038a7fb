/*
 * Carries the panel search filters as Gson writes them: id, station code and start date under
 * capitalized JSON names. Only the date can be read back; id and station are write-only here.
 */
package pl.melrito.railsmobile.mrailsdocpe.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Gson request body of the panel search; a filter left null is not applied. The station is given
 * by its SLK code.
 */
public class FindPanelsParams implements Serializable {

    /**
     * Integer, not int, so it can stay null and be left out of the search.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("StationId")
    private String stationId;

    @Expose
    @SerializedName("FromDate")
    private Date fromDate;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }
}
