/*
 * Holds a fixed table of named int constants, each set from an int literal, so other code can read
 * a value by field name instead of repeating the raw number. Nothing here runs: the class has only
 * public static final int fields, so it keeps no changing state and needs no call order. Each
 * field is a constant expression, so javac copies its value into every class that reads it. A
 * changed number therefore reaches those readers only after they are recompiled.
 */
package pl.melrito.railsmobile.coreprovider;

/**
 * Declared final, so no subclass can add members or shadow these. No constructor is written, so
 * Java still supplies a public no-argument one, but every member is static and is reached through
 * the class name alone.
 */
public final class StringResourceIds
{
    /**
     * Each value is a positive int. The largest, 2131755447 in weightShouldBeGreaterThenZero, is
     * below Integer.MAX_VALUE of 2147483647, so no literal wraps to a negative number. btn_yes and
     * btn_no are listed in the reverse of their numeric order (2131755126 against 2131755122), so
     * use these values only for equality and never rely on their order or spacing.
     */
    public static final int btn_yes = 2131755126;
    public static final int btn_no = 2131755122;
    public static final int btn_back = 2131755110;
    public static final int btn_cancel = 2131755114;
    public static final int btn_save = 2131755125;
    public static final int btn_confirm = 2131755115;


    /**
     * new_traincar holds 2131755230 and new_traction_vehicle holds 2131755229, one apart and in
     * the reverse of their listing. In this upper part of the class, the position of a declaration
     * says nothing about its value.
     */
    public static final int new_traincar = 2131755230;
    public static final int new_traction_vehicle = 2131755229;

    /**
     * Because each field is static, final and set from a literal, any of them can serve as a case
     * label in a switch over an int. Two labels with the same value in one switch would stop that
     * switch from compiling.
     */
    public static final int does_not_have = 2131755155;
    public static final int fromStationIsRequired = 2131755177;
    public static final int toStationIsRequired = 2131755411;
    public static final int label_create_date = 2131755197;
    public static final int text_new = 2131755383;

    /**
     * The IsRequired fields here hold 2131755239, 2131755366 and 2131755257, which follow neither
     * their listing nor their names. Look each one up by name rather than working out a value from
     * its neighbours.
     */
    public static final int ownerIsRequired = 2131755239;
    public static final int seriesIsRequired = 2131755366;
    public static final int productIsRequired = 2131755257;

    /**
     * cargoWeightIsRequired at 2131755128 and locomotiveDriverIsRequired at 2131755204 are
     * unrelated numbers, even though they are declared side by side.
     */
    public static final int cargoWeightIsRequired = 2131755128;
    public static final int locomotiveDriverIsRequired = 2131755204;

    public static final int weightIsRequired = 2131755446;
    public static final int countrycodeIsRequired = 2131755135;

    /**
     * The title_ fields in this group sit between 2131755396 and 2131755408, while the other
     * title_ fields are scattered further down the class. Grouping in the source does not collect
     * every member of a name family in one place.
     */
    public static final int dosenotApply = 2131755157;
    public static final int title_trainCars = 2131755408;
    public static final int title_traction_vehicle = 2131755407;
    public static final int title_products = 2131755401;
    public static final int title_choose_composition = 2131755396;

    /**
     * lenghtIsRequired (2131755200) and lengthShouldBeGreaterThenZero (2131755201) are separate
     * constants for a missing value and for a value that must be positive. Neither is derived from
     * the other, so code that needs both must name each one explicitly. The axis pair works the
     * same way with 2131755054 and 2131755055.
     */
    public static final int brakeTypeIsRequired = 2131755057;
    public static final int brakeWeightIsRequired = 2131755058;
    public static final int axisQtyIsRequired = 2131755054;
    public static final int lenghtIsRequired = 2131755200;
    public static final int lengthShouldBeGreaterThenZero = 2131755201;
    public static final int axisShouldBeGreaterThenZero = 2131755055;

    public static final int vehicle_tractionVehicle = 2131755442;
    public static final int vehicle_trainCar = 2131755443;

    /**
     * weightShouldBeGreaterThenZero, 2131755447, is the largest value in the whole table. It sits
     * far from weightIsRequired at 2131755446 in the listing but is numerically next to it.
     */
    public static final int weightShouldBeGreaterThenZero = 2131755447;
    public static final int cargoWeightIsOverCapacity = 2131755127;
    /**
     * The full and empty brake-weight fields (2131755418 and 2131755417) sit beside
     * traincar_set_brake_weights at 2131755416. None is computed from another, so editing one
     * literal leaves the other two unchanged.
     */
    public static final int traincar_set_brake_weights_full_required = 2131755418;
    public static final int traincar_set_brake_weights_empty_required = 2131755417;
    public static final int traincar_set_brake_weights = 2131755416;

    /**
     * Names are used exactly as spelled. Java field names are case-sensitive, so a reference has
     * to match forms such as enterKpdtNo or stationWithCodenotFound character for character.
     */
    public static final int enterKpdtNo = 2131755161;
    public static final int firstSelectItem = 2131755175;
    /**
     * severalStationsWithCodeFound (2131755367) and stationWithCodenotFound (2131755369) are two
     * distinct values, one apart from 2131755368, which show_mine holds further down.
     */
    public static final int severalStationsWithCodeFound = 2131755367;
    public static final int stationWithCodenotFound = 2131755369;
    public static final int consigmentNotesNotFound = 2131755133;
    public static final int r7NotFound = 2131755272;
    public static final int has = 2131755180;
    public static final int invalidEvn = 2131755196;

    /**
     * This long group mixes unrelated names with no numeric order. For example, add_fault is
     * 2131755048 and the next field, r7_add_trainCars, is 2131755277. Add new fields anywhere, but
     * each needs its own literal.
     */
    public static final int add_fault = 2131755048;
    public static final int r7_add_trainCars = 2131755277;
    public static final int title_incident_vehicle = 2131755399;
    public static final int end_success = 2131755160;
    public static final int lack_of_a_locomotive_number = 2131755198;
    public static final int lack_of_a_traincar_number = 2131755199;
    public static final int find_consignment_note = 2131755171;
    /**
     * app_new_version_available (2131755051) and app_is_not_installed (2131755049) sit close to
     * app_name (2131755050), which is declared much later. The numbers interleave across groups in
     * the source.
     */
    public static final int app_new_version_available = 2131755051;
    public static final int app_is_not_installed = 2131755049;
    /**
     * The rst_ fields span 2131755356 to 2131755362 in mixed order. rst_incident_badDictId and
     * rst_incident_BadVehicleId differ in the case of one letter as well as in the rest of the
     * name, so a reference must match the exact spelling.
     */
    public static final int rst_incident_badDictId = 2131755360;
    public static final int rst_incident_BadVehicleId = 2131755359;
    public static final int rst_usterka_dsat = 2131755362;
    public static final int rst_incident_notValid = 2131755361;
    public static final int rst_defect_category = 2131755356;
    public static final int rst_defect_type = 2131755358;
    public static final int rst_defect_subtype = 2131755357;
    public static final int incident_vehicle_date = 2131755194;
    public static final int incident_vehicle_worker_full_name = 2131755195;
    public static final int no_internet_connection = 2131755235;
    public static final int error_translation_error_message_problem = 2131755165;
    public static final int question_msg_logout = 2131755262;
    public static final int question_msg_exit_and_logout = 2131755261;
    /**
     * locomotive_type_electric and locomotive_type_diesel hold 2131755207 and 2131755206. Likewise
     * no_takeover_locomotive and no_takeover_diesel_locomotive hold 2131755237 and 2131755236,
     * each pair one apart.
     */
    public static final int locomotive_type_electric = 2131755207;
    public static final int locomotive_type_diesel = 2131755206;
    public static final int msg_sending_document = 2131755221;
    public static final int msg_document_saved_for_sending = 2131755215;
    public static final int no_takeover_locomotive = 2131755237;
    public static final int no_takeover_diesel_locomotive = 2131755236;
    public static final int print_cancel = 2131755255;
    public static final int r7_find_panel = 2131755282;
    public static final int hint_find_consignment_note = 2131755183;
    /**
     * abc_capital_off and abc_capital_on (2131755015 and 2131755016) are declared here rather than
     * with the other abc_ fields. They fill exactly the gap that the lower abc_ run leaves between
     * 2131755014 and 2131755017.
     */
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int dont_found_open_tol_document = 2131755156;
    public static final int found_two_opened_tol_documents = 2131755176;
    /**
     * The document_type_ fields are split between this group (2131755152, 2131755153 and, at the
     * vehicle-exclusion entry, 2131755154) and document_type_hol at 2131755151 further down.
     * Together they form four consecutive values.
     */
    public static final int document_type_p1review = 2131755152;
    public static final int document_no = 2131755145;
    public static final int document_status = 2131755150;
    public static final int document_type_tol = 2131755153;
    public static final int tol_take_over_date = 2131755412;
    public static final int grand_number = 2131755179;
    /**
     * The vehicle_ fields from here run between 2131755429 and 2131755445 in mixed order. The
     * remaining ones, vehicle_statusEquipment and vehicle_statusVehicle, are declared at the end
     * of the class.
     */
    public static final int vehicle_evn = 2131755430;
    public static final int vehicle_owner = 2131755436;
    public static final int vehicle_series_type = 2131755437;
    public static final int vehicle_isAuthorised = 2131755433;
    public static final int vehicle_keeper = 2131755434;
    public static final int vehicle_book = 2131755429;
    public static final int vehicle_tractionType = 2131755441;
    public static final int vehicle_type = 2131755444;
    public static final int vehicle_user = 2131755445;
    public static final int vehicle_statusInspection = 2131755439;
    public static final int vehicle_identificationNumber = 2131755431;
    public static final int vehicle_inventoryNumber = 2131755432;
    public static final int vehicle_nextReview = 2131755435;
    public static final int document_type_vehicleexclusion = 2131755154;
    public static final int details = 2131755142;
    public static final int app_name = 2131755050;
    /**
     * The six defect_ fields hold consecutive values from 2131755136 to 2131755141, although
     * defect_request_no, the first listed, is 2131755137 rather than the lowest.
     */
    public static final int defect_request_no = 2131755137;
    public static final int defect_date = 2131755136;
    public static final int defect_workshop_name = 2131755140;
    public static final int defect_workshop_type = 2131755141;
    public static final int defect_type = 2131755138;
    public static final int defect_type_details = 2131755139;
    public static final int title_exclusion_positions = 2131755398;
    public static final int title_P1reviews = 2131755389;
    /**
     * error_server_communication at 2131755164 sits near error_translation_error_message_problem
     * (2131755165) and error_details_title (2131755163), which are declared elsewhere in the
     * class.
     */
    public static final int error_server_communication = 2131755164;
    public static final int hint_find_from_date = 2131755184;
    public static final int hint_find_to_date = 2131755189;
    public static final int hint_not_selected = 2131755192;
    public static final int hint_incident_vehicle_description = 2131755191;

    /**
     * From this field to the end of the class, each value is larger than the one before it. This
     * run starts at 2131755009 and ends at 2131755440, so when adding a field here, keeping that
     * order means choosing a value that fits between its neighbours.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_font_family_body_1_material = 2131755017;
    public static final int abc_font_family_body_2_material = 2131755018;
    public static final int abc_font_family_button_material = 2131755019;
    public static final int abc_font_family_caption_material = 2131755020;
    public static final int abc_font_family_display_1_material = 2131755021;
    public static final int abc_font_family_display_2_material = 2131755022;
    public static final int abc_font_family_display_3_material = 2131755023;
    public static final int abc_font_family_display_4_material = 2131755024;
    public static final int abc_font_family_headline_material = 2131755025;
    public static final int abc_font_family_menu_material = 2131755026;
    public static final int abc_font_family_subhead_material = 2131755027;
    public static final int abc_font_family_title_material = 2131755028;
    /**
     * The shortcut-label fields run from 2131755029 to 2131755038 with no gaps, one value for each
     * of the ten names in order.
     */
    public static final int abc_menu_alt_shortcut_label = 2131755029;
    public static final int abc_menu_ctrl_shortcut_label = 2131755030;
    public static final int abc_menu_delete_shortcut_label = 2131755031;
    public static final int abc_menu_enter_shortcut_label = 2131755032;
    public static final int abc_menu_function_shortcut_label = 2131755033;
    public static final int abc_menu_meta_shortcut_label = 2131755034;
    public static final int abc_menu_shift_shortcut_label = 2131755035;
    public static final int abc_menu_space_shortcut_label = 2131755036;
    public static final int abc_menu_sym_shortcut_label = 2131755037;
    public static final int abc_prepend_shortcut_label = 2131755038;
    public static final int abc_search_hint = 2131755039;
    public static final int abc_searchview_description_clear = 2131755040;
    public static final int abc_searchview_description_query = 2131755041;
    public static final int abc_searchview_description_search = 2131755042;
    public static final int abc_searchview_description_submit = 2131755043;
    public static final int abc_searchview_description_voice = 2131755044;
    public static final int abc_shareactionprovider_share_with = 2131755045;
    public static final int abc_shareactionprovider_share_with_application = 2131755046;
    public static final int abc_toolbar_collapse_description = 2131755047;
    public static final int appbar_scrolling_view_behavior = 2131755052;
    public static final int bottom_sheet_behavior = 2131755056;
    /**
     * The btn_ fields in this run go from 2131755107 to 2131755121. Their gaps at 2131755110,
     * 2131755114 and 2131755115 are held by btn_back, btn_cancel and btn_confirm at the top of the
     * class.
     */
    public static final int btn_actions = 2131755107;
    public static final int btn_add = 2131755108;
    public static final int btn_add_next = 2131755109;
    public static final int btn_delete = 2131755116;
    public static final int btn_download = 2131755117;
    public static final int btn_fixed = 2131755118;
    public static final int btn_incident_vehicle = 2131755119;
    public static final int btn_incident_vehicle_list = 2131755120;
    public static final int btn_incident_vehicle_my_list = 2131755121;
    public static final int character_counter_content_description = 2131755129;
    public static final int character_counter_pattern = 2131755130;
    public static final int circumstance_not_changed_warning = 2131755131;
    public static final int close = 2131755132;
    public static final int document_add_by = 2131755143;
    public static final int document_from_day = 2131755144;
    public static final int document_r25_arrivalDate = 2131755146;
    public static final int document_r25_deliveryDate = 2131755147;
    public static final int document_r25_deliveryPoint = 2131755148;
    public static final int document_r25_station = 2131755149;
    public static final int document_type_hol = 2131755151;
    public static final int drawer_close = 2131755158;
    public static final int drawer_open = 2131755159;
    public static final int error_details_title = 2131755163;
    public static final int fab_transformation_scrim_behavior = 2131755168;
    public static final int fab_transformation_sheet_behavior = 2131755169;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755182;
    public static final int hint_search = 2131755193;
    /**
     * loadCapacityIsRequired and loadCapacityShouldBeGreaterThanZero are 2131755202 and
     * 2131755203. This follows the same required/greater-than-zero pairing as the tare-weight
     * fields at 2131755374 and 2131755375.
     */
    public static final int loadCapacityIsRequired = 2131755202;
    public static final int loadCapacityShouldBeGreaterThanZero = 2131755203;
    public static final int msg_please_wait = 2131755219;
    public static final int mtrl_chip_close_icon_content_description = 2131755222;
    /**
     * The six nav_item_ fields take the consecutive values 2131755223 to 2131755228.
     */
    public static final int nav_item_application_state = 2131755223;
    public static final int nav_item_buffer = 2131755224;
    public static final int nav_item_exit = 2131755225;
    public static final int nav_item_home = 2131755226;
    public static final int nav_item_logout = 2131755227;
    public static final int nav_item_synchronization = 2131755228;
    public static final int next = 2131755231;
    public static final int no_default_diesel_locomotive = 2131755233;
    public static final int no_default_locomotive = 2131755234;
    public static final int p1List = 2131755240;
    public static final int password_toggle_content_description = 2131755245;
    public static final int path_password_eye = 2131755246;
    public static final int path_password_eye_mask_strike_through = 2131755247;
    public static final int path_password_eye_mask_visible = 2131755248;
    public static final int path_password_strike_through = 2131755249;
    public static final int prev = 2131755254;
    public static final int question_msg_synchronize = 2131755263;
    /**
     * The seven r25_validation_ fields take 2131755264 to 2131755270 in order, and
     * r27_validation_deliveryPoint follows directly at 2131755271.
     */
    public static final int r25_validation_arrivalDate = 2131755264;
    public static final int r25_validation_deliveryDate = 2131755265;
    public static final int r25_validation_deliveryPoint = 2131755266;
    public static final int r25_validation_r7 = 2131755267;
    public static final int r25_validation_station = 2131755268;
    public static final int r25_validation_valid = 2131755269;
    public static final int r25_validation_wagons = 2131755270;
    public static final int r27_validation_deliveryPoint = 2131755271;
    public static final int r7_addPassiveLocomotive = 2131755273;
    public static final int r7_addTractionVehicle = 2131755274;
    public static final int r7_additionalWorkers = 2131755278;
    public static final int r7_edit_passiveLocomotive = 2131755280;
    public static final int r7_edit_trainCars = 2131755281;
    /**
     * The five r7_start_details fields are consecutive, 2131755311 to 2131755315.
     */
    public static final int r7_start_details = 2131755311;
    public static final int r7_start_details_journal_no = 2131755312;
    public static final int r7_start_details_kpdt = 2131755313;
    public static final int r7_start_details_kpdt_required = 2131755314;
    public static final int r7_start_details_traffic_dispatcher = 2131755315;
    public static final int r7_trainedWorkers = 2131755329;
    /**
     * The r7_vehicle_ run covers 23 fields with the 23 consecutive values from 2131755331 to
     * 2131755353. Inserting a field inside it would break that run unless the literals after it
     * were renumbered too.
     */
    public static final int r7_vehicle_add = 2131755331;
    public static final int r7_vehicle_auditor = 2131755332;
    public static final int r7_vehicle_axis_qty = 2131755333;
    public static final int r7_vehicle_brake_type = 2131755334;
    public static final int r7_vehicle_brake_weight = 2131755335;
    public static final int r7_vehicle_brake_weight_empty = 2131755336;
    public static final int r7_vehicle_brake_weight_full = 2131755337;
    public static final int r7_vehicle_cancel = 2131755338;
    public static final int r7_vehicle_cargo_weight = 2131755339;
    public static final int r7_vehicle_comments = 2131755340;
    public static final int r7_vehicle_consignment_note = 2131755341;
    public static final int r7_vehicle_country_code = 2131755342;
    public static final int r7_vehicle_external_auditor = 2131755343;
    public static final int r7_vehicle_from_station = 2131755344;
    public static final int r7_vehicle_length = 2131755345;
    public static final int r7_vehicle_locomotive_driver = 2131755346;
    public static final int r7_vehicle_owner = 2131755347;
    public static final int r7_vehicle_product = 2131755348;
    public static final int r7_vehicle_series = 2131755349;
    public static final int r7_vehicle_staff = 2131755350;
    public static final int r7_vehicle_to_station = 2131755351;
    public static final int r7_vehicle_type = 2131755352;
    public static final int r7_vehicle_weight = 2131755353;
    /**
     * search_menu_title (2131755363) and select_defect_location (2131755365) skip 2131755364, a
     * value no field in the class uses.
     */
    public static final int search_menu_title = 2131755363;
    public static final int select_defect_location = 2131755365;
    public static final int show_mine = 2131755368;
    public static final int status_bar_notification_info_overflow = 2131755370;
    public static final int tareWeightIsRequired = 2131755374;
    public static final int tareWeightShouldBeGreaterThanZero = 2131755375;
    /**
     * The text_ fields run from 2131755376 to 2131755388 with gaps at 2131755380, 2131755381,
     * 2131755383 and 2131755384. Of these, only 2131755383 is used, by text_new above.
     */
    public static final int text_choose = 2131755376;
    public static final int text_choose_consignment_note = 2131755377;
    public static final int text_confirm_text = 2131755378;
    public static final int text_enter_grand_no_or_generate = 2131755379;
    public static final int text_generate_new = 2131755382;
    public static final int text_pin = 2131755385;
    public static final int text_search = 2131755387;
    public static final int text_worker = 2131755388;
    public static final int title_activity_defect_details = 2131755390;
    public static final int title_consignment_note = 2131755397;
    public static final int title_incident_vehicle_list = 2131755400;
    public static final int title_r7DocumentMenu = 2131755402;
    public static final int title_vechiclesInfo = 2131755410;
    public static final int train_schedules = 2131755414;
    public static final int typeIsRequired = 2131755419;
    /**
     * validation_fill_all_required_fields is 2131755420 and the four traction-vehicle and
     * train-car checks follow at 2131755424 to 2131755427. The values 2131755421 to 2131755423 are
     * not used by any field here.
     */
    public static final int validation_fill_all_required_fields = 2131755420;
    public static final int validation_traction_vehicle_already_in_r7_document = 2131755424;
    public static final int validation_traction_vehicle_not_selected = 2131755425;
    public static final int validation_train_car_already_in_r7_document = 2131755426;
    public static final int validation_train_car_not_selected = 2131755427;
    /**
     * vehicle_statusEquipment (2131755438) and vehicle_statusVehicle (2131755440) close the
     * increasing run. They surround vehicle_statusInspection at 2131755439, which is declared in
     * the earlier vehicle_ group.
     */
    public static final int vehicle_statusEquipment = 2131755438;
    public static final int vehicle_statusVehicle = 2131755440;
}
