/*
 * Gathers a large set of named int constants in one final class so that other code can refer to
 * each number by name instead of by its literal. Every field is public, static and final with a
 * literal initializer, which makes each one a compile-time constant. The compiler copies the
 * number into any class that reads it, reading one never triggers initialization of this class,
 * and each can serve as a case label in a switch. The fields fall into two runs. The first run,
 * ending at wrap_content, mostly climbs in value. The second run, starting at FragmentContainer,
 * restarts lower, so related names often sit far apart in the text.
 */
package pl.melrito.railsmobile.coreprovider;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance would carry
 * no state because every field is static, and final only stops subclassing. Because the values are
 * copied into reading classes at compile time, changing a number here does not reach already
 * compiled readers until they are recompiled too.
 */
public final class ViewIds {
    /**
     * ID is the name exactly as declared. FragmentContainer, at the start of the second run, holds
     * 2131296259, one below this value. The numbers 2131296261 to 2131296263 appear nowhere in the
     * class, so the values are not one contiguous range and a new constant's number cannot be
     * inferred from its neighbours.
     */
    public static final int ID = 2131296260;
    public static final int actionBtn = 2131296264;
    public static final int action_bar = 2131296265;
    public static final int action_bar_activity_content = 2131296266;
    public static final int action_bar_container = 2131296267;
    public static final int action_bar_root = 2131296268;
    public static final int action_bar_spinner = 2131296269;
    public static final int action_bar_subtitle = 2131296270;
    public static final int action_bar_title = 2131296271;
    public static final int action_container = 2131296273;
    public static final int action_context_bar = 2131296274;
    public static final int action_divider = 2131296275;
    public static final int action_image = 2131296276;
    public static final int action_menu_divider = 2131296277;
    public static final int action_menu_presenter = 2131296278;
    public static final int action_mode_bar = 2131296279;
    public static final int action_mode_bar_stub = 2131296280;
    public static final int action_mode_close_button = 2131296281;
    public static final int action_text = 2131296282;
    public static final int actions = 2131296283;
    public static final int activity_chooser_view_content = 2131296285;
    public static final int activity_content_wrapper = 2131296287;
    public static final int activity_defect_details = 2131296288;
    public static final int activity_system_info = 2131296290;
    public static final int activity_train_car = 2131296291;
    public static final int add = 2131296292;
    public static final int alertTitle = 2131296297;
    public static final int async = 2131296300;
    public static final int auto = 2131296301;
    public static final int bevel = 2131296305;
    public static final int blocking = 2131296306;
    public static final int bottom = 2131296307;

    /**
     * The jump from bottom (2131296307) to this value (2131296349) is 42. The btn_ constants of
     * the second run, from btn_add_incident_vehicle at 2131296311 to
     * btn_wcp_dialog_r7Document_startDate_clear at 2131296348, sit inside that jump, the last of
     * them directly below this one.
     */
    public static final int btn_wcp_r7Document_clear = 2131296349;
    public static final int butt = 2131296350;
    public static final int buttonPanel = 2131296351;

    public static final int buttons = 2131296353;
    public static final int card_view = 2131296354;

    public static final int center = 2131296359;
    public static final int checkbox = 2131296363;
    public static final int checkboxes = 2131296366;

    public static final int chronometer = 2131296368;
    public static final int container = 2131296381;
    public static final int content = 2131296382;
    public static final int contentPanel = 2131296383;
    public static final int coordinator = 2131296385;
    public static final int custom = 2131296387;
    public static final int customPanel = 2131296388;
    public static final int decor_content_parent = 2131296390;
    public static final int default_activity_button = 2131296391;
    /**
     * defectDateTableRow and defectDateTextView hold consecutive numbers, 2131296392 and
     * 2131296393. The sequence continues in the second run with defectType at 2131296394,
     * defectTypeDetail at 2131296395 and defectTypeDetailTextView at 2131296396, before
     * defectTypeTableRow on the next line at 2131296397.
     */
    public static final int defectDateTableRow = 2131296392;
    public static final int defectDateTextView = 2131296393;
    /**
     * defectTypeTableRow is a separate constant from defect_type (2131296401), sp_defect_type,
     * til_defect_type, ll_defect_type and tv_defect_type_label. Names that differ only by case or
     * underscores hold separate values, so a reference must use the exact spelling.
     */
    public static final int defectTypeTableRow = 2131296397;
    public static final int defectTypeTextView = 2131296398;
    public static final int design_bottom_sheet = 2131296403;
    public static final int design_menu_item_action_area = 2131296404;
    public static final int design_menu_item_action_area_stub = 2131296405;
    public static final int design_menu_item_text = 2131296406;
    public static final int design_navigation_view = 2131296407;

    /**
     * Spelled dispacherTableRow as declared. dispatcher (2131296413) in the second run and
     * dispatcherTextView (2131296414) use the other spelling, and the three values run
     * consecutively from 2131296412, so a search on one spelling misses this field.
     */
    public static final int dispacherTableRow = 2131296412;

    public static final int dispatcherTextView = 2131296414;

    public static final int dummyView = 2131296426;
    /**
     * ecm (2131296427, second run), ecmTableRow and ecmTextView hold three consecutive values with
     * the bare name declared apart from the other two. The evn group splits the same way:
     * evnTableRow (2131296442) is here, while evn (2131296441) and evnTextView (2131296443) are in
     * the second run.
     */
    public static final int ecmTableRow = 2131296428;
    public static final int ecmTextView = 2131296429;
    public static final int edit_query = 2131296430;

    public static final int end = 2131296431;

    /**
     * equipmentStatusTableRow sits one above equipmentStatusNameTextView (2131296435) from the
     * second run. statusEquipment (2131296809) and statusEquipmentTextView (2131296810) are a
     * separate pair with a similar name.
     */
    public static final int equipmentStatusTableRow = 2131296436;
    public static final int et_input_find = 2131296437;
    public static final int et_kpdt_number = 2131296438;
    /**
     * The start-date field is named with dialog_input, while its end-date partner on the next line
     * uses dialog_r7Document. Among the matching til_ constants, the end-date one holds 2131296847
     * and the start-date one 2131296848, so their order is the reverse of the et_ pair.
     */
    public static final int et_wcp_dialog_input_startDate = 2131296439;
    public static final int et_wcp_dialog_r7Document_endDate = 2131296440;

    public static final int evnTableRow = 2131296442;

    public static final int expand_activities_button = 2131296445;
    public static final int expanded_menu = 2131296446;
    public static final int fab_wcp_r7Document_find = 2131296447;
    public static final int fill = 2131296448;
    public static final int filled = 2131296451;
    public static final int fixed = 2131296456;
    public static final int forever = 2131296457;

    public static final int ghost_view = 2131296462;

    public static final int group_divider = 2131296465;

    public static final int home = 2131296468;
    public static final int icon = 2131296470;
    public static final int icon_group = 2131296471;

    /**
     * identificationNoTextView (2131296473) comes below identificationTableRow (2131296474), and
     * identificationNo in the second run holds 2131296472. The TextView constant carries the No
     * suffix while the row constant does not.
     */
    public static final int identificationNoTextView = 2131296473;
    public static final int identificationTableRow = 2131296474;
    public static final int imageView = 2131296477;
    public static final int incidentLayout = 2131296480;
    public static final int info = 2131296486;
    /**
     * input_layout is a separate constant from the many input_layout_ fields. The second run
     * declares input_layout_brake_weight at 2131296536, one below input_layout_brake_weight_empty
     * and two below input_layout_brake_weight_full. This mirrors input_brake_weight,
     * input_brake_weight_empty and input_brake_weight_full at 2131296492 to 2131296494.
     */
    public static final int input_layout = 2131296530;
    public static final int input_layout_brake_weight_empty = 2131296537;
    public static final int input_layout_brake_weight_full = 2131296538;
    /**
     * input_layout_cnDateFrom, input_layout_cnDateTo and input_layout_cnNo (2131296541 to
     * 2131296543) pair with input_cnDateFrom, input_cnDateTo and input_cnNo in the second run.
     * Each of those is followed by a _clear constant one higher, for example input_cnNo at
     * 2131296501 and input_cnNo_clear at 2131296502.
     */
    public static final int input_layout_cnDateFrom = 2131296541;
    public static final int input_layout_cnDateTo = 2131296542;
    public static final int input_layout_cnNo = 2131296543;
    public static final int input_layout_fuel_date = 2131296555;
    public static final int input_layout_fuel_quantity = 2131296556;
    public static final int input_layout_locomotives = 2131296562;
    public static final int input_layout_worker_pin = 2131296597;
    public static final int input_layout_worker_spinner = 2131296598;

    public static final int inspectionStatusTableRow = 2131296639;

    /**
     * inventoryNo (2131296640, second run), inventoryNoTextView and inventoryTableRow give three
     * consecutive values. Here the TextView constant holds the lower number of the two, the
     * reverse of the defectDate pair.
     */
    public static final int inventoryNoTextView = 2131296641;
    public static final int inventoryTableRow = 2131296642;

    /**
     * isAuthorised (2131296644), isAuthorisedStatusNameTextView (2131296645) and
     * isAuthorisedTableRow (2131296646) are all declared in the second run. That leaves
     * isAuthorisedTextView at 2131296647 as the only one of the four in this run.
     */
    public static final int isAuthorisedTextView = 2131296647;
    public static final int italic = 2131296650;

    public static final int item_touch_helper_previous_elevation = 2131296651;
    public static final int labeled = 2131296660;
    public static final int largeLabel = 2131296661;
    public static final int layout = 2131296663;
    public static final int left = 2131296664;
    public static final int line1 = 2131296665;
    public static final int line3 = 2131296666;
    public static final int listMode = 2131296668;
    public static final int list_item = 2131296669;
    public static final int ll_defect_type = 2131296670;
    public static final int ll_defects_subtype = 2131296672;
    public static final int main_content = 2131296673;
    public static final int main_content_top_button = 2131296674;
    public static final int masked = 2131296675;
    public static final int menu_print = 2131296677;
    public static final int menu_refresh = 2131296678;
    public static final int message = 2131296679;
    public static final int mini = 2131296681;
    public static final int miter = 2131296682;
    public static final int mtrl_child_content_container = 2131296683;
    public static final int mtrl_internal_children_alpha_tag = 2131296684;
    public static final int multiply = 2131296685;
    public static final int names = 2131296686;
    public static final int nav_header_avatar_layout = 2131296688;
    public static final int nav_header_container = 2131296689;
    public static final int navigation_header_container = 2131296690;
    /**
     * nextReviewTableRow (2131296692) and nextReviewTextView (2131296693) are followed by
     * nextReviewView at 2131296694 in the second run.
     */
    public static final int nextReviewTableRow = 2131296692;
    public static final int nextReviewTextView = 2131296693;
    public static final int none = 2131296696;
    public static final int normal = 2131296697;
    public static final int notification_background = 2131296698;
    public static final int notification_main_column = 2131296699;
    public static final int notification_main_column_container = 2131296700;
    public static final int outline = 2131296701;
    /**
     * ownerTableRow and ownerTextView hold 2131296704 and 2131296705. owner in the second run
     * holds 2131296702, and 2131296703 appears nowhere in the class, so this group is not
     * contiguous.
     */
    public static final int ownerTableRow = 2131296704;
    public static final int ownerTextView = 2131296705;
    public static final int parallax = 2131296712;
    public static final int parentPanel = 2131296714;
    public static final int parent_matrix = 2131296715;
    public static final int pin = 2131296717;
    public static final int progress_circular = 2131296734;
    public static final int progress_horizontal = 2131296735;
    public static final int r7StartDetailsDispatcher = 2131296737;
    public static final int r7StartDetailsJournalNo = 2131296738;
    public static final int r7StartDetailsKpdtNo = 2131296739;
    public static final int radio = 2131296743;
    public static final int radio_group = 2131296744;
    public static final int radio_kpdt_manual = 2131296745;
    public static final int radio_kpdt_remote = 2131296746;
    public static final int recycler_view = 2131296747;
    public static final int relativeLayout = 2131296748;

    /**
     * requestNo (2131296749) in the second run sits directly below requestNoTableRow and
     * requestNoTextView, giving three consecutive values.
     */
    public static final int requestNoTableRow = 2131296750;
    public static final int requestNoTextView = 2131296751;
    public static final int right = 2131296752;
    public static final int right_icon = 2131296753;
    public static final int right_side = 2131296754;
    public static final int rl_kpdt_dialog_input_endDate = 2131296755;
    public static final int rl_kpdt_dialog_input_name = 2131296756;
    public static final int rl_kpdt_dialog_input_startDate = 2131296757;
    public static final int rl_kpdt_number = 2131296758;
    public static final int rl_radio_group = 2131296759;
    public static final int round = 2131296760;
    public static final int save_image_matrix = 2131296762;
    public static final int save_non_transition_alpha = 2131296763;
    public static final int save_scale_type = 2131296764;
    public static final int screen = 2131296765;
    public static final int scrollIndicatorDown = 2131296767;
    public static final int scrollIndicatorUp = 2131296768;
    public static final int scrollView = 2131296769;
    public static final int scrollable = 2131296770;
    public static final int search_badge = 2131296771;
    public static final int search_bar = 2131296772;
    public static final int search_button = 2131296773;
    public static final int search_close_btn = 2131296774;
    public static final int search_edit_frame = 2131296775;
    public static final int search_go_btn = 2131296776;
    public static final int search_mag_icon = 2131296777;
    public static final int search_plate = 2131296778;
    public static final int search_src_text = 2131296779;
    public static final int search_voice_btn = 2131296780;
    public static final int select_dialog_listview = 2131296781;
    public static final int selected = 2131296782;
    public static final int selected_locomotive = 2131296783;
    public static final int selected_vehicle = 2131296784;

    /**
     * seriesType (2131296785) and seriesTypeTableRow (2131296786) are both declared in the second
     * run, directly below this value.
     */
    public static final int seriesTypeTextView = 2131296787;
    public static final int shortcut = 2131296788;
    public static final int smallLabel = 2131296792;
    public static final int snackbar_action = 2131296793;
    public static final int snackbar_text = 2131296794;

    public static final int spacer = 2131296799;
    public static final int split_action_bar = 2131296800;

    public static final int square = 2131296803;
    public static final int src_atop = 2131296804;
    public static final int src_in = 2131296805;
    public static final int src_over = 2131296806;
    public static final int start = 2131296808;

    /**
     * The status names alternate in value: statusEquipment 2131296809, statusEquipmentTextView
     * 2131296810, statusInspection 2131296811, statusInspectionTextView 2131296812, statusVehicle
     * 2131296813, statusVehicleTextView 2131296814. The bare names are in the second run, and each
     * TextView name here is one higher than its partner.
     */
    public static final int statusEquipmentTextView = 2131296810;

    public static final int statusInspectionTextView = 2131296812;

    public static final int statusVehicleTextView = 2131296814;
    public static final int stretch = 2131296815;
    public static final int stroke = 2131296817;

    public static final int submenuarrow = 2131296818;
    public static final int submit_area = 2131296819;

    public static final int subtitle3 = 2131296822;
    public static final int subtitle4 = 2131296823;

    public static final int tabMode = 2131296827;
    public static final int tabs = 2131296828;
    public static final int tag_transition_group = 2131296829;
    public static final int tag_unhandled_key_event_manager = 2131296830;
    public static final int tag_unhandled_key_listeners = 2131296831;
    public static final int text = 2131296834;
    public static final int text2 = 2131296835;
    public static final int textSpacerNoButtons = 2131296836;
    public static final int textSpacerNoTitle = 2131296837;
    public static final int text_input_password_toggle = 2131296839;
    public static final int textinput_counter = 2131296840;
    public static final int textinput_error = 2131296841;
    public static final int textinput_helper_text = 2131296842;
    public static final int til_defect_subtype = 2131296844;
    public static final int til_defect_type = 2131296845;
    public static final int til_kpdt_number = 2131296846;
    public static final int til_wcp_dialog_r7Document_endDate = 2131296847;
    public static final int til_wcp_dialog_r7Document_startDate = 2131296848;
    public static final int til_wcp_r7Document_find = 2131296849;
    public static final int time = 2131296850;

    public static final int titleDividerNoCustom = 2131296853;

    public static final int title_template = 2131296857;
    public static final int top = 2131296861;
    public static final int topPanel = 2131296862;
    public static final int touch_outside = 2131296863;

    /**
     * tractionType (2131296865), tractionTypeTableRow and tractionTypeTextView run consecutively
     * in bare, TableRow, TextView order. The same order holds for type, typeTableRow and
     * typeTextView (2131296895 to 2131296897) and for user, userTableRow and userTextView
     * (2131296902 to 2131296904).
     */
    public static final int tractionTypeTableRow = 2131296866;
    public static final int tractionTypeTextView = 2131296867;

    public static final int transition_current_scene = 2131296888;
    public static final int transition_layout_save = 2131296889;
    public static final int transition_position = 2131296890;
    public static final int transition_scene_layoutid_cache = 2131296891;
    public static final int transition_transform = 2131296892;

    public static final int typeTableRow = 2131296896;
    public static final int typeTextView = 2131296897;
    public static final int uniform = 2131296898;
    public static final int unlabeled = 2131296899;

    public static final int up = 2131296900;

    public static final int userTableRow = 2131296903;
    public static final int userTextView = 2131296904;
    /**
     * vehicleDocumentsLabelNone (2131296906), this row (2131296907), vehicleDocumentsLayout
     * (2131296908) and vehicleDocumentsRecyclerView (2131296909) are consecutive. The
     * vehicleIncidents group continues straight on from 2131296910 to 2131296912, with only the
     * LabelTableRow constants in this run.
     */
    public static final int vehicleDocumentsLabelTableRow = 2131296907;

    public static final int vehicleIncidentsLabelTableRow = 2131296911;

    /**
     * vehicleStatusTableRow and vehicleStatusNameTextView (2131296913) are a different pair from
     * statusVehicle and statusVehicleTextView at 2131296813 and 2131296814, despite the shared
     * words.
     */
    public static final int vehicleStatusTableRow = 2131296914;
    public static final int view_offset_helper = 2131296915;
    public static final int visible = 2131296916;
    public static final int workerLayout = 2131296920;

    /**
     * workshopName, workshopNameTableRow and workshopNameTextView hold 2131296921 to 2131296923,
     * and the workshopType trio continues at 2131296924 to 2131296926. That makes six consecutive
     * values, with the bare names in the second run.
     */
    public static final int workshopNameTableRow = 2131296922;
    public static final int workshopNameTextView = 2131296923;

    public static final int workshopTypeTableRow = 2131296925;
    public static final int workshopTypeTextView = 2131296926;
    /**
     * wrap_content holds 2131296928, the largest value in the class. Integer.MAX_VALUE is
     * 2147483647, so int arithmetic that adds more than 16186719 to it wraps to a negative number.
     */
    public static final int wrap_content = 2131296928;
    /**
     * The second run begins here, restarting below the first run: FragmentContainer is one less
     * than ID. Many of its values fall between neighbouring first-run values, for example
     * action_button at 2131296272 between action_bar_title (2131296271) and action_container
     * (2131296273). The class as a whole is therefore not in value order.
     */
    public static final int FragmentContainer = 2131296259;
    public static final int action_button = 2131296272;
    public static final int activity_content = 2131296286;
    public static final int addItemButton = 2131296293;
    public static final int additionalInfo = 2131296296;
    public static final int btn_add_incident_vehicle = 2131296311;
    public static final int btn_add_train_car = 2131296312;
    public static final int btn_add_train_car_and_next = 2131296313;
    public static final int btn_cancel = 2131296314;
    public static final int btn_confirm_password = 2131296316;
    public static final int btn_confirm_password_cancel = 2131296317;
    public static final int btn_find = 2131296320;
    public static final int btn_find_auditor = 2131296321;
    public static final int btn_find_cn = 2131296322;
    public static final int btn_find_consignment_note = 2131296324;
    public static final int btn_find_from_station = 2131296327;
    public static final int btn_find_kpdt = 2131296329;
    public static final int btn_find_locomotiveDriver = 2131296330;
    public static final int btn_find_product = 2131296334;
    public static final int btn_find_to_station = 2131296339;
    public static final int btn_find_vehicle = 2131296343;
    public static final int btn_kpdt_number_clear = 2131296344;
    public static final int btn_save = 2131296346;
    public static final int btn_wcp_dialog_r7Document_endDate_clear = 2131296347;
    public static final int btn_wcp_dialog_r7Document_startDate_clear = 2131296348;
    /**
     * button_confirm (2131296352) lies between buttonPanel (2131296351) and buttons (2131296353)
     * in the first run, away from btn_confirm_password at 2131296316. The btn_ and button_
     * prefixes are separate spellings.
     */
    public static final int button_confirm = 2131296352;
    public static final int cb_incident_isDefect = 2131296356;
    public static final int cb_train_car_brake = 2131296357;
    public static final int cb_train_car_hand_brake = 2131296358;
    public static final int checkbox_documentation = 2131296364;
    public static final int checkbox_screenshot = 2131296365;
    public static final int choose_radio_button = 2131296367;
    public static final int compositions_list = 2131296373;
    public static final int compositions_list_floating_search_button = 2131296374;
    public static final int confirm_worker_spinner = 2131296376;
    public static final int consignment_notes = 2131296378;
    public static final int consignment_notes_clear_button = 2131296379;
    public static final int consignment_notes_tableRow = 2131296380;
    public static final int date = 2131296389;
    public static final int defectType = 2131296394;
    public static final int defectTypeDetail = 2131296395;
    public static final int defectTypeDetailTextView = 2131296396;
    public static final int defect_list_view = 2131296399;
    public static final int defect_realisation_date = 2131296400;
    public static final int defect_type = 2131296401;
    public static final int defect_type_icon = 2131296402;
    public static final int dictionary_list = 2131296408;
    public static final int dispatcher = 2131296413;
    public static final int documentation_btn_cancel = 2131296416;
    public static final int documentation_btn_send = 2131296417;
    public static final int documentation_field_list = 2131296418;
    public static final int documentation_id = 2131296419;
    public static final int documentation_name = 2131296420;
    public static final int documentation_screenshot = 2131296421;
    public static final int download_button = 2131296422;
    public static final int drawerList = 2131296423;
    public static final int drawer_layout = 2131296424;
    /**
     * dsatCheckbox and incident_dSAT (2131296484) use the same letters with different case. Java
     * names are case-sensitive, so they are unrelated constants with different values.
     */
    public static final int dsatCheckbox = 2131296425;
    public static final int ecm = 2131296427;
    public static final int equipmentStatusNameTextView = 2131296435;
    public static final int evn = 2131296441;
    public static final int evnTextView = 2131296443;
    public static final int find_or_choose_radio_group = 2131296452;
    public static final int find_progress_bar = 2131296453;
    public static final int find_radio_button = 2131296454;
    public static final int fragment_navigation_drawer = 2131296458;
    public static final int generate_consignment_note = 2131296461;
    public static final int grand_no = 2131296464;
    public static final int headerLayout = 2131296467;
    public static final int identificationNo = 2131296472;
    public static final int image = 2131296476;
    public static final int incident_CreateDate = 2131296481;
    public static final int incident_CreatedByWorkerId = 2131296482;
    public static final int incident_Description = 2131296483;
    public static final int incident_dSAT = 2131296484;
    public static final int incident_refresh_button = 2131296485;
    public static final int input_axis_qty = 2131296489;
    public static final int input_brake_type = 2131296491;
    public static final int input_brake_weight = 2131296492;
    public static final int input_brake_weight_empty = 2131296493;
    public static final int input_brake_weight_full = 2131296494;
    public static final int input_cargo_weight = 2131296495;
    public static final int input_cnDateFrom = 2131296497;
    public static final int input_cnDateFrom_clear = 2131296498;
    public static final int input_cnDateTo = 2131296499;
    public static final int input_cnDateTo_clear = 2131296500;
    public static final int input_cnNo = 2131296501;
    public static final int input_cnNo_clear = 2131296502;
    public static final int input_comments = 2131296503;
    public static final int input_composition_name = 2131296504;
    /**
     * input_countryCode (2131296507) and input_country_code (2131296508) are two constants with
     * adjacent values, as are input_layout_countryCode (2131296548) and input_layout_country_code
     * (2131296549). References must use the exact spelling.
     */
    public static final int input_countryCode = 2131296507;
    public static final int input_country_code = 2131296508;
    public static final int input_external_auditor = 2131296511;
    public static final int input_find = 2131296512;
    public static final int input_find_auditor = 2131296513;
    public static final int input_find_clear = 2131296514;
    public static final int input_find_consignment_note = 2131296515;
    public static final int input_find_from_station = 2131296516;
    public static final int input_find_locomotiveDriver = 2131296517;
    public static final int input_find_product = 2131296519;
    public static final int input_find_to_station = 2131296520;
    public static final int input_find_vehicle = 2131296522;
    public static final int input_incident_vehicle_date = 2131296525;
    public static final int input_incident_vehicle_description = 2131296526;
    public static final int input_incident_vehicle_worker_full_name = 2131296527;
    public static final int input_layout_auditor = 2131296533;
    public static final int input_layout_axis_qty = 2131296534;
    public static final int input_layout_brake_weight = 2131296536;
    /**
     * input_layout_break_type is spelled with break, as is label_break_type (2131296654), whereas
     * the input constant is input_brake_type (2131296491). Searches need both spellings to find
     * the whole group.
     */
    public static final int input_layout_break_type = 2131296539;
    public static final int input_layout_cargo_weight = 2131296540;
    public static final int input_layout_comments = 2131296544;
    public static final int input_layout_consignment_note = 2131296547;
    public static final int input_layout_countryCode = 2131296548;
    public static final int input_layout_country_code = 2131296549;
    public static final int input_layout_external_auditor = 2131296552;
    public static final int input_layout_from_station = 2131296554;
    public static final int input_layout_length = 2131296559;
    public static final int input_layout_locomotiveDriver = 2131296560;
    public static final int input_layout_owner = 2131296563;
    public static final int input_layout_product = 2131296566;
    public static final int input_layout_series = 2131296577;
    public static final int input_layout_to_station = 2131296586;
    public static final int input_layout_vehicles = 2131296595;
    public static final int input_layout_weight = 2131296596;
    public static final int input_length = 2131296599;
    public static final int input_owner = 2131296601;
    public static final int input_pin = 2131296604;
    public static final int input_series = 2131296620;
    public static final int input_weight = 2131296637;
    public static final int inspectionStatusNameTextView = 2131296638;
    public static final int inventoryNo = 2131296640;
    public static final int isAuthorised = 2131296644;
    public static final int isAuthorisedStatusNameTextView = 2131296645;
    public static final int isAuthorisedTableRow = 2131296646;
    public static final int items_list_view = 2131296652;
    public static final int label_break_type = 2131296654;
    public static final int linearLayoutItems = 2131296667;
    public static final int ll_defects = 2131296671;
    public static final int nav_header_avatar = 2131296687;
    public static final int nextReviewView = 2131296694;
    public static final int owner = 2131296702;
    public static final int requestNo = 2131296749;
    public static final int seriesType = 2131296785;
    public static final int seriesTypeTableRow = 2131296786;
    /**
     * sp_defect_subtype (2131296797) and sp_defect_type (2131296798) are adjacent with subtype
     * first. til_defect_subtype and til_defect_type (2131296844, 2131296845) keep that order.
     * tv_defect_type_label (2131296893) comes before tv_defects_subtype_label (2131296894), whose
     * name uses defects.
     */
    public static final int sp_defect_subtype = 2131296797;
    public static final int sp_defect_type = 2131296798;
    public static final int statusEquipment = 2131296809;
    public static final int statusInspection = 2131296811;
    public static final int statusVehicle = 2131296813;
    /**
     * subtitle1 and subtitle2 (2131296820, 2131296821) continue into subtitle3 and subtitle4
     * (2131296822, 2131296823) in the first run, making four consecutive values split across the
     * two runs.
     */
    public static final int subtitle1 = 2131296820;
    public static final int subtitle2 = 2131296821;
    public static final int sw_external_auditor = 2131296824;
    public static final int switch_cn_show_mine = 2131296825;
    public static final int thumbnail = 2131296843;
    public static final int title = 2131296851;
    /**
     * title_locomotive_doc_error, title_locomotive_online_status and title_locomotive_user
     * (2131296854 to 2131296856) fall between titleDividerNoCustom (2131296853) and title_template
     * (2131296857) in the first run. title itself holds 2131296851.
     */
    public static final int title_locomotive_doc_error = 2131296854;
    public static final int title_locomotive_online_status = 2131296855;
    public static final int title_locomotive_user = 2131296856;
    public static final int toolbar = 2131296860;
    public static final int tr_train_car_brakes = 2131296864;
    public static final int tractionType = 2131296865;
    public static final int tv_defect_type_label = 2131296893;
    public static final int tv_defects_subtype_label = 2131296894;
    public static final int type = 2131296895;
    public static final int user = 2131296902;
    public static final int vehicleBook = 2131296905;
    public static final int vehicleDocumentsLabelNone = 2131296906;
    public static final int vehicleDocumentsLayout = 2131296908;
    public static final int vehicleDocumentsRecyclerView = 2131296909;
    public static final int vehicleIncidentsFrameLayout = 2131296910;
    public static final int vehicleIncidentsLayout = 2131296912;
    public static final int vehicleStatusNameTextView = 2131296913;
    public static final int workshopName = 2131296921;
    public static final int workshopType = 2131296924;
}
