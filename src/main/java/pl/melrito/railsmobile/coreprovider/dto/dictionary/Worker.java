/*
 * Worker dictionary row, built empty for Gson or from a cursor row where NULL columns leave fields
 * null. Two derived views come from it: getFullName for display and toThineWorker for the short
 * form that documents carry. isDriver reads the group flag bits.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.melrito.railsmobile.coreprovider.util.TextJoiner;

/**
 * Dictionary row for a worker. The id is the login the main application uses; Content carries JSON
 * with the worker's section and enterprise.
 */
public class Worker
{
    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("FirstName")
    private String firstName;

    @Expose
    @SerializedName("LastName")
    private String lastName;

    @Expose
    @SerializedName("Pin")
    private String pin;

    @Expose
    @SerializedName("Content")
    private String content;

    /**
     * Group flag: 1 and 2 are locomotive drivers (role code 3 = 1|2 asks for both), 4 auditors.
     */
    @Expose
    @SerializedName("GroupId")
    private Integer groupId;

    /**
     * No-argument constructor; Gson uses it when building a worker from JSON, and every field then
     * starts null.
     */
    public Worker()
    {
    }

    public Worker(Cursor cursor)
    {
        // Columns by position: Id, FirstName, LastName, Pin, Content, GroupId (then IsDeleted,
        // which only the queries filter on).
        if (!cursor.isNull(0)) this.id = cursor.getString(0);
        if (!cursor.isNull(1)) this.firstName = cursor.getString(1);
        if (!cursor.isNull(2)) this.lastName = cursor.getString(2);
        if (!cursor.isNull(3)) this.pin = cursor.getString(3);
        if (!cursor.isNull(4)) this.content = cursor.getString(4);
        if (!cursor.isNull(5)) this.groupId = cursor.getInt(5);
    }

    public String getId()
    {
        return id;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    /**
     * First and last name with a space between; a missing part is left out, so never null.
     */
    public String getFullName()
    {
        return TextJoiner.join(" ", firstName, lastName);
    }

    public String getPin()
    {
        return pin;
    }

    public String getContent()
    {
        return content;
    }

    public boolean isDriver()
    {
        // The mask 3 tests bits 1 and 2: groupId 2 gives 2 & 3 = 2, a driver; 4 gives 0, not a
        // driver; 6 gives 2, a driver. A null group is never a driver.
        return groupId != null && (groupId & 3) != 0;
    }

    public ThineWorker toThineWorker()
    {
        // Drops pin, content and groupId, so the short form a document carries holds no PIN.
        return new ThineWorker(id, firstName, lastName);
    }
}
