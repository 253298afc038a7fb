/*
 * Gives fixed int identifiers to named icons as compile-time constants that javac copies into
 * reading classes. The 19 values fill every number from 2131623937 to 2131623955 once, in
 * alphabetical name order, and none matches a DrawableIds or MenuIds value.
 */
package pl.melrito.railsmobile.coreprovider;

public final class IconIds {

    public static final int ic_menu_items_offline_mode = 2131623937;
    public static final int ic_menu_items_online_mode = 2131623938;

    /**
     * Declaration order differs from value order: ic_vehicle_parking1 is lowest at 2131623944.
     */
    public static final int ic_vehicle_state_active = 2131623945;
    public static final int ic_vehicle_state_inactive = 2131623948;
    public static final int ic_vehicle_state_to_conservation = 2131623950;
    public static final int ic_vehicle_state_in_conservation = 2131623946;
    public static final int ic_vehicle_state_to_exploitation = 2131623951;
    public static final int ic_vehicle_state_in_exploitation = 2131623947;
    public static final int ic_vehicle_state_to_repairing = 2131623952;
    public static final int ic_vehicle_state_traffic_hazard = 2131623953;
    public static final int ic_vehicle_state_parking2 = 2131623949;
    public static final int ic_vehicle_parking1 = 2131623944;

    public static final int ic_warrning = 2131623954;
    public static final int icon_action_info = 2131623955;

    public static final int ic_request_type_defect = 2131623940;
    public static final int ic_request_type_inspection = 2131623942;
    public static final int ic_request_type_exploitation = 2131623941;
    public static final int ic_request_type_conservation = 2131623939;
    public static final int ic_request_type_repairing = 2131623943;
}
