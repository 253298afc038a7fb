package pl.melrito.railsmobile.coreprovider;

import pl.melrito.railsmobile.mrailsdocpe.R;

/**
 * Layout resources of the library, named as the code names them.
 */
public final class LayoutIds {
    public static final int activity_base = R.layout.activity_base;
    public static final int activity_base_menu = R.layout.activity_base_menu;
    public static final int fragment_navigation_drawer = R.layout.fragment_navigation_drawer;
    public static final int activity_documentation = R.layout.activity_documentation;
    public static final int nav_drawer_row = R.layout.nav_drawer_row;
    public static final int menu_card = R.layout.menu_card;
    public static final int activity_find_or_choose = R.layout.activity_find_or_choose;
}
