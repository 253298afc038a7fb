/*
 * Immutable id and name triple written to JSON under the capitalised names; Worker.toThineWorker
 * builds one from a full worker row.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The short form of a worker that documents carry (a conductor, a trainee): id and name only.
 */
public class ThineWorker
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

    /**
     * Values are stored as given, and any of them may be null.
     */
    public ThineWorker(String id, String firstName, String lastName)
    {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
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
}
