/*
 * Locomotive dictionary row, built empty for Gson or from a cursor row where each NULL column
 * leaves its field null. The getters return the stored values unchanged, and getSubtitleInfo joins
 * two of them for a subtitle line. The incident list is parsed from Content by handing it to a
 * throwaway TrainCar, so incident parsing lives only in TrainCar and any change there changes
 * both.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;
import pl.melrito.railsmobile.coreprovider.util.TextJoiner;

/**
 * Dictionary row for a locomotive, with Gson for JSON and positional cursor reads; Content carries
 * the same incident JSON as a train car's.
 */
public class Locomotive
{
    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("No")
    private String no;

    @Expose
    @SerializedName("Series")
    private String series;

    /**
     * Boxed Double and Integer rather than primitives, so a NULL length, weight, brake weight or
     * axle count stays null instead of reading as 0.
     */
    @Expose
    @SerializedName("Length")
    private Double length;

    @Expose
    @SerializedName("Weight")
    private Double weight;

    @Expose
    @SerializedName("BrakeWeight")
    private Double brakeWeight;

    @Expose
    @SerializedName("AxisQty")
    private Integer axisQty;

    @Expose
    @SerializedName("OwnerId")
    private String ownerId;

    @Expose
    @SerializedName("CountryCode")
    private String countryCode;

    @Expose
    @SerializedName("IdentificationNo")
    private String identificationNo;

    @Expose
    @SerializedName("Evn")
    private String evn;

    @Expose
    @SerializedName("Content")
    private String content;

    @Expose
    @SerializedName("SeriesName")
    private String seriesName;

    /**
     * No-argument constructor for Gson, which uses it when present; every field then starts null
     * until the JSON fills it.
     */
    public Locomotive()
    {
    }

    public Locomotive(Cursor cursor)
    {
        // Columns by position, the locomotive table's own (l.*): Id, No, Series, Length, Weight,
        // BrakeWeight, AxisQty, OwnerId, CountryCode, IdentificationNo, Evn, Content, IsDeleted
        // (read only by the queries' filters); then at 13 the series name (ls.Value) from the
        // locomotive series dictionary joined on Series.
        if (!cursor.isNull(0)) this.id = cursor.getString(0);
        if (!cursor.isNull(1)) this.no = cursor.getString(1);
        if (!cursor.isNull(2)) this.series = cursor.getString(2);
        if (!cursor.isNull(3)) this.length = cursor.getDouble(3);
        if (!cursor.isNull(4)) this.weight = cursor.getDouble(4);
        if (!cursor.isNull(5)) this.brakeWeight = cursor.getDouble(5);
        if (!cursor.isNull(6)) this.axisQty = cursor.getInt(6);
        if (!cursor.isNull(7)) this.ownerId = cursor.getString(7);
        if (!cursor.isNull(8)) this.countryCode = cursor.getString(8);
        if (!cursor.isNull(9)) this.identificationNo = cursor.getString(9);
        if (!cursor.isNull(10)) this.evn = cursor.getString(10);
        if (!cursor.isNull(11)) this.content = cursor.getString(11);
        // Reading 13 needs the query to return the joined series name right after the thirteen
        // locomotive columns; a query that selects only l.* has no column 13.
        if (!cursor.isNull(13)) this.seriesName = cursor.getString(13);
    }

    public String getId()
    {
        return id;
    }

    public String getNo()
    {
        return no;
    }

    public String getSeries()
    {
        return series;
    }

    public String getSeriesName()
    {
        return seriesName;
    }

    public Double getLength()
    {
        return length;
    }

    public Double getWeight()
    {
        return weight;
    }

    public Double getBrakeWeight()
    {
        return brakeWeight;
    }

    public Integer getAxisQty()
    {
        return axisQty;
    }

    public String getOwnerId()
    {
        return ownerId;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getIdentificationNo()
    {
        return identificationNo;
    }

    public String getEvn()
    {
        return evn;
    }

    public String getSubtitleInfo()
    {
        // Passes the slash separator, the identification number and then the series, in that
        // order, to TextJoiner.join.
        return TextJoiner.join("/", this.getIdentificationNo(), this.getSeries());
    }

    /**
     * The incidents in Content, read the way a train car reads its own.
     */
    public List<IncidentVehicle> getIncidentVehicleListFromContent()
    {
        // The holder exists only to reuse TrainCar's parsing; it takes just Content, and nothing
        // else from this locomotive is copied into it.
        TrainCar holder = new TrainCar();
        holder.setContent(content);
        return holder.getIncidentVehicleListFromContent();
    }
}
