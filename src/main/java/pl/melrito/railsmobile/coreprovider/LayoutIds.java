/*
 * Collects the layout resource ids of the imported R class as public int constants under their
 * resource names. Code in coreprovider inflates a layout through LayoutIds without importing R
 * itself, and each field only copies the R value of the same name.
 */
package pl.melrito.railsmobile.coreprovider;

import pl.melrito.railsmobile.mrailsdocpe.R;

/**
 * Layout resources of the library, named as the code names them.
 */
public final class LayoutIds {
    /**
     * Each value equals the R.layout field of the same name, and a name with no such layout
     * resource will not compile.
     */
    public static final int activity_base = R.layout.activity_base;
    public static final int activity_base_menu = R.layout.activity_base_menu;
    public static final int fragment_navigation_drawer = R.layout.fragment_navigation_drawer;
    public static final int activity_documentation = R.layout.activity_documentation;
    public static final int activity_vehicle = R.layout.activity_vehicle;
    public static final int vehicle_document_list_row = R.layout.vehicle_document_list_row;
    public static final int activity_vehicle_defect = R.layout.activity_vehicle_defect;
    public static final int defect_list_item_row = R.layout.defect_list_item_row;
    public static final int activity_defect_details = R.layout.activity_defect_details;
    public static final int multimodule_activity_incident_vehicle_list = R.layout.multimodule_activity_incident_vehicle_list;
    public static final int multimodule_incident_vehicle_list_row = R.layout.multimodule_incident_vehicle_list_row;
    public static final int multimodule_fragment_incident_vehicle_list = R.layout.multimodule_fragment_incident_vehicle_list;
    public static final int multimodule_activity_incident_vehicle = R.layout.multimodule_activity_incident_vehicle;
    public static final int activity_traction_vehicle_base = R.layout.activity_traction_vehicle_base;
    public static final int activity_train_car_base = R.layout.activity_train_car_base;
    public static final int fragment_set_traincar_brake_weights = R.layout.fragment_set_traincar_brake_weights;
    public static final int list_row_locomotive_dialog = R.layout.list_row_locomotive_dialog;
    /**
     * Row of the side drawer, inflated by NavDrawerAdapter, which needs title and icon views in
     * it.
     */
    public static final int nav_drawer_row = R.layout.nav_drawer_row;
    /**
     * Card inflated by CardRecyclerAdapter, whose CardViewHolder looks up title, additionalInfo
     * and thumbnail in it.
     */
    public static final int menu_card = R.layout.menu_card;
    public static final int fragment_dialog_choose_dictionary = R.layout.fragment_dialog_choose_dictionary;
    public static final int fragment_check_for_confirmation_dialog = R.layout.fragment_check_for_confirmation_dialog;
    public static final int activity_choose_composition = R.layout.activity_choose_composition;
    /**
     * Row used by ActionArrayAdapter, which writes into its ID, title and subtitle1 text views.
     */
    public static final int list_row = R.layout.list_row;
    public static final int activity_find_or_choose = R.layout.activity_find_or_choose;
}
