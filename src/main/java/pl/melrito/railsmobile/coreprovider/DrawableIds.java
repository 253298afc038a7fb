/*
 * Gives fixed int identifiers to named drawables as public static final fields that other code
 * reads directly, with no state or logic of its own. Each initializer is a literal, so every field
 * is a compile-time constant that javac copies into the classes that read it, and a changed value
 * reaches those classes only once they are recompiled. All values here are distinct and lie
 * between 2131230726 and 2131230893, so any of them can share one switch as case labels. The
 * values rise with the alphabetical order of the names, not with the order of declaration.
 */
package pl.melrito.railsmobile.coreprovider;

/**
 * Being final, the class cannot be extended, and it has no methods; callers reach its fields
 * statically, as in DrawableIds.logo.
 */
public final class DrawableIds {

    /**
     * logo, though declared first, holds 2131230856, between list_selector at 2131230855 and
     * mtrl_snackbar_background at 2131230857, so its value follows its name and not its place in
     * this list.
     */
    public static final int logo = 2131230856;

    /**
     * approve_rounded_corner, at 2131230811, comes right after accent_out_line at 2131230810 in
     * both name order and value.
     */
    public static final int approve_rounded_corner = 2131230811;

    /**
     * back, back2 and back3 take the consecutive values 2131230815, 2131230816 and 2131230817,
     * since a bare name sorts before its numbered forms.
     */
    public static final int back = 2131230815;
    public static final int back2 = 2131230816;
    public static final int back3 = 2131230817;
    /**
     * The same rule gives rounded_corner 2131230881 and rounded_corner2 2131230882, one apart.
     */
    public static final int rounded_corner = 2131230881;
    public static final int rounded_corner2 = 2131230882;

    /**
     * selector_toogle_button_image, at 2131230884, is one above selectable_item_background at
     * 2131230883, because "selecta" sorts before "selecto".
     */
    public static final int selector_toogle_button_image = 2131230884;
    /**
     * ic_toogle_on_white is declared before ic_toogle_off_white yet holds the higher value,
     * 2131230852 against 2131230851, because "off" sorts before "on"; code comparing the two must
     * not rely on declaration order.
     */
    public static final int ic_toogle_on_white = 2131230852;
    public static final int ic_toogle_off_white = 2131230851;
    /**
     * ic_add_white_24dp, 2131230846, follows ic_action_workers_black at 2131230845 because "ic_ac"
     * sorts before "ic_ad", and ic_cross comes next at 2131230847.
     */
    public static final int ic_add_white_24dp = 2131230846;
    public static final int ic_cross = 2131230847;

    public static final int accent_out_line = 2131230810;

    /**
     * ic_warning_red at 2131230853 sorts after both ic_toogle_ fields and just before
     * inspection_status at 2131230854.
     */
    public static final int ic_warning_red = 2131230853;

    /**
     * The abc_ run climbs by one per name from 2131230726 here to abc_vector_test at 2131230809,
     * 84 names in all.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * Zero-padded frame suffixes sort by their digits, so the _000 form is 2131230730 and the _015
     * form is 2131230731.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    /**
     * Every abc_ic_ name sorts after abc_edit_text_material, so this run starts at 2131230745 and
     * ends with abc_ic_voice_search_api_material at 2131230763.
     */
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    /**
     * Dark and light variants of one name always sit side by side in this class, dark first, as
     * with 2131230772 and 2131230773 here.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    /**
     * abc_textfield_ names follow every abc_text_select_handle_ name because "_" sorts before "f"
     * after "text", which places this one at 2131230804.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * From here to the end of the class each value is larger than the one above it;
     * authorised_status at 2131230812 follows approve_rounded_corner, and the avd_ pair takes
     * 2131230813 and 2131230814.
     */
    public static final int authorised_status = 2131230812;
    public static final int avd_hide_password = 2131230813;
    public static final int avd_show_password = 2131230814;
    /**
     * The design_ run covers 2131230821 to 2131230826, with design_ic_visibility before
     * design_ic_visibility_off because a name sorts before its longer forms.
     */
    public static final int design_bottom_navigation_item_background = 2131230821;
    public static final int design_fab_background = 2131230822;
    public static final int design_ic_visibility = 2131230823;
    public static final int design_ic_visibility_off = 2131230824;
    public static final int design_password_eye = 2131230825;
    public static final int design_snackbar_background = 2131230826;
    public static final int divider = 2131230827;
    public static final int equipment_status = 2131230828;
    /**
     * The ic_action_ run goes from 2131230830 to 2131230845; black and white forms of one name sit
     * next to each other, black first.
     */
    public static final int ic_action_add = 2131230830;
    public static final int ic_action_buffer_black = 2131230831;
    public static final int ic_action_edit_white = 2131230832;
    public static final int ic_action_exit_black = 2131230833;
    public static final int ic_action_home_black = 2131230835;
    public static final int ic_action_info_black = 2131230836;
    public static final int ic_action_key_black = 2131230837;
    public static final int ic_action_save_white = 2131230838;
    public static final int ic_action_search_white = 2131230839;
    public static final int ic_action_synchro_black = 2131230840;
    public static final int ic_action_synchro_white = 2131230841;
    public static final int ic_action_train_white = 2131230842;
    public static final int ic_action_user_black = 2131230843;
    public static final int ic_action_user_white = 2131230844;
    public static final int ic_action_workers_black = 2131230845;
    public static final int ic_mtrl_chip_checked_black = 2131230848;
    public static final int ic_mtrl_chip_checked_circle = 2131230849;
    public static final int ic_mtrl_chip_close_circle = 2131230850;
    public static final int inspection_status = 2131230854;
    public static final int list_selector = 2131230855;
    public static final int mtrl_snackbar_background = 2131230857;
    public static final int mtrl_tabs_default_indicator = 2131230858;
    /**
     * nav_item_img_ names run from 2131230859 to 2131230864, and navigation_empty_icon follows at
     * 2131230865 because "_" sorts before "i".
     */
    public static final int nav_item_img_buffer = 2131230859;
    public static final int nav_item_img_exit = 2131230860;
    public static final int nav_item_img_home = 2131230861;
    public static final int nav_item_img_info = 2131230862;
    public static final int nav_item_img_logout = 2131230863;
    public static final int nav_item_img_synchronization = 2131230864;
    public static final int navigation_empty_icon = 2131230865;
    /**
     * The notification_ run spans 2131230866 to 2131230876, each shorter name ahead of the names
     * it prefixes, as notification_bg at 2131230867 before notification_bg_low at 2131230868.
     */
    public static final int notification_action_background = 2131230866;
    public static final int notification_bg = 2131230867;
    public static final int notification_bg_low = 2131230868;
    public static final int notification_bg_low_normal = 2131230869;
    public static final int notification_bg_low_pressed = 2131230870;
    public static final int notification_bg_normal = 2131230871;
    public static final int notification_bg_normal_pressed = 2131230872;
    public static final int notification_icon_background = 2131230873;
    public static final int notification_template_icon_bg = 2131230874;
    public static final int notification_template_icon_low_bg = 2131230875;
    public static final int notification_tile_bg = 2131230876;
    public static final int notify_panel_notification_icon_bg = 2131230877;
    public static final int selectable_item_background = 2131230883;
    /**
     * The toggle_ pair takes 2131230890 and 2131230891, and the two tooltip_frame_ fields close
     * the class with 2131230892 and 2131230893, the largest values here.
     */
    public static final int toggle_text_color = 2131230890;
    public static final int toggle_widget_background = 2131230891;
    public static final int tooltip_frame_dark = 2131230892;
    public static final int tooltip_frame_light = 2131230893;
}
