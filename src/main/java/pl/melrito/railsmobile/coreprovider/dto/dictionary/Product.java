/*
 * Product dictionary row read from a cursor by column position and exposed to Gson under the
 * capitalised names. Every column may be NULL, and the getters return whatever the row held.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Dictionary row for a carried product: its NHM goods code and, for dangerous goods, the RID
 * marking, whether it is carried loaded (TWR) and the warning sticker numbers.
 */
public class Product
{
    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Nhm")
    private String nhm;

    @Expose
    @SerializedName("Rid")
    private String rid;

    /**
     * A primitive, so unlike the string fields it cannot be null: an unknown value and a stored
     * false look the same.
     */
    @Expose
    @SerializedName("TwrLoaded")
    private boolean twrLoaded;

    @Expose
    @SerializedName("WarningStickersNo")
    private String warningStickersNo;

    public Product(Cursor cursor)
    {
        // Columns by position: Id, Name, Nhm, Rid, TwrLoaded (1 = true), WarningStickersNo (then
        // IsDeleted, which only the queries filter on).
        if (!cursor.isNull(0)) this.id = cursor.getString(0);
        if (!cursor.isNull(1)) this.name = cursor.getString(1);
        if (!cursor.isNull(2)) this.nhm = cursor.getString(2);
        if (!cursor.isNull(3)) this.rid = cursor.getString(3);
        // Only 1 gives true; a NULL column or any other number, such as 0 or 2, leaves twrLoaded
        // false.
        if (!cursor.isNull(4)) this.twrLoaded = cursor.getInt(4) == 1;
        if (!cursor.isNull(5)) this.warningStickersNo = cursor.getString(5);
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getNhm()
    {
        return nhm;
    }

    public String getRid()
    {
        return rid;
    }

    public boolean getTwrLoaded()
    {
        return twrLoaded;
    }

    public String getWarningStickersNo()
    {
        return warningStickersNo;
    }
}
