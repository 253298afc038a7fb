/*
 * Immutable card data: the constructor sets all four fields once and the getters only return them,
 * and T is whatever type the menu uses to tell cards apart.
 */
package pl.melrito.railsmobile.coreprovider.dto;

/**
 * One card of a menu screen: what it opens (mode), its texts and its thumbnail drawable.
 */
public class MenuItem<T> {
    private final T mode;
    private final String title;
    private final String additionalInfo;
    /**
     * Resource id of the drawable, not a Drawable object.
     */
    private final int thumbnail;

    public MenuItem(T mode, String title, String additionalInfo, int thumbnail) {
        this.mode = mode;
        this.title = title;
        this.additionalInfo = additionalInfo;
        this.thumbnail = thumbnail;
    }

    public T getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
