/*
 * Mutable record put together with setters: an id, the screen's name and date, the root
 * ViewContentDto and a screenshot. Gson writes every field except the transient screenshot.
 */
package pl.melrito.railsmobile.coreprovider.dto.document;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Documentation record of one screen: its view tree and a screenshot, which is not serialised.
 */
public class ViewDocumentationDto {

    private transient Bitmap screenshot;

    @SerializedName("Id")
    private String id;

    @SerializedName("ViewName")
    private String viewName;

    @SerializedName("DocDate")
    private Date docDate;

    @SerializedName("RootView")
    private ViewContentDto rootView;

    public Bitmap getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public ViewContentDto getRootView() {
        return rootView;
    }

    public void setRootView(ViewContentDto rootView) {
        this.rootView = rootView;
    }

    @Override
    public String toString() {
        // Null fields print as null: viewName Main, id a1 and no date give "Main (a1) null".
        return viewName + " (" + id + ") " + docDate;
    }
}
