/*
 * Carries one record between three forms: JSON, where each field maps to the capitalized key named
 * in its @SerializedName; a database row, read by the Cursor constructor by column position; and
 * ContentValues for writing, keyed by the same capitalized names. The two database directions
 * share their encodings. ModifyDate is stored as epoch milliseconds, and IsDeleted is read back as
 * true only when the stored value is 1. A field that is null in the object, or NULL in the row,
 * stays null across either conversion.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.interfaces.DictionarySynch;

public class Station implements DictionarySynch
{
    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("UicCode")
    private String uicCode;

    @Expose
    @SerializedName("SlkCode")
    private String slkCode;

    @Expose
    @SerializedName("PlkCode")
    private String plkCode;

    @Expose
    @SerializedName("DeCode")
    private String deCode;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("OriginalName")
    private String originalName;

    @Expose
    @SerializedName("IsoCountryCode")
    private String isoCountryCode;

    @Expose
    @SerializedName("Latitude")
    private Double latitude;

    @Expose
    @SerializedName("Longitude")
    private Double longitude;

    @Expose
    @SerializedName("Content")
    private String content;

    @Expose
    @SerializedName("IsDeleted")
    private Boolean isDeleted;

    @Expose
    @SerializedName("ModifyDate")
    private Date modifyDate;

    public Station()
    {
    }

    /**
     * Reads columns by position, so the query behind the cursor must select them in exactly this
     * order: Id, UicCode, SlkCode, PlkCode, DeCode, Name, OriginalName, IsoCountryCode, Latitude,
     * Longitude, Content, IsDeleted, ModifyDate. The cursor must already be on a row; it is
     * neither moved nor closed here. Each column is checked with isNull first, so a SQL NULL
     * leaves the field null instead of being read as 0 or 0.0.
     */
    public Station(Cursor cursor)
    {
        if (!cursor.isNull(0)) this.setId(cursor.getString(0));
        if (!cursor.isNull(1)) this.setUicCode(cursor.getString(1));
        if (!cursor.isNull(2)) this.setSlkCode(cursor.getString(2));
        if (!cursor.isNull(3)) this.setPlkCode(cursor.getString(3));
        if (!cursor.isNull(4)) this.setDeCode(cursor.getString(4));
        if (!cursor.isNull(5)) this.setName(cursor.getString(5));
        if (!cursor.isNull(6)) this.setOriginalName(cursor.getString(6));
        if (!cursor.isNull(7)) this.setIsoCountryCode(cursor.getString(7));
        if (!cursor.isNull(8)) this.setLatitude(cursor.getDouble(8));
        if (!cursor.isNull(9)) this.setLongitude(cursor.getDouble(9));
        if (!cursor.isNull(10)) this.setContent(cursor.getString(10));
        // Only a stored 1 gives true; 0, 2 or any other number gives false.
        if (!cursor.isNull(11)) this.setIsDeleted(cursor.getLong(11) == 1);
        // The column holds milliseconds since the epoch, the unit getContentValues writes through
        // getTime; for example 0 becomes the epoch instant itself.
        if (!cursor.isNull(12)) this.setModifyDate(new Date(cursor.getLong(12)));
    }

    @Override
    public ContentValues getContentValues()
    {
        // The size is only an initial hint for the map; 13 keys are put below and the map grows as
        // needed.
        int fields = 11;
        ContentValues values = new ContentValues(fields+1);
        values.put("Id", this.getId());
        values.put("UicCode", this.getUicCode());
        values.put("SlkCode", this.getSlkCode());
        values.put("PlkCode", this.getPlkCode());
        values.put("DeCode", this.getDeCode());
        values.put("Name", this.getName());
        values.put("OriginalName", this.getOriginalName());
        values.put("IsoCountryCode", this.getIsoCountryCode());
        values.put("Latitude", this.getLatitude());
        values.put("Longitude", this.getLongitude());
        values.put("Content", this.getContent());
        // Put as a Boolean object, so a null IsDeleted is written as null and the constructor
        // leaves it null when read back.
        values.put("IsDeleted", this.getIsDeleted());
        // A bare null argument would match several put overloads and not compile. The (Integer)
        // cast picks one and stores NULL, which the constructor turns back into a null date.
        if(this.getModifyDate() != null)
            values.put("ModifyDate", this.getModifyDate().getTime());
        else
            values.put("ModifyDate", (Integer)null);
        return values;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getUicCode() { return uicCode; }

    public void setUicCode(String uicCode) { this.uicCode = uicCode; }

    public String getSlkCode() { return slkCode; }

    public void setSlkCode(String slkCode) { this.slkCode = slkCode; }

    public String getPlkCode() { return plkCode; }

    public void setPlkCode(String plkCode) { this.plkCode = plkCode; }

    public String getDeCode() { return deCode; }

    public void setDeCode(String deCode) { this.deCode = deCode; }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getOriginalName()
    {
        return originalName;
    }

    public void setOriginalName(String originalName)
    {
        this.originalName = originalName;
    }

    public String getIsoCountryCode()
    {
        return isoCountryCode;
    }

    public void setIsoCountryCode(String isoCountryCode)
    {
        this.isoCountryCode = isoCountryCode;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public void setLongitude(Double longitude)
    {
        this.longitude = longitude;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public Boolean getIsDeleted()
    {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    /**
     * Required by DictionarySynch together with getContentValues.
     */
    @Override
    public Date getModifyDate()
    {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate)
    {
        this.modifyDate = modifyDate;
    }

}
