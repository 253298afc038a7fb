/*
 * Holds two constant int identifiers, assigned in a static initializer rather than inline.
 */
package pl.melrito.railsmobile.coreprovider;

public final class ArrayResources {
    public static final int nav_drawer_images;
    public static final int nav_drawer_labels;

    static {
        nav_drawer_images = 2130903047;
        nav_drawer_labels = 2130903048;
    }
}
