/*
 * Holds menu identifiers 2131558400 to 2131558402, rising in alphabetical name order.
 */
package pl.melrito.railsmobile.coreprovider;

public final class MenuIds {

    public static final int main = 2131558400;
    public static final int refresh_menu = 2131558402;
    public static final int print_menu = 2131558401;
}
