/*
 * Carries one record between JSON (each field mapped by its @SerializedName), a database row read
 * by column position, and ContentValues keyed by the same names. ModifyDate is stored as epoch
 * milliseconds in both database directions. A null field, or a NULL column, stays null throughout.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.interfaces.DictionarySynch;

public class Track implements DictionarySynch
{
    @Expose
    @SerializedName("StationSlkCode")
    private String stationSlkCode;

    @Expose
    @SerializedName("No")
    private String no;

    @Expose
    @SerializedName("Length")
    private Integer length;

    @Expose
    @SerializedName("Content")
    private String content;

    @Expose
    @SerializedName("ModifyDate")
    private Date modifyDate;

    public Track()
    {
    }

    /**
     * Expects StationSlkCode, No, Length, Content and ModifyDate at positions 0 to 4 of the
     * current row. The cursor is not moved or closed. A NULL column leaves its field null rather
     * than 0.
     */
    public Track(Cursor cursor)
    {

        if (!cursor.isNull(0)) this.setStationSlkCode(cursor.getString(0));
        if (!cursor.isNull(1)) this.setNo(cursor.getString(1));
        if (!cursor.isNull(2)) this.setLength(cursor.getInt(2));
        if (!cursor.isNull(3)) this.setContent(cursor.getString(3));
        // Milliseconds since the epoch, the same unit getContentValues writes through getTime.
        if (!cursor.isNull(4)) this.setModifyDate(new Date(cursor.getLong(4)));
    }

    @Override
    public ContentValues getContentValues()
    {
        int fields = 4;
        ContentValues values = new ContentValues(fields+1);
        values.put("StationSlkCode", this.getStationSlkCode());
        values.put("No", this.getNo());
        values.put("Length", this.getLength());
        values.put("Content", this.getContent());
        // The (Integer) cast resolves the overloaded put for a null value and stores NULL, so a
        // missing date survives a round trip as null.
        if(this.getModifyDate() != null)
            values.put("ModifyDate", this.getModifyDate().getTime());
        else
            values.put("ModifyDate", (Integer)null);
        return values;
    }

    public String getStationSlkCode()
    {
        return stationSlkCode;
    }

    public void setStationSlkCode(String stationSlkCode)
    {
        this.stationSlkCode = stationSlkCode;
    }

    public String getNo()
    {
        return no;
    }

    public void setNo(String no)
    {
        this.no = no;
    }

    public Integer getLength()
    {
        return length;
    }

    public void setLength(Integer length)
    {
        this.length = length;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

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
