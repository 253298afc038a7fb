/*
 * Carries one vehicle document as Gson reads it from the server. The @SerializedName keys map the
 * capitalised JSON names, such as "AttachmentId", onto the fields. Gson treats @Expose as required
 * only when it is built to exclude fields without it. Serializable lets the object travel in an
 * Intent or Bundle. The class has getters only, so values come from deserialization alone.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A document of a vehicle (certificate, approval...) listed with its VehicleInfo; a document with
 * an attachment can be downloaded by its attachment id.
 */
public class VehicleDocument implements Serializable {
    /**
     * Boxed Integer rather than int, so a missing id stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("AttachmentId")
    private Integer attachmentId;
    @Expose
    @SerializedName("FileName")
    private String fileName;
    @Expose
    @SerializedName("TypeName")
    private String typeName;
    @Expose
    @SerializedName("Number")
    private String number;
    /**
     * Gson parses both dates with the date format of the Gson instance that reads them.
     */
    @Expose
    @SerializedName("DateFrom")
    private Date dateFrom;
    @Expose
    @SerializedName("DateTo")
    private Date dateTo;

    /**
     * Null when the document has no attachment.
     */
    public Integer getAttachmentId() {
        return attachmentId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getNumber() {
        return number;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }
}
