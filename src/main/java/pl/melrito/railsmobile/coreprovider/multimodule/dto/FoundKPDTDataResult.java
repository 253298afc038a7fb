/*
 * Wraps a KPDT search response: the found documents plus the Success flag and error and exception
 * text. The key kpdtDocuments is lower-case and must match exactly, since Gson compares keys
 * case-sensitively.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FoundKPDTDataResult
{
    @SerializedName("kpdtDocuments")
    @Expose
    public FoundKPDTData[] kpdtDocuments;

    @SerializedName("ErrorMessage")
    @Expose
    public String errorMessage;

    @SerializedName("Success")
    @Expose
    public Boolean success;

    @SerializedName("ExceptionMessage")
    @Expose
    public String exceptionMessage;

    @SerializedName("ExceptionStackTrace")
    @Expose
    public String exceptionStackTrace;
}
