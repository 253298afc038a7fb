/*
 * Holds a composition read from one database cursor row, with its vehicle list attached afterwards
 * through setItems. The Gson annotations let the same object be written to or read from JSON under
 * the capitalised names.
 */
package pl.melrito.railsmobile.coreprovider.dto.composition;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored train composition: the vehicles a train is usually made of, to be copied into a
 * document at once.
 */
public class Composition
{
    @Expose
    @SerializedName("Id")
    private int id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Description")
    private String description;

    /**
     * Starts as an empty list, not null, so a composition whose items were never set still gives
     * an empty list.
     */
    @Expose
    @SerializedName("Items")
    private List<CompositionItem> items = new ArrayList<>();

    public Composition(Cursor cursor)
    {
        // Columns by position: Id, Name, Description (then IsDeleted, which only the queries
        // filter on).
        this.id = cursor.getInt(0);
        // A NULL column leaves name and description null rather than turning them into empty
        // strings.
        if (!cursor.isNull(1)) this.name = cursor.getString(1);
        if (!cursor.isNull(2)) this.description = cursor.getString(2);
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public List<CompositionItem> getItems()
    {
        return items;
    }

    public void setItems(List<CompositionItem> items)
    {
        this.items = items;
    }
}
