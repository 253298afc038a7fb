/*
 * Defect dictionary row built from a cursor. Its identity rests on the id alone, so sets and lists
 * that compare defects treat rows with equal ids as one, whatever their name or location.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Dictionary row for a vehicle defect kind, grouped by the place on the vehicle (LocationName) and
 * shown in lists by its name.
 */
public class Defect
{
    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("LocationName")
    private String locationName;

    public Defect(Cursor cursor)
    {
        // Columns by position: Id, Name, LocationName (then WorkOrderType, IsDiesel, IsDefect,
        // which only the queries filter on).
        if (!cursor.isNull(0)) this.id = cursor.getString(0);
        if (!cursor.isNull(1)) this.name = cursor.getString(1);
        if (!cursor.isNull(2)) this.locationName = cursor.getString(2);
    }

    public String getId()
    {
        return id;
    }

    public String getLocationName()
    {
        return locationName;
    }

    /**
     * Rows read again for another type code are the same defect when their ids match.
     */
    @Override
    public boolean equals(Object o)
    {
        // Two defects with null ids are equal, since Objects.equals(null, null) is true.
        return o instanceof Defect && Objects.equals(id, ((Defect) o).id);
    }

    @Override
    public int hashCode()
    {
        // Kept in line with equals: equal ids give equal hashes, and a null id hashes to 0.
        return Objects.hashCode(id);
    }

    @Override
    public String toString()
    {
        // Returns null when the Name column was NULL.
        return name;
    }
}
