package com.zallero.base;

/**
 * Each field holds an int identifier for a drawable, not the image itself. Callers pass it to APIs
 * such as Resources.getDrawable or ImageView.setImageResource to get or show the drawable. Every
 * field is public static final int with a literal value, so each is a compile-time constant and
 * Java copies the number into every class that reads it. A changed value here reaches a caller
 * only when that caller is compiled again with this class. An older compiled caller keeps the old
 * number and would load a different drawable or none. Being constants also lets these fields serve
 * as case labels in a switch statement.
 */
public final class R$drawable {
    /**
     * Values rise with the field names in alphabetical order, starting at 2130837504 here, and no
     * value appears twice in this class. Code that maps an identifier back to a name, or stores
     * identifiers in a table, must match them by equality only, never by position in this list.
     */
    public static final int actionbar_background = 2130837504;
    public static final int actionbar_shadow = 2130837505;
    public static final int add_tag_button_bg = 2130837506;
    public static final int angrybird = 2130837507;
    public static final int app_info_pane_dark = 2130837508;
    public static final int app_info_separator_bottom = 2130837509;
    public static final int app_info_separator_top = 2130837510;
    public static final int appinfo_shade_background = 2130837511;
    /**
     * The six apptheme_btn_default entries share one base name and differ only in the suffix:
     * disabled_focused, disabled, focused, none, normal, pressed. Each is a separate field with
     * its own value, so renaming one breaks every reference to that name and leaves the others
     * untouched.
     */
    public static final int apptheme_btn_default_disabled_focused_holo_light = 2130837512;
    public static final int apptheme_btn_default_disabled_holo_light = 2130837513;
    public static final int apptheme_btn_default_focused_holo_light = 2130837514;
    public static final int apptheme_btn_default_holo_light = 2130837515;
    public static final int apptheme_btn_default_normal_holo_light = 2130837516;
    public static final int apptheme_btn_default_pressed_holo_light = 2130837517;
    public static final int arrow_to_refresh = 2130837518;
    public static final int arrow_to_search = 2130837519;
    public static final int back_search_button_state = 2130837520;
    public static final int background_rate_button = 2130837521;
    public static final int background_scrollbar = 2130837522;
    public static final int bdp_update_bg_dialog_btn = 2130837523;
    public static final int bdp_update_bg_dialog_content = 2130837524;
    public static final int bdp_update_bg_dialog_title = 2130837525;
    public static final int bdp_update_logo = 2130837526;
    public static final int bdp_update_progress_download = 2130837527;
    public static final int blank_screen_dark = 2130837528;
    public static final int button_black = 2130837529;
    public static final int button_blue = 2130837530;
    public static final int button_green = 2130837531;
    public static final int button_purple = 2130837532;
    public static final int button_red = 2130837533;
    public static final int button_rounded_corner = 2130837534;
    public static final int button_screenshots_close_state = 2130837535;
    public static final int button_state_hamburger_button = 2130837536;
    public static final int button_state_refresh_button_on_gem_list_actionbar = 2130837537;
    public static final int button_state_refresh_button_on_map = 2130837538;
    public static final int button_state_search_button = 2130837539;
    public static final int button_state_setting_button = 2130837540;
    public static final int button_tag_rounded_corner_background = 2130837541;
    public static final int button_yellow = 2130837542;
    public static final int category_background = 2130837543;
    public static final int check_mark = 2130837544;
    public static final int clean_text_button_state = 2130837545;
    /**
     * Entries from here to com_facebook_tooltip_blue_xout keep the com_facebook_ prefix, and the
     * next block keeps com_mixpanel_android_. Two drawables cannot share a field name in this
     * class, so a new drawable must not reuse any of these prefixed names.
     */
    public static final int com_facebook_button_background = 2130837546;
    public static final int com_facebook_button_icon = 2130837547;
    public static final int com_facebook_button_like_background = 2130837548;
    public static final int com_facebook_button_like_icon_selected = 2130837549;
    public static final int com_facebook_button_login_silver_background = 2130837550;
    public static final int com_facebook_button_send_background = 2130837551;
    public static final int com_facebook_button_send_icon = 2130837552;
    public static final int com_facebook_close = 2130837553;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837554;
    public static final int com_facebook_profile_picture_blank_square = 2130837555;
    public static final int com_facebook_tooltip_black_background = 2130837556;
    public static final int com_facebook_tooltip_black_bottomnub = 2130837557;
    public static final int com_facebook_tooltip_black_topnub = 2130837558;
    public static final int com_facebook_tooltip_black_xout = 2130837559;
    public static final int com_facebook_tooltip_blue_background = 2130837560;
    public static final int com_facebook_tooltip_blue_bottomnub = 2130837561;
    public static final int com_facebook_tooltip_blue_topnub = 2130837562;
    public static final int com_facebook_tooltip_blue_xout = 2130837563;
    public static final int com_mixpanel_android_arrowleft = 2130837564;
    public static final int com_mixpanel_android_arrowleft_faded = 2130837565;
    public static final int com_mixpanel_android_arrowleft_insets = 2130837566;
    public static final int com_mixpanel_android_arrowleft_states = 2130837567;
    public static final int com_mixpanel_android_arrowright = 2130837568;
    public static final int com_mixpanel_android_arrowright_faded = 2130837569;
    public static final int com_mixpanel_android_arrowright_insets = 2130837570;
    public static final int com_mixpanel_android_arrowright_states = 2130837571;
    public static final int com_mixpanel_android_checkmark = 2130837572;
    public static final int com_mixpanel_android_checkmark_states = 2130837573;
    public static final int com_mixpanel_android_choice_first_states = 2130837574;
    public static final int com_mixpanel_android_choice_last_states = 2130837575;
    public static final int com_mixpanel_android_choice_middle_states = 2130837576;
    public static final int com_mixpanel_android_close = 2130837577;
    public static final int com_mixpanel_android_cta_button = 2130837578;
    public static final int com_mixpanel_android_cta_button_highlight = 2130837579;
    public static final int com_mixpanel_android_ic_bell = 2130837580;
    public static final int com_mixpanel_android_ic_clipboard_checkmark = 2130837581;
    public static final int com_mixpanel_android_ic_coin = 2130837582;
    public static final int com_mixpanel_android_ic_flag = 2130837583;
    public static final int com_mixpanel_android_ic_gear = 2130837584;
    public static final int com_mixpanel_android_ic_inbox = 2130837585;
    public static final int com_mixpanel_android_ic_megaphone = 2130837586;
    public static final int com_mixpanel_android_ic_phone = 2130837587;
    public static final int com_mixpanel_android_ic_rocket = 2130837588;
    public static final int com_mixpanel_android_ic_sale_tag = 2130837589;
    public static final int com_mixpanel_android_ic_sync = 2130837590;
    public static final int com_mixpanel_android_ic_trophy = 2130837591;
    public static final int com_mixpanel_android_ic_vip = 2130837592;
    public static final int com_mixpanel_android_ic_warning = 2130837593;
    public static final int com_mixpanel_android_logo = 2130837594;
    public static final int com_mixpanel_android_nocolor_list = 2130837595;
    public static final int com_mixpanel_android_rounded_bottom = 2130837596;
    public static final int com_mixpanel_android_rounded_bottom_selected = 2130837597;
    public static final int com_mixpanel_android_rounded_top = 2130837598;
    public static final int com_mixpanel_android_rounded_top_selected = 2130837599;
    public static final int com_mixpanel_android_square = 2130837600;
    public static final int com_mixpanel_android_square_dropshadow = 2130837601;
    public static final int com_mixpanel_android_square_nodropshadow = 2130837602;
    public static final int com_mixpanel_android_square_selected = 2130837603;
    public static final int com_mixpanel_android_text_answer_border = 2130837604;
    public static final int common_full_open_on_phone = 2130837605;
    /**
     * The common_google_signin and common_plus_signin entries form four groups: icon dark, icon
     * light, text dark and text light. Each group has the same five names: one with no state
     * suffix, then disabled, focused, normal and pressed. A variant added to one group has no
     * counterpart in the others until it is added there too.
     */
    public static final int common_google_signin_btn_icon_dark = 2130837606;
    public static final int common_google_signin_btn_icon_dark_disabled = 2130837607;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837608;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837609;
    public static final int common_google_signin_btn_icon_dark_pressed = 2130837610;
    public static final int common_google_signin_btn_icon_light = 2130837611;
    public static final int common_google_signin_btn_icon_light_disabled = 2130837612;
    public static final int common_google_signin_btn_icon_light_focused = 2130837613;
    public static final int common_google_signin_btn_icon_light_normal = 2130837614;
    public static final int common_google_signin_btn_icon_light_pressed = 2130837615;
    public static final int common_google_signin_btn_text_dark = 2130837616;
    public static final int common_google_signin_btn_text_dark_disabled = 2130837617;
    public static final int common_google_signin_btn_text_dark_focused = 2130837618;
    public static final int common_google_signin_btn_text_dark_normal = 2130837619;
    public static final int common_google_signin_btn_text_dark_pressed = 2130837620;
    public static final int common_google_signin_btn_text_light = 2130837621;
    public static final int common_google_signin_btn_text_light_disabled = 2130837622;
    public static final int common_google_signin_btn_text_light_focused = 2130837623;
    public static final int common_google_signin_btn_text_light_normal = 2130837624;
    public static final int common_google_signin_btn_text_light_pressed = 2130837625;
    public static final int common_ic_googleplayservices = 2130837626;
    public static final int common_plus_signin_btn_icon_dark = 2130837627;
    public static final int common_plus_signin_btn_icon_dark_disabled = 2130837628;
    public static final int common_plus_signin_btn_icon_dark_focused = 2130837629;
    public static final int common_plus_signin_btn_icon_dark_normal = 2130837630;
    public static final int common_plus_signin_btn_icon_dark_pressed = 2130837631;
    public static final int common_plus_signin_btn_icon_light = 2130837632;
    public static final int common_plus_signin_btn_icon_light_disabled = 2130837633;
    public static final int common_plus_signin_btn_icon_light_focused = 2130837634;
    public static final int common_plus_signin_btn_icon_light_normal = 2130837635;
    public static final int common_plus_signin_btn_icon_light_pressed = 2130837636;
    public static final int common_plus_signin_btn_text_dark = 2130837637;
    public static final int common_plus_signin_btn_text_dark_disabled = 2130837638;
    public static final int common_plus_signin_btn_text_dark_focused = 2130837639;
    public static final int common_plus_signin_btn_text_dark_normal = 2130837640;
    public static final int common_plus_signin_btn_text_dark_pressed = 2130837641;
    public static final int common_plus_signin_btn_text_light = 2130837642;
    public static final int common_plus_signin_btn_text_light_disabled = 2130837643;
    public static final int common_plus_signin_btn_text_light_focused = 2130837644;
    public static final int common_plus_signin_btn_text_light_normal = 2130837645;
    public static final int common_plus_signin_btn_text_light_pressed = 2130837646;
    public static final int default_user_image = 2130837647;
    public static final int dialog_background = 2130837648;
    public static final int diamond_with_ripple_360 = 2130837649;
    public static final int divider_in_recommend_app = 2130837650;
    public static final int divider_in_tutorial_2 = 2130837651;
    public static final int download_button_state = 2130837652;
    public static final int drawer_close_button_state = 2130837653;
    public static final int drop_shadow_bottom = 2130837654;
    public static final int drop_shadow_right = 2130837655;
    public static final int drop_shadow_top = 2130837656;
    public static final int dropdown_pressed_state = 2130837657;
    public static final int dropdown_scrollbar = 2130837658;
    public static final int dropdown_scrollbar_track = 2130837659;
    public static final int empty200 = 2130837660;
    public static final int empty_photo = 2130837661;
    public static final int error_message_background = 2130837662;
    public static final int ex_circle = 2130837663;
    public static final int ex_left = 2130837664;
    public static final int facebook_login_blue = 2130837665;
    public static final int fake_user_activites = 2130837666;
    public static final int focusable_view_bg = 2130837667;
    public static final int focused_bg = 2130837668;
    public static final int friends_default_user_image = 2130837669;
    public static final int gem_list_icon = 2130837670;
    public static final int gemd = 2130837671;
    public static final int googleplay_button_background = 2130837672;
    public static final int gradient_white = 2130837673;
    public static final int hamburger_button_state = 2130837674;
    public static final int ic_action_search = 2130837675;
    public static final int ic_back_actionbar = 2130837676;
    public static final int ic_back_search = 2130837677;
    public static final int ic_back_search_pressed = 2130837678;
    public static final int ic_clean_text = 2130837679;
    public static final int ic_clean_text_pressed = 2130837680;
    public static final int ic_clock = 2130837681;
    public static final int ic_close_drawer = 2130837682;
    public static final int ic_close_drawer_pressed = 2130837683;
    public static final int ic_close_screenshots = 2130837684;
    public static final int ic_close_screenshots_pressed = 2130837685;
    public static final int ic_down_arrow_actionbar = 2130837686;
    public static final int ic_down_arrow_actionbar_pressed = 2130837687;
    public static final int ic_download_actionbar = 2130837688;
    public static final int ic_download_actionbar_pressed = 2130837689;
    public static final int ic_everyplay = 2130837690;
    public static final int ic_fb = 2130837691;
    public static final int ic_gem = 2130837692;
    public static final int ic_gem_plus_actionbar = 2130837693;
    public static final int ic_gem_plus_actionbar_pressed = 2130837694;
    public static final int ic_google_play_actionbar = 2130837695;
    public static final int ic_google_play_actionbar_pressed = 2130837696;
    public static final int ic_hamburger = 2130837697;
    public static final int ic_hamburger_disabled = 2130837698;
    public static final int ic_hamburger_pressed = 2130837699;
    public static final int ic_hand = 2130837700;
    public static final int ic_history = 2130837701;
    public static final int ic_invite_friend = 2130837702;
    /**
     * ic_play is 2130837704, two above ic_invite_friend at 2130837702, and no field here holds
     * 2130837703. Values are not dense, so the field count cannot be derived from the first and
     * last values. 2130837816 − 2130837504 + 1 gives 313 numbers in that span, while this class
     * lists 305 fields.
     */
    public static final int ic_play = 2130837704;
    public static final int ic_recommend_number = 2130837705;
    public static final int ic_refresh_actionbar = 2130837706;
    public static final int ic_refresh_actionbar_disabled = 2130837707;
    public static final int ic_refresh_actionbar_pressed = 2130837708;
    public static final int ic_search = 2130837709;
    public static final int ic_search_actionbar = 2130837710;
    public static final int ic_search_actionbar_disabled = 2130837711;
    public static final int ic_search_actionbar_pressed = 2130837712;
    public static final int ic_setting = 2130837713;
    public static final int ic_setting_pressed = 2130837714;
    public static final int ic_share_actionbar = 2130837715;
    public static final int ic_share_actionbar_pressed = 2130837716;
    public static final int ic_sum_browsed = 2130837717;
    public static final int ic_sum_downloads = 2130837718;
    public static final int ic_sum_explored = 2130837719;
    public static final int ic_sum_share = 2130837720;
    public static final int ic_sum_tags = 2130837721;
    public static final int ic_thumbnail_place_holder = 2130837722;
    public static final int ic_tutorial_circle = 2130837723;
    public static final int ic_user_downloads = 2130837724;
    public static final int ic_user_gems = 2130837725;
    public static final int ic_user_shares = 2130837726;
    public static final int ic_views = 2130837727;
    public static final int ic_watched = 2130837728;
    public static final int ic_yttro_title = 2130837729;
    public static final int indicator = 2130837730;
    public static final int logo_242 = 2130837731;
    public static final int logo_484 = 2130837732;
    public static final int logo_726 = 2130837733;
    public static final int menu_from_friends = 2130837734;
    public static final int message_list_bg = 2130837735;
    public static final int message_list_bg_hover = 2130837736;
    public static final int message_list_selector = 2130837737;
    public static final int messenger_bubble_large_blue = 2130837738;
    public static final int messenger_bubble_large_white = 2130837739;
    public static final int messenger_bubble_small_blue = 2130837740;
    public static final int messenger_bubble_small_white = 2130837741;
    public static final int messenger_button_blue_bg_round = 2130837742;
    public static final int messenger_button_blue_bg_selector = 2130837743;
    public static final int messenger_button_send_round_shadow = 2130837744;
    public static final int messenger_button_white_bg_round = 2130837745;
    public static final int messenger_button_white_bg_selector = 2130837746;
    public static final int near_dark_background = 2130837747;
    public static final int near_dark_gradient_background = 2130837748;
    public static final int notification = 2130837749;
    public static final int notification_old = 2130837750;
    public static final int overscroll_horizontal_glow_left = 2130837751;
    public static final int overscroll_horizontal_glow_right = 2130837752;
    public static final int overscroll_vertical_glow_bottom = 2130837753;
    public static final int overscroll_vertical_glow_top = 2130837754;
    public static final int playstore = 2130837755;
    public static final int popular_list_icon = 2130837756;
    public static final int price_background = 2130837757;
    public static final int progress_bar_drawable = 2130837758;
    /**
     * rating_user at 2130837762 follows progress_bar_drawable at 2130837758, a step of four. A
     * loop that walks identifiers by adding one would hit 2130837759 to 2130837761, which match no
     * field here.
     */
    public static final int rating_user = 2130837762;
    public static final int recommend_list_item_background = 2130837763;
    public static final int recommend_list_item_highlight = 2130837764;
    public static final int recommend_list_item_highlight_pressed = 2130837765;
    public static final int recommend_list_item_highlight_state = 2130837766;
    public static final int recommend_list_item_pressed_background = 2130837767;
    public static final int recommend_list_item_state = 2130837768;
    public static final int recommendation_list_icon = 2130837769;
    public static final int refresh_button_state = 2130837770;
    public static final int refresh_disabled = 2130837771;
    public static final int refresh_down = 2130837772;
    public static final int refresh_up = 2130837773;
    public static final int scrollbar_vertical_thumb = 2130837774;
    public static final int search_button_state = 2130837775;
    public static final int search_dropdown_divider = 2130837776;
    public static final int searchtextview_background = 2130837777;
    public static final int share_button_state = 2130837778;
    public static final int share_screen_bg = 2130837779;
    public static final int sidebar_menu_bg = 2130837780;
    public static final int sign_up_logo = 2130837781;
    public static final int splash_screen = 2130837782;
    public static final int star3 = 2130837783;
    public static final int star3half = 2130837784;
    public static final int star4 = 2130837785;
    public static final int star4half = 2130837786;
    public static final int star5 = 2130837787;
    /**
     * Two naming schemes for star drawables sit side by side: star3 to star5, and star_0 to
     * star_full. Each name is its own field with its own value, so changing a drawable in one
     * scheme does not change the other.
     */
    public static final int star_0 = 2130837788;
    public static final int star_025 = 2130837789;
    public static final int star_05 = 2130837790;
    public static final int star_075 = 2130837791;
    public static final int star_full = 2130837792;
    public static final int tab_selected_focused_holo = 2130837793;
    public static final int tab_selected_holo = 2130837794;
    public static final int tab_selected_pressed_focused_holo = 2130837795;
    public static final int tab_selected_pressed_holo = 2130837796;
    public static final int tab_unselected_focused_holo = 2130837797;
    public static final int tab_unselected_holo = 2130837798;
    public static final int tab_unselected_pressed_focused_holo = 2130837799;
    public static final int tab_unselected_pressed_holo = 2130837800;
    public static final int tab_widget_indicator_selector = 2130837801;
    public static final int thin_message_background = 2130837802;
    public static final int timeline_card_layer_background = 2130837803;
    public static final int transparent_dark_background = 2130837804;
    public static final int tutorial_image_0 = 2130837805;
    public static final int tutorial_image_1 = 2130837806;
    public static final int tutorial_image_2 = 2130837807;
    /**
     * unread_number_bg at 2130837812 follows tutorial_image_2 at 2130837807, a step of five. The
     * numbers 2130837808 to 2130837811 match no field here, so tutorial images cannot be reached
     * by adding an index to tutorial_image_0 beyond tutorial_image_2.
     */
    public static final int unread_number_bg = 2130837812;
    public static final int user_ex_and_level = 2130837813;
    public static final int user_not_logged_in = 2130837814;
    public static final int video_gradient = 2130837815;
    /**
     * The highest value here is 2130837816, only 16645831 below Integer.MAX_VALUE (2147483647).
     * Adding an offset of that size or more to any identifier overflows int and wraps to a
     * negative number. For that reason identifiers should be compared or stored as they are, never
     * combined by arithmetic.
     */
    public static final int video_info_bg = 2130837816;
}
