package com.zallero.base;

public final class R {
    public static final class anim {
        public static final int com_mixpanel_android_fade_in = 2130968576;
        public static final int com_mixpanel_android_fade_out = 2130968577;
        public static final int com_mixpanel_android_slide_down = 2130968578;
        public static final int hide_recommend_notification = 2130968579;
        public static final int recommendation_number_appear = 2130968580;
        public static final int search_background_appear = 2130968581;
        public static final int search_background_disappear = 2130968582;
        public static final int show_notificaton = 2130968584;
        public static final int show_notification_low_end = 2130968583;
        public static final int slide_down = 2130968585;
        public static final int slide_down_from_bottom = 2130968586;
        public static final int slide_up = 2130968587;
        public static final int slide_up_from_bottom = 2130968588;
        public static final int splash_disappear = 2130968589;
        public static final int tutorial_disappear = 2130968590;
    }

    public static final class attr {
        public static final int assetName = 2130771975;
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771970;
        public static final int colorScheme = 2130771972;
        public static final int com_facebook_auxiliary_view_position = 2130771982;
        public static final int com_facebook_confirm_logout = 2130771984;
        public static final int com_facebook_foreground_color = 2130771978;
        public static final int com_facebook_horizontal_alignment = 2130771983;
        public static final int com_facebook_is_cropped = 2130771989;
        public static final int com_facebook_login_text = 2130771985;
        public static final int com_facebook_logout_text = 2130771986;
        public static final int com_facebook_object_id = 2130771979;
        public static final int com_facebook_object_type = 2130771980;
        public static final int com_facebook_preset_size = 2130771988;
        public static final int com_facebook_style = 2130771981;
        public static final int com_facebook_tooltip_mode = 2130771987;
        public static final int imageAspectRatio = 2130771969;
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int panEnabled = 2130771976;
        public static final int scopeUris = 2130771973;
        public static final int src = 2130771974;
        public static final int zoomEnabled = 2130771977;
    }

    public static final class color {
        public static final int app_icon_text_color = 2131230720;
        public static final int app_info_category_text_color = 2131230721;
        public static final int app_info_description_hint_color = 2131230722;
        public static final int app_info_description_text_color = 2131230723;
        public static final int app_info_divider_color = 2131230724;
        public static final int app_info_holo_bright = 2131230725;
        public static final int app_info_holo_dark = 2131230726;
        public static final int app_info_holo_light = 2131230727;
        public static final int app_info_install_count_text_color = 2131230728;
        public static final int app_info_rating_text_color = 2131230729;
        public static final int app_info_text_color = 2131230730;
        public static final int app_info_text_color_dark = 2131230731;
        public static final int app_info_text_color_light = 2131230732;
        public static final int app_info_text_color_puredark = 2131230733;
        public static final int background_gray = 2131230734;
        public static final int background_near_black = 2131230735;
        public static final int com_facebook_blue = 2131230736;
        public static final int com_facebook_button_background_color = 2131230737;
        public static final int com_facebook_button_background_color_disabled = 2131230738;
        public static final int com_facebook_button_background_color_pressed = 2131230739;
        public static final int com_facebook_button_like_background_color_selected = 2131230740;
        public static final int com_facebook_button_login_silver_background_color = 2131230741;
        public static final int com_facebook_button_login_silver_background_color_pressed = 2131230742;
        public static final int com_facebook_button_send_background_color = 2131230743;
        public static final int com_facebook_button_send_background_color_pressed = 2131230744;
        public static final int com_facebook_likeboxcountview_border_color = 2131230745;
        public static final int com_facebook_likeboxcountview_text_color = 2131230746;
        public static final int com_facebook_likeview_text_color = 2131230747;
        public static final int com_facebook_share_button_text_color = 2131230748;
        public static final int com_mixpanel_android_selected = 2131230749;
        public static final int common_action_bar_splitter = 2131230750;
        public static final int common_google_signin_btn_text_dark = 2131230791;
        public static final int common_google_signin_btn_text_dark_default = 2131230751;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230752;
        public static final int common_google_signin_btn_text_dark_focused = 2131230753;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230754;
        public static final int common_google_signin_btn_text_light = 2131230792;
        public static final int common_google_signin_btn_text_light_default = 2131230755;
        public static final int common_google_signin_btn_text_light_disabled = 2131230756;
        public static final int common_google_signin_btn_text_light_focused = 2131230757;
        public static final int common_google_signin_btn_text_light_pressed = 2131230758;
        public static final int common_plus_signin_btn_text_dark = 2131230793;
        public static final int common_plus_signin_btn_text_dark_default = 2131230759;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131230760;
        public static final int common_plus_signin_btn_text_dark_focused = 2131230761;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131230762;
        public static final int common_plus_signin_btn_text_light = 2131230794;
        public static final int common_plus_signin_btn_text_light_default = 2131230763;
        public static final int common_plus_signin_btn_text_light_disabled = 2131230764;
        public static final int common_plus_signin_btn_text_light_focused = 2131230765;
        public static final int common_plus_signin_btn_text_light_pressed = 2131230766;
        public static final int learn_more_color = 2131230767;
        public static final int no_recommendation_text_color = 2131230768;
        public static final int powered_by_everyplay = 2131230769;
        public static final int powered_by_everyplay_divider = 2131230770;
        public static final int pure_black = 2131230771;
        public static final int pure_white = 2131230772;
        public static final int recommend_like_you_color = 2131230773;
        public static final int recommendation_background_color = 2131230774;
        public static final int recommendation_highlight_color = 2131230775;
        public static final int recommendation_item_shadow_color = 2131230776;
        public static final int scrollbar_color = 2131230777;
        public static final int search_highlight_color = 2131230778;
        public static final int search_layout_background = 2131230779;
        public static final int shiliu_theme_red = 2131230780;
        public static final int splash_screen_color = 2131230781;
        public static final int tab_text_color = 2131230782;
        public static final int tag_button_bg_color = 2131230783;
        public static final int tag_button_text_color = 2131230784;
        public static final int translusent_blue = 2131230785;
        public static final int transparent_backgroung_black = 2131230786;
        public static final int tutorial_background = 2131230787;
        public static final int user_activity_top_part_background = 2131230788;
        public static final int user_ex_background_color = 2131230789;
        public static final int yttro_theme_blue = 2131230790;
    }

    public static final class dimen {
        public static final int actionbar_imagebutton_padding = 2131099692;
        public static final int actionbar_margin_between_gem_and_title = 2131099693;
        public static final int actionbar_shadow = 2131099694;
        public static final int actionbar_title_text_size = 2131099648;
        public static final int all_apps_button_vertical_padding = 2131099695;
        public static final int app_category_left_and_right_padding = 2131099696;
        public static final int app_category_top_and_bottom_padding = 2131099697;
        public static final int app_icon_drawable_padding = 2131099698;
        public static final int app_icon_drawable_padding_land = 2131099699;
        public static final int app_icon_padding_top = 2131099700;
        public static final int app_icon_text_size = 2131099701;
        public static final int app_info_appicon_margin_left = 2131099702;
        public static final int app_info_appicon_margin_top = 2131099703;
        public static final int app_info_appicon_size = 2131099704;
        public static final int app_info_backfromappinfobutton_left = 2131099705;
        public static final int app_info_backfromappinfobutton_size = 2131099706;
        public static final int app_info_backfromappinfobutton_top = 2131099707;
        public static final int app_info_description_bottom_padding = 2131099708;
        public static final int app_info_description_marginleft = 2131099709;
        public static final int app_info_description_marginright = 2131099710;
        public static final int app_info_description_top_padding = 2131099711;
        public static final int app_info_divider_height = 2131099712;
        public static final int app_info_divider_padding = 2131099713;
        public static final int app_info_drop_shadow_init_size = 2131099714;
        public static final int app_info_googleplayicon_background_height = 2131099715;
        public static final int app_info_googleplayicon_background_width = 2131099716;
        public static final int app_info_googleplayicon_margin_right = 2131099717;
        public static final int app_info_googleplayicon_margin_top = 2131099718;
        public static final int app_info_googleplayicon_size = 2131099719;
        public static final int app_info_name_margin_left = 2131099720;
        public static final int app_info_name_margin_right = 2131099721;
        public static final int app_info_pane_border = 2131099722;
        public static final int app_info_pane_by_text_size = 2131099723;
        public static final int app_info_pane_category_text_size = 2131099649;
        public static final int app_info_pane_description_hint_text_size = 2131099724;
        public static final int app_info_pane_description_text_size = 2131099725;
        public static final int app_info_pane_developer_text_size = 2131099726;
        public static final int app_info_pane_install_count_hint_text_size = 2131099727;
        public static final int app_info_pane_install_count_text_size = 2131099728;
        public static final int app_info_pane_market_hint_text_size = 2131099729;
        public static final int app_info_pane_name_text_size = 2131099730;
        public static final int app_info_pane_price_text_size = 2131099731;
        public static final int app_info_pane_price_top_padding = 2131099732;
        public static final int app_info_pane_rating_count_text_size = 2131099733;
        public static final int app_info_pane_rating_star_margin = 2131099734;
        public static final int app_info_pane_rating_star_size = 2131099735;
        public static final int app_info_pane_rating_text_size = 2131099736;
        public static final int app_info_place_holder_text_view_padding_top = 2131099737;
        public static final int app_info_reference_top_container_bottom_padding = 2131099738;
        public static final int app_info_screenshot_video_padding = 2131099739;
        public static final int app_info_screenshots_bottom_padding = 2131099740;
        public static final int app_info_sharebutton_margin_right = 2131099741;
        public static final int app_info_sharebutton_margin_top = 2131099742;
        public static final int app_info_sharebutton_padding = 2131099743;
        public static final int app_info_sharebutton_size = 2131099744;
        public static final int app_info_title_padding_left_and_right = 2131099745;
        public static final int app_info_top_container_appname_bottom_padding = 2131099746;
        public static final int app_info_top_container_appname_top_padding = 2131099747;
        public static final int app_info_top_container_bottom_padding = 2131099748;
        public static final int app_info_top_container_downloads_top_padding = 2131099749;
        public static final int app_info_top_container_rating_layout_top_padding = 2131099750;
        public static final int app_info_top_container_top_padding = 2131099751;
        public static final int app_info_top_middle_container_padding_at_pulledup = 2131099752;
        public static final int app_info_top_overlay_size = 2131099753;
        public static final int app_info_top_stripe_init_size = 2131099754;
        public static final int app_info_topbar_titile_left = 2131099755;
        public static final int app_info_topbar_titile_text_size = 2131099756;
        public static final int appinfo_meta_left_right_padding = 2131099757;
        public static final int appinfo_meta_top_bottom_margin = 2131099758;
        public static final int appinfo_video_sample_padding = 2131099759;
        public static final int apps_customize_tab_bar_height = 2131099760;
        public static final int apps_customize_tab_bar_margin_top = 2131099761;
        public static final int com_facebook_likeboxcountview_border_radius = 2131099762;
        public static final int com_facebook_likeboxcountview_border_width = 2131099763;
        public static final int com_facebook_likeboxcountview_caret_height = 2131099764;
        public static final int com_facebook_likeboxcountview_caret_width = 2131099765;
        public static final int com_facebook_likeboxcountview_text_padding = 2131099766;
        public static final int com_facebook_likeboxcountview_text_size = 2131099767;
        public static final int com_facebook_likeview_edge_padding = 2131099768;
        public static final int com_facebook_likeview_internal_padding = 2131099769;
        public static final int com_facebook_likeview_text_size = 2131099770;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131099771;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131099772;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131099773;
        public static final int com_facebook_share_button_compound_drawable_padding = 2131099774;
        public static final int com_facebook_share_button_padding_bottom = 2131099775;
        public static final int com_facebook_share_button_padding_left = 2131099776;
        public static final int com_facebook_share_button_padding_right = 2131099777;
        public static final int com_facebook_share_button_padding_top = 2131099778;
        public static final int com_facebook_share_button_text_size = 2131099779;
        public static final int com_facebook_tooltip_horizontal_padding = 2131099780;
        public static final int drawer_menu_icon_margin_right = 2131099650;
        public static final int drawer_menu_icon_width_height = 2131099651;
        public static final int drawer_menu_item_margin_top = 2131099652;
        public static final int drawer_menu_margin_left_and_top = 2131099653;
        public static final int drawer_menu_text_size = 2131099654;
        public static final int drawer_menu_unread_text_size = 2131099781;
        public static final int drawer_menu_user_profile_bottom_margin = 2131099782;
        public static final int facebook_avatar_width = 2131099783;
        public static final int film_clip_margin = 2131099784;
        public static final int friends_gemd_icon_size = 2131099785;
        public static final int friends_padding = 2131099786;
        public static final int from_friends_item_text_size = 2131099655;
        public static final int history_app_category_left_and_right_paddding = 2131099787;
        public static final int history_app_category_text_size = 2131099788;
        public static final int history_app_category_top_and_bottom_margin = 2131099789;
        public static final int history_app_category_top_and_bottom_padding = 2131099790;
        public static final int history_app_rating_top_padding = 2131099791;
        public static final int history_app_title_text_size = 2131099792;
        public static final int history_dropdown_vertical_offset = 2131099793;
        public static final int horizontal_page_margin = 2131099794;
        public static final int id_refresh_button_height = 2131099795;
        public static final int id_refresh_button_width = 2131099796;
        public static final int loading_margin_bottom = 2131099656;
        public static final int loading_margin_right = 2131099657;
        public static final int loading_margin_top = 2131099797;
        public static final int loading_text = 2131099658;
        public static final int map_update_notification_padding_bottom = 2131099659;
        public static final int map_update_notification_padding_left = 2131099660;
        public static final int map_update_notification_padding_right = 2131099661;
        public static final int map_update_notification_padding_top = 2131099662;
        public static final int margin_huge = 2131099798;
        public static final int margin_large = 2131099799;
        public static final int margin_medium = 2131099800;
        public static final int margin_small = 2131099801;
        public static final int margin_tiny = 2131099802;
        public static final int minor_padding_size = 2131099803;
        public static final int no_recommendation_text_padding = 2131099663;
        public static final int no_recommendation_text_size = 2131099664;
        public static final int not_listed_image_padding_left = 2131099804;
        public static final int not_listed_padding_left = 2131099805;
        public static final int not_listed_text_padding_left = 2131099806;
        public static final int not_listed_text_size = 2131099807;
        public static final int powered_by_everyplay_divider_padding_left = 2131099808;
        public static final int progress_bar_height = 2131099809;
        public static final int recommendation_app_date_padding_bottom = 2131099810;
        public static final int recommendation_app_date_padding_top = 2131099811;
        public static final int recommendation_notification_padding = 2131099665;
        public static final int recommendation_notification_text_size = 2131099666;
        public static final int recommendation_time_padding_left = 2131099812;
        public static final int refresh_button_bottom_margin = 2131099813;
        public static final int refresh_button_right_margin = 2131099814;
        public static final int retry_text_padding_bottom = 2131099815;
        public static final int retry_text_padding_top = 2131099816;
        public static final int retry_text_size = 2131099817;
        public static final int rippleRadius = 2131099818;
        public static final int rippleStrokeWidth = 2131099819;
        public static final int screenshot_error_text_size = 2131099820;
        public static final int screenshots_padding_left = 2131099821;
        public static final int search_back_button_padding = 2131099822;
        public static final int search_bar_left_margin = 2131099823;
        public static final int search_bar_right_margin = 2131099824;
        public static final int search_bar_size = 2131099825;
        public static final int search_bar_top_margin = 2131099826;
        public static final int search_button_left_margin = 2131099827;
        public static final int search_button_right_margin = 2131099828;
        public static final int search_button_top_margin = 2131099829;
        public static final int search_clean_text_padding = 2131099830;
        public static final int search_close_icon_size = 2131099831;
        public static final int search_dropdown_textview_height = 2131099832;
        public static final int search_dropdown_vertical_offset = 2131099833;
        public static final int splash_image_margin_top = 2131099834;
        public static final int splashscreen_waitdialog_marginTop = 2131099835;
        public static final int tabhost_appname_marginLeft = 2131099836;
        public static final int tabhost_appname_marginRight = 2131099837;
        public static final int tabhost_layout_marginLeft = 2131099838;
        public static final int tag_button_margin_right = 2131099839;
        public static final int tag_button_min_height = 2131099840;
        public static final int tag_button_padding_left = 2131099841;
        public static final int tag_button_text_size = 2131099842;
        public static final int tag_list_item_image_padding_right = 2131099843;
        public static final int tag_list_item_padding_top = 2131099844;
        public static final int tag_list_item_text_padding_left = 2131099845;
        public static final int tag_list_item_text_padding_top = 2131099846;
        public static final int tag_list_item_text_size = 2131099847;
        public static final int tag_search_padding_left = 2131099848;
        public static final int tag_search_tag_button_padding_top = 2131099849;
        public static final int tagging_scroll_view_margin_right = 2131099850;
        public static final int text_line_spacing = 2131099851;
        public static final int tooltip_tutorial_font_size = 2131099852;
        public static final int tutorial_button_get_started_margin_top = 2131099667;
        public static final int tutorial_button_get_started_min_height = 2131099668;
        public static final int tutorial_button_get_started_text_size = 2131099669;
        public static final int tutorial_button_margin_top = 2131099670;
        public static final int tutorial_button_next_min_height = 2131099671;
        public static final int tutorial_button_next_text_size = 2131099672;
        public static final int tutorial_button_padding_left = 2131099673;
        public static final int tutorial_content_margin_top = 2131099674;
        public static final int tutorial_content_text_size = 2131099675;
        public static final int tutorial_get_started_margin_top = 2131099853;
        public static final int tutorial_image_margin_bottom = 2131099676;
        public static final int tutorial_image_margin_top = 2131099677;
        public static final int tutorial_message_text_size = 2131099854;
        public static final int tutorial_new_content_text_size = 2131099678;
        public static final int tutorial_new_title_text_size = 2131099679;
        public static final int tutorial_refresh_text_size = 2131099680;
        public static final int tutorial_search_text_size = 2131099681;
        public static final int tutorial_tap_continue_text_size = 2131099855;
        public static final int tutorial_title_layout_marginLeft = 2131099856;
        public static final int tutorial_title_layout_marginTop = 2131099857;
        public static final int tutorial_title_margin_top = 2131099682;
        public static final int tutorial_title_text_size = 2131099683;
        public static final int user_ex_width_height = 2131099684;
        public static final int user_image_size = 2131099685;
        public static final int user_name_text_size = 2131099686;
        public static final int user_profile_friend_count_margin_left = 2131099858;
        public static final int user_profile_friend_count_margin_right = 2131099859;
        public static final int user_profile_status_count_text_size = 2131099860;
        public static final int user_profile_status_friends_count_text_size = 2131099861;
        public static final int user_profile_status_label_small_text_size = 2131099862;
        public static final int user_profile_status_margin_left = 2131099863;
        public static final int user_profile_status_margin_right = 2131099864;
        public static final int user_timeline_card_margin_top = 2131099865;
        public static final int user_timeline_card_padding_left = 2131099866;
        public static final int user_timeline_card_padding_top = 2131099867;
        public static final int user_timeline_horizonalscrollview_padding = 2131099868;
        public static final int user_timeline_record_num_size = 2131099869;
        public static final int user_timeline_text_size = 2131099687;
        public static final int vertical_page_margin = 2131099870;
        public static final int video_ic_eye_padding_left = 2131099871;
        public static final int xp_num_size = 2131099688;
        public static final int xp_padding_bottom = 2131099689;
        public static final int xp_size = 2131099690;
        public static final int xp_width_height = 2131099691;
    }

    /**
     * Each field holds an int identifier for a drawable, not the image itself. Callers pass it to APIs
     * such as Resources.getDrawable or ImageView.setImageResource to get or show the drawable. Every
     * field is public static final int with a literal value, so each is a compile-time constant and
     * Java copies the number into every class that reads it. A changed value here reaches a caller
     * only when that caller is compiled again with this class. An older compiled caller keeps the old
     * number and would load a different drawable or none. Being constants also lets these fields serve
     * as case labels in a switch statement.
     */
    public static final class drawable {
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

    /**
     * Each field maps an XML view id name to the int that Android's resource tools assigned at build
     * time. The values must match the ids inside the packaged resource table. If they differ,
     * findViewById looks up a number no view carries and returns null, or it finds a different view.
     * The fields may appear in any order. Only the names and values matter, so reordering lines
     * changes nothing. Renaming a field breaks every reference to it by name.
     */
    public static final class id {
    	/**
    	 * These are compile-time constants, so javac copies each value into every class that reads it,
    	 * and those classes never look it up here at run time. If a value changes here, any class
    	 * compiled against the old value keeps using it until that class is rebuilt. Every value has
    	 * the form 0x7F0Axxxx under the standard resource id layout. 0x7F is the app's own package,
    	 * 0x0A is the id type, and the low 16 bits are the entry index. For example, 2131361876 is
    	 * 0x7F0A0054, which is entry 84.
    	 */
    	public final static int hscroll = 2131361876;
    	public final static int retryButton = 2131361992;
    	public final static int backBtnRcm = 2131361846;
    	public final static int shareBtn = 2131361834;
    	public final static int appInfoLayout = 2131361829;
    	public final static int autoCompleteAppName = 2131362088;
    	public final static int activity_date_text_view = 2131362047;
    	/**
    	 * id_user_share_image (2131362142) and id_share_count (2131362141) are adjacent but
    	 * independent ids.
    	 */
    	public final static int id_user_share_image = 2131362142;
    	/**
    	 * The unread counters from_friends_unread_number_tv, popular_list_unread_number_tv,
    	 * recommendations_list_unread_number_tv and gem_list_unread_number_tv each have their own
    	 * value. A handler must match the counter it updates by name.
    	 */
    	public final static int from_friends_unread_number_tv = 2131361942;
    	public final static int id_appinfo_video_sample_container_2 = 2131361980;
    	public final static int id_screenshot_download = 2131362077;
    	public final static int id_appinfo_video_sample_container_4 = 2131361982;
    	public final static int main_map_view = 2131361867;
    	public final static int id_screenshot_index = 2131362071;
    	/**
    	 * Ids prefixed com_mixpanel_android_ come from the Mixpanel library's layouts. They share this
    	 * package's single id space, so an app layout must not declare an id with the same name, or
    	 * both would resolve to one value.
    	 */
    	public final static int com_mixpanel_android_notification_button = 2131361924;
    	public final static int ratingCountInRecommendItem = 2131362068;
    	public final static int recommendations_list_icon_layout = 2131361937;
    	public final static int searchListView = 2131362089;
    	/**
    	 * Ids prefixed com_facebook_ come from the Facebook SDK's layouts and share the same id space
    	 * as the app's own ids. The same caution about name collisions applies.
    	 */
    	public final static int com_facebook_fragment_container = 2131361912;
    	public final static int tool_tip_layout = 2131362117;
    	public final static int com_mixpanel_android_progress_text = 2131361928;
    	public final static int friend_gemd_list_view = 2131362016;
    	public final static int tagsScrollViewLayout = 2131361989;
    	public final static int friend_gemd_icon_2 = 2131362044;
    	public final static int open_graph = 2131361801;
    	public final static int drawer_layout_user_logged_out = 2131361946;
    	public final static int com_mixpanel_android_activity_survey_id = 2131361926;
    	public final static int id_user_profile_friend_level = 2131362023;
    	public final static int id_screenshot_back = 2131362072;
    	public final static int appTitleInHistoryItem = 2131362027;
    	public final static int id_user_profile_friend_avatar = 2131362022;
    	public final static int appinfo_top_shadow = 2131361879;
    	public final static int screenshot_error = 2131361997;
    	public final static int searchTextView = 2131361887;
    	public final static int LinearLayoutForHistoryItem = 2131362024;
    	public final static int appListHasTheTagActionbar = 2131361818;
    	public final static int box_count = 2131361804;
    	public final static int recommendABLayout = 2131361845;
    	public final static int facebok_login_button_layout = 2131362095;
    	public final static int user_explore_text_view = 2131362048;
    	public final static int tutorial1Title = 2131361906;
    	public final static int id_download_count = 2131362139;
    	public final static int tagsLayout = 2131362103;
    	public final static int com_mixpanel_android_button_previous = 2131361927;
    	public final static int messenger_send_button = 2131362054;
    	public final static int tagSearchListActionBar = 2131361851;
    	public final static int com_mixpanel_android_button_exit = 2131361931;
    	public final static int tagListLayout = 2131361888;
    	/**
    	 * top (2131361808) and top_reference (2131361967) are unrelated ids. A shared prefix says
    	 * nothing about their values.
    	 */
    	public final static int top = 2131361808;
    	public final static int screenshotFrame1 = 2131361995;
    	public final static int id_appinfo_meta_container = 2131361890;
    	public final static int cleanButton = 2131361859;
    	public final static int ratingContainerInRecommendItem = 2131362066;
    	public final static int com_mixpanel_android_notification_gradient = 2131361919;
    	public final static int id_screenshot_share = 2131362076;
    	public final static int com_mixpanel_android_question_card_holder = 2131361930;
    	public final static int top_reference = 2131361967;
    	public final static int txt_minor_tip = 2131361897;
    	public final static int id_video_view = 2131362037;
    	public final static int id_appinfo_inner_container = 2131362007;
    	public final static int profile_back_button = 2131361865;
    	public final static int icon_only = 2131361795;
    	public final static int friends_gem_list_layout = 2131362012;
    	public final static int com_mixpanel_android_notification_title = 2131361922;
    	public final static int user_level_text_view = 2131362131;
    	public final static int setting_item_about = 2131362092;
    	public final static int appTypeInHistoryItem = 2131362029;
    	public final static int right = 2131361811;
    	public final static int id_appinfo_screenshot_part = 2131361990;
    	public final static int view_pager = 2131361880;
    	public final static int info_pane_heart4 = 2131361963;
    	/**
    	 * This is the highest value in the class: 0x7F0A0160, entry 352. An id added to the resources
    	 * would take a new entry, and the build may renumber existing entries, so no code should
    	 * hard-code these numbers.
    	 */
    	public final static int appinfopane_bottom_hider = 2131362144;
    	public final static int fullscreen_screenshot_image = 2131362074;
    	public final static int appCategoryInHistoryItem = 2131362028;
    	public final static int user_profile_header = 2131362135;
    	public final static int id_appinfo_video_sample_container_5 = 2131361983;
    	public final static int wide = 2131361797;
    	public final static int SearchTagActionBarLayout = 2131361850;
    	public final static int drawer_layout_logged_in = 2131361933;
    	public final static int tutorialLayout = 2131362107;
    	public final static int divider = 2131361968;
    	public final static int id_user_profile_friend_name = 2131362021;
    	public final static int gemPlusBtn = 2131361835;
    	public final static int auto = 2131361798;
    	public final static int ratingCountInSearchItem = 2131362083;
    	public final static int settings_title_layout = 2131361862;
    	public final static int com_mixpanel_android_button_next = 2131361929;
    	public final static int bottom = 2131361806;
    	public final static int appListHasTheTagLayout = 2131361881;
    	public final static int settings_actionbar_title_layout = 2131361861;
    	public final static int setting_item_facebook_log_out_button = 2131362093;
    	public final static int user_profile_activities_layout = 2131362134;
    	public final static int coach_mark = 2131361902;
    	public final static int gemd_list_view = 2131362018;
    	public final static int com_mixpanel_android_multiple_choice_answer_text = 2131361932;
    	public final static int page = 2131361802;
    	public final static int tutorial_screen = 2131362115;
    	public final static int friends_list_refresh_button = 2131361828;
    	public final static int gameDetailTitle = 2131361832;
    	public final static int info_pane_rating_count = 2131361966;
    	public final static int backBtnAppListHasTag = 2131361820;
    	public final static int center = 2131361809;
    	/**
    	 * info_pane_heart1 through info_pane_heart5 run from 2131361960 to 2131361964, one apart each
    	 * (0x7F0A00A8 to 0x7F0A00AC). Treat them as five separate ids, not a range.
    	 */
    	public final static int info_pane_heart1 = 2131361960;
    	public final static int adjust_width = 2131361793;
    	public final static int popular_list_image_view = 2131361935;
    	/**
    	 * imageView (2131362033) and image (2131361950) are separate ids. Using one where the layout
    	 * declares the other finds no view.
    	 */
    	public final static int imageView = 2131362033;
    	public final static int tagSearchDropDownLayout = 2131362104;
    	public final static int user_activity_title_text_view = 2131361866;
    	public final static int id_screenshot_bottom_bar_holder = 2131362036;
    	public final static int rating_container = 2131361958;
    	/**
    	 * screenshotView1 through screenshotView8 are consecutive: 2131361999 up to 2131362006, that
    	 * is 0x7F0A00CF to 0x7F0A00D6. They are consecutive only because the names sort together.
    	 * Looking each one up by name keeps working if the build renumbers them, while adding an
    	 * offset to screenshotView1 would not.
    	 */
    	public final static int screenshotView1 = 2131361999;
    	public final static int descriptions = 2131361991;
    	public final static int recommendationLayout = 2131362055;
    	public final static int com_facebook_body_frame = 2131361914;
    	public final static int inline = 2131361807;
    	public final static int appCategoryInRecommendItem = 2131362065;
    	public final static int tagsTitle = 2131361819;
    	public final static int main_relative_layout = 2131361869;
    	public final static int id_gem_plus_btn = 2131362019;
    	public final static int btn_action_1 = 2131361898;
    	public final static int lin_other_btns = 2131361899;
    	public final static int appicon = 2131361953;
    	public final static int LinearLayoutForRecommendItem = 2131362060;
    	public final static int ratingContainerInSearchItem = 2131362081;
    	public final static int user_gem_text_view = 2131362050;
    	public final static int tutorial_fragment_screen = 2131362010;
    	public final static int appinfo_top_middle_container = 2131361955;
    	public final static int com_mixpanel_android_button_exit_wrapper = 2131361920;
    	public final static int screenshot_scroll_view = 2131361998;
    	public final static int skip_sign_up_text_view = 2131362096;
    	public final static int gameDetailLayout = 2131361830;
    	public final static int placeHolderTextView = 2131361970;
    	public final static int drawerLinearLayout = 2131362133;
    	public final static int ratingContainerInHistoryItem = 2131362030;
    	public final static int com_facebook_button_xout = 2131361916;
    	public final static int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361918;
    	public final static int id_user_profile_friend_count = 2131362124;
    	public final static int downBtn = 2131361831;
    	public final static int from_friends_icon_layout = 2131361940;
    	public final static int user_image_view = 2131362128;
    	public final static int com_facebook_tooltip_bubble_view_top_pointer = 2131361915;
    	public final static int apptitle = 2131361956;
    	public final static int tag_button_in_appinfo = 2131362101;
    	public final static int com_facebook_tooltip_bubble_view_text_body = 2131361917;
    	public final static int info_pane_heart3 = 2131361962;
    	public final static int com_mixpanel_android_notification_subtext = 2131361923;
    	public final static int recommendations_list_unread_number_tv = 2131361939;
    	public final static int friend_name_text_view = 2131362042;
    	public final static int id_user_profile_friend = 2131362020;
    	public final static int poweredByEveryplay = 2131361984;
    	public final static int normal = 2131361816;
    	public final static int searchAutoCompleteLayout = 2131361848;
    	public final static int starContainerInHistoryItem = 2131362031;
    	public final static int ratingCountInHistoryItem = 2131362032;
    	public final static int id_tool_tip_tutorial_str_bot1 = 2131362118;
    	public final static int gem_list_icon_layout = 2131361943;
    	public final static int tagButton = 2131362099;
    	public final static int searchBackgroundListView = 2131362087;
    	public final static int taggingProgressBar = 2131361986;
    	public final static int sign_up_layout = 2131362094;
    	public final static int star_container = 2131361959;
    	public final static int user_activity_text_view = 2131362053;
    	public final static int txt_title = 2131361895;
    	public final static int user_tags_text_view = 2131362052;
    	public final static int never_display = 2131361814;
    	public final static int map_update = 2131362121;
    	public final static int appNameOnTagSearchActionbar = 2131361853;
    	public final static int tutorial1Content = 2131361907;
    	public final static int downloadBtn = 2131361833;
    	public final static int tutorial2Title = 2131361909;
    	public final static int recommendationListLayout = 2131362056;
    	public final static int back_button_friends_recommendation_title = 2131361824;
    	public final static int user_friends_grid_view = 2131362143;
    	public final static int txt_action_3 = 2131361901;
    	public final static int txt_main_tip = 2131361896;
    	public final static int com_facebook_login_activity_progress_bar = 2131361913;
    	public final static int id_map_refresh_btn = 2131361871;
    	public final static int com_mixpanel_android_notification_image = 2131361925;
    	public final static int more_icons_num_text_view = 2131362046;
    	public final static int backTagListActionBar = 2131361852;
    	public final static int autoCompleteTextViewForTags = 2131362105;
    	public final static int screenshots = 2131361994;
    	/**
    	 * This is the lowest value in the class: 2131361792 is 0x7F0A0000, entry 0. Every other field
    	 * lies between this and 2131362144 (0x7F0A0160, entry 352). That is a span of 353 entries for
    	 * the 353 fields here.
    	 */
    	public final static int adjust_height = 2131361792;
    	public final static int image = 2131361950;
    	public final static int com_mixpanel_android_notification_bottom_wrapper = 2131361921;
    	public final static int user_profile_status_bar = 2131362136;
    	public final static int txt_action_2 = 2131361900;
    	public final static int id_appinfo_video_scroll_view = 2131361978;
    	public final static int back_button_gem_list_title = 2131361838;
    	public final static int info_pane_heart2 = 2131361961;
    	public final static int appTitleInRecommendItem = 2131362064;
    	/**
    	 * This unsuffixed container is a different id from the numbered _1 to _5 containers, and its
    	 * value (0x7F0A00D9) does not sit in their run.
    	 */
    	public final static int id_appinfo_video_sample_container = 2131362009;
    	public final static int tagTextView = 2131362098;
    	public final static int gemImage = 2131362069;
    	public final static int user_info_layout = 2131362125;
    	public final static int user_ex_bar = 2131362127;
    	public final static int actionbar_layout_title_map_type = 2131361844;
    	public final static int screenshotView6 = 2131362004;
    	public final static int actionbar_profile = 2131361863;
    	public final static int info_pane_heart5 = 2131361964;
    	public final static int standard = 2131361796;
    	public final static int id_appinfo_video_sample_container_3 = 2131361981;
    	public final static int addTagTextView = 2131362106;
    	public final static int top_left_container = 2131361952;
    	public final static int notificationTextView = 2131361874;
    	public final static int id_appinfo_video_part = 2131361972;
    	public final static int addTagButton = 2131361988;
    	public final static int tagsHorizontalScrollView = 2131362102;
    	public final static int id_tool_tip_tutorial_img = 2131362119;
    	public final static int user_image_layout = 2131362126;
    	public final static int user_activity_title_layout = 2131361864;
    	public final static int appInfo = 2131361878;
    	public final static int screenshotView4 = 2131362002;
    	public final static int id_screenshot_top_bar_holder = 2131362035;
    	public final static int tutorial2Content = 2131361910;
    	public final static int appListHasTheTagListView = 2131361882;
    	public final static int backBtnSearch = 2131361858;
    	public final static int poweredByEveryplayTextView = 2131361985;
    	public final static int tutorialImageView = 2131362011;
    	public final static int id_share_count = 2131362141;
    	public final static int from_friends_image_view = 2131361941;
    	public final static int searchGooglePlay = 2131362086;
    	public final static int actionBarShadow = 2131361872;
    	public final static int recommendLikeYouText = 2131362057;
    	public final static int notInListLayout = 2131362085;
    	public final static int tutorialTextLayout = 2131361904;
    	public final static int searchEditText = 2131361860;
    	public final static int splash_screen = 2131361948;
    	public final static int friend_gemd_icon_3 = 2131362045;
    	public final static int recommendations_list_image_view = 2131361938;
    	public final static int user_name_text_view = 2131362129;
    	public final static int tutorialTitle = 2131362108;
    	public final static int gem_list_actionbar_title_layout = 2131361836;
    	public final static int popular_list_unread_number_tv = 2131361936;
    	public final static int id_appinfo_video_sample = 2131361889;
    	public final static int light = 2131361800;
    	public final static int id_gem_count = 2131362137;
    	public final static int friends_gem_list_view = 2131362014;
    	public final static int gem_list_layout = 2131362017;
    	public final static int notificationLayout = 2131361873;
    	public final static int large = 2131361815;
    	public final static int gem_list_unread_number_tv = 2131361945;
    	public final static int friend_avatar_image_view = 2131362041;
    	public final static int splashscreen_imageview = 2131361949;
    	public final static int tutorialContent = 2131362112;
    	public final static int setting_item_help = 2131362091;
    	public final static int refreshTextView = 2131361885;
    	public final static int setting_layout = 2131362090;
    	public final static int user_joined_time_tv = 2131362132;
    	/**
    	 * id_appinfo_video_sample_container_1 through _5 are consecutive, from 2131361979 to
    	 * 2131361983. The unsuffixed id_appinfo_video_sample_container is 2131362009, which is not
    	 * next to them. Code that walks the numbered containers cannot reach the unsuffixed one by
    	 * counting.
    	 */
    	public final static int id_appinfo_video_sample_container_1 = 2131361979;
    	public final static int appPriceInHistoryItem = 2131362026;
    	public final static int learn_more = 2131361993;
    	public final static int autoCompleteTextView = 2131361857;
    	public final static int id_tool_tip_tutorial_str_bot2 = 2131362120;
    	public final static int recommendlistView = 2131362058;
    	public final static int tagPageTitle = 2131361821;
    	public final static int checkImage = 2131362100;
    	public final static int searchBackgroundDropDownList = 2131362084;
    	public final static int info_pane_rating = 2131361965;
    	public final static int appPriceInRecommendItem = 2131362062;
    	public final static int appIconInRecommendItem = 2131362061;
    	public final static int friends_gem_list_title_layout = 2131361823;
    	public final static int gem_list_title_text_view = 2131361839;
    	public final static int fullscreen_screenshot_ProgressBar = 2131362075;
    	public final static int coachMarkImage = 2131361903;
    	public final static int top_container = 2131361951;
    	public final static int appIconInHistoryItem = 2131362025;
    	public final static int mapimage = 2131361870;
    	public final static int id_appinfo_video_loading_progress = 2131361976;
    	public final static int gem_list_title_layout = 2131361837;
    	public final static int id_appinfo_divider = 2131361971;
    	public final static int popular_list_icon_layout = 2131361934;
    	public final static int tutorialPage01BottomLayout = 2131362111;
    	public final static int id_play_vidoe_progress_bar = 2131362039;
    	public final static int tutorialViewPager = 2131362116;
    	public final static int noRecommendationText = 2131362059;
    	public final static int id_play_vidoe_wait_holder = 2131362038;
    	public final static int id_appinfo_video_contaier = 2131361975;
    	/**
    	 * tutorialCircleImage1 and tutorialCircleImage2 are adjacent (2131361855 and 2131361856). They
    	 * are still two independent ids.
    	 */
    	public final static int tutorialCircleImage1 = 2131361855;
    	/**
    	 * friend_gemd_icon_1 to friend_gemd_icon_3 are 2131362043, 2131362044 and 2131362045. They are
    	 * adjacent now, but that holds only for this build's numbering.
    	 */
    	public final static int friend_gemd_icon_1 = 2131362043;
    	public final static int tutorialBottomLayout = 2131362110;
    	public final static int tutorialCircleImage2 = 2131361856;
    	public final static int screenshotProgressBar = 2131361996;
    	public final static int id_appinfo_retryButton = 2131361974;
    	public final static int id_appinfo_thumbnail_error = 2131361977;
    	public final static int actionbarView = 2131361840;
    	public final static int screenshotView7 = 2131362005;
    	public final static int id_appinfo_vido_loading = 2131361973;
    	public final static int appCategoryInSearchItem = 2131362080;
    	/**
    	 * This field keeps the exact name the layout declares, and code must reference it with the
    	 * trailing digits as written.
    	 */
    	public final static int user_downloads_text_view111 = 2131362049;
    	public final static int RelativeLayoutForSearchItem = 2131362078;
    	public final static int actionBarTutorialLayout = 2131361854;
    	public final static int appTitleInSearchItem = 2131362079;
    	public final static int app_info_category = 2131361957;
    	public final static int arrowToRefresh = 2131361884;
    	public final static int arrowToSearch = 2131361886;
    	public final static int automatic = 2131361812;
    	public final static int button = 2131361805;
    	public final static int dark = 2131361799;
    	public final static int display_always = 2131361813;
    	public final static int drawerLayout = 2131361868;
    	public final static int drawer_layout_user_not_autherized = 2131361947;
    	public final static int film_container = 2131361877;
    	public final static int friends_gem_list_actionbar_title_layout = 2131361822;
    	public final static int friends_gem_list_layout_header = 2131362013;
    	public final static int friends_recommendation_actionbar_title_layout = 2131361826;
    	public final static int friends_recommendation_layout = 2131362015;
    	public final static int friends_recommendation_title_layout = 2131361827;
    	public final static int friends_recommendation_title_text_view = 2131361825;
    	public final static int fullscreen_screenshot_wrapper = 2131362073;
    	public final static int gem_list_image_view = 2131361944;
    	public final static int getStarted = 2131361911;
    	public final static int hamburger_button = 2131361841;
    	public final static int id_appinfo_duration = 2131361893;
    	public final static int id_appinfo_duration_value = 2131361892;
    	public final static int id_appinfo_outter_sample_container = 2131362008;
    	public final static int id_appinfo_scroll_view = 2131361969;
    	public final static int id_appinfo_views = 2131361891;
    	public final static int id_appinfo_views_value = 2131361894;
    	public final static int id_play_video_error = 2131362040;
    	public final static int id_user_download_image = 2131362140;
    	public final static int id_user_gems_image = 2131362138;
    	public final static int indicatorImageView = 2131361875;
    	public final static int left = 2131361810;
    	public final static int linearLayout1 = 2131362063;
    	public final static int loadingTextView = 2131362097;
    	public final static int mapTutorialLayout = 2131361883;
    	public final static int map_update_pb = 2131362122;
    	public final static int map_update_title = 2131362123;
    	public final static int none = 2131361794;
    	/**
    	 * pager (2131362034) and view_pager (2131361880) are distinct ids, so a lookup must use the
    	 * one its layout declares.
    	 */
    	public final static int pager = 2131362034;
    	public final static int price = 2131361954;
    	public final static int recommendationTitle = 2131361847;
    	public final static int screenshotView2 = 2131362000;
    	public final static int screenshotView3 = 2131362001;
    	public final static int screenshotView5 = 2131362003;
    	public final static int screenshotView8 = 2131362006;
    	public final static int searchBtn = 2131361842;
    	public final static int searchEditTextLayout = 2131361849;
    	public final static int small = 2131361817;
    	public final static int starContainerInRecommendItem = 2131362067;
    	public final static int starContainerInSearchItem = 2131362082;
    	public final static int timeStampTextView = 2131362070;
    	public final static int titleLayout = 2131361843;
    	public final static int tutorial1TextLayout = 2131361905;
    	public final static int tutorial2TextLayout = 2131361908;
    	public final static int tutorialGetStartedButton = 2131362114;
    	public final static int tutorialImage = 2131362109;
    	public final static int tutorialNextButton = 2131362113;
    	public final static int unknown = 2131361803;
    	public final static int userTaggingLayout = 2131361987;
    	public final static int user_ex_text_view = 2131362130;
    	public final static int user_shares_text_view = 2131362051;
    }

    /**
     * These fields are identifiers of integer resources, not the values themselves. The actual number
     * must be looked up at runtime, for example with Resources.getInteger.
     */
    public static final class integer {
        public static final int device_percentage_without_event_downsampling = 2131296256;
        public static final int google_play_services_version = 2131296257;
        public static final int mc_sampling = 2131296258;
        /**
         * This is progress bar init value
         */
        public static final int progress_bar_init_value = 2131296259;
        /**
         * This is progress bar max value
         */
        public static final int progress_bar_max_value = 2131296260;
        /**
         * This is duration to splash screen disappear
         */
        public static final int splash_disappear_duration = 2131296261;
        public static final int st_sampling = 2131296262;
        public static final int tt_sampling = 2131296263;
        /**
         * This is duration to tutorial screen disappear
         */
        public static final int tutorial_disappear_duration = 2131296264;
    }

    /**
     * Resource IDs for layout files, passed to calls such as setContentView or LayoutInflater.inflate.
     * Each value packs package, type and entry: 0x7f03004c is package 0x7f, type 0x03, entry 0x004c =
     * 76. The 77 fields here therefore cover entries 0 through 76 with no gaps. These are compile-time
     * constants, so the Java compiler copies each value into every class that reads it. Renumbering
     * here without recompiling those classes leaves them holding old IDs.
     */
    public static final class layout {
        public static final int actionbar_applist_has_the_tag = 0x7f030000;
        public static final int actionbar_friends_gem_list = 0x7f030001;
        public static final int actionbar_friends_recommendation = 0x7f030002;
        public static final int actionbar_game_details = 0x7f030003;
        public static final int actionbar_gem_list = 0x7f030004;
        public static final int actionbar_layout = 0x7f030005;
        public static final int actionbar_search_auto_complete = 0x7f030006;
        public static final int actionbar_search_edit_text = 0x7f030007;
        public static final int actionbar_settings = 0x7f030008;
        public static final int actionbar_user_profile = 0x7f030009;
        /**
         * An ID is valid only against the resource table built alongside this class. A stale or
         * foreign value makes inflation throw Resources.NotFoundException instead of failing at
         * compile time.
         */
        public static final int activity_main = 0x7f03000a;
        public static final int appinfo_video_sample = 0x7f03000b;
        public static final int bdp_update_activity_confirm_dialog = 0x7f03000c;
        public static final int coach_mark = 0x7f03000d;
        public static final int com_facebook_activity_layout = 0x7f03000e;
        public static final int com_facebook_login_fragment = 0x7f03000f;
        public static final int com_facebook_tooltip_bubble = 0x7f030010;
        public static final int com_mixpanel_android_activity_notification_full = 0x7f030011;
        public static final int com_mixpanel_android_activity_notification_mini = 0x7f030012;
        public static final int com_mixpanel_android_activity_survey = 0x7f030013;
        public static final int com_mixpanel_android_first_choice_answer = 0x7f030014;
        public static final int com_mixpanel_android_last_choice_answer = 0x7f030015;
        public static final int com_mixpanel_android_middle_choice_answer = 0x7f030016;
        public static final int com_mixpanel_android_question_card = 0x7f030017;
        public static final int drawer_layout_user_logged_in = 0x7f030018;
        public static final int drawer_layout_user_logged_out = 0x7f030019;
        public static final int drawer_layout_user_not_autherized = 0x7f03001a;
        public static final int dropdown = 0x7f03001b;
        public static final int film_item = 0x7f03001c;
        public static final int fragment_screen_scroll_page = 0x7f03001d;
        public static final int fragment_screen_slide_page = 0x7f03001e;
        public static final int fragment_screen_slide_page_screenshot = 0x7f03001f;
        public static final int fragment_screen_slide_page_with_video = 0x7f030020;
        public static final int fragment_tutorial_screen = 0x7f030021;
        public static final int friends_gem_list = 0x7f030022;
        public static final int friends_recommendation_layout = 0x7f030023;
        public static final int gem_list_layout = 0x7f030024;
        public static final int gem_plus_dialog = 0x7f030025;
        public static final int gridview_adapter_friend = 0x7f030026;
        public static final int history_box_dropdown = 0x7f030027;
        public static final int image_detail_fragment = 0x7f030028;
        public static final int image_detail_pager = 0x7f030029;
        public static final int invite_friend_list_item = 0x7f03002a;
        public static final int layout_custom_video_player = 0x7f03002b;
        public static final int listview_adapter_from_friends = 0x7f03002c;
        public static final int listview_adapter_user_activities = 0x7f03002d;
        public static final int main_entry = 0x7f03002e;
        /**
         * The six send-button variants are adjacent, 0x2f to 0x34, but they are ordered alphabetically
         * by name, not by colour or size. Pick a variant through its named field rather than by adding
         * an offset to the first one.
         */
        public static final int messenger_button_send_blue_large = 0x7f03002f;
        public static final int messenger_button_send_blue_round = 0x7f030030;
        public static final int messenger_button_send_blue_small = 0x7f030031;
        public static final int messenger_button_send_white_large = 0x7f030032;
        public static final int messenger_button_send_white_round = 0x7f030033;
        public static final int messenger_button_send_white_small = 0x7f030034;
        public static final int recommendation_layout = 0x7f030035;
        public static final int recommended_app = 0x7f030036;
        public static final int screenshot_bottombar = 0x7f030037;
        public static final int screenshot_dialog = 0x7f030038;
        public static final int screenshot_topbar = 0x7f030039;
        public static final int search_box_dropdown = 0x7f03003a;
        public static final int search_page_drop_down_list = 0x7f03003b;
        public static final int search_page_list_view = 0x7f03003c;
        public static final int settings_layout = 0x7f03003d;
        public static final int sign_up_layout = 0x7f03003e;
        public static final int splash_screen = 0x7f03003f;
        public static final int tag_item_layout = 0x7f030040;
        public static final int tag_layout = 0x7f030041;
        public static final int tag_layout_in_app_info = 0x7f030042;
        public static final int tag_search_page = 0x7f030043;
        public static final int tutorial_app = 0x7f030044;
        public static final int tutorial_app_bottom_layout = 0x7f030045;
        public static final int tutorial_screen = 0x7f030046;
        public static final int tutorial_tool_tip = 0x7f030047;
        public static final int update_map = 0x7f030048;
        public static final int user_friends_grid_view_header = 0x7f030049;
        public static final int user_profile_header = 0x7f03004a;
        public static final int user_sliding_menu = 0x7f03004b;
        public static final int user_timeline_layout = 0x7f03004c;
    }

    /**
     * String resource IDs, read through Context.getString or Resources.getString. An ID missing from
     * the running resource table makes that call throw Resources.NotFoundException. The type byte here
     * is 0x05, so 0x7f0500ba splits into package 0x7f, type 0x05 and entry 0xba = 186. Declaration
     * order does not follow value order, so neighbours must be found by value, not by position in this
     * file.
     */
    public static final class string {
        /**
         * Each field name matches the resource name in the XML, spelling included, as in
         * ENABEL_RESERVED_RESOURCE. A rename has to happen in the XML and in every Java reference at
         * once.
         */
        public static final int DESCRIPTION_SCREENSHOTS_FETCH_SWITCHES = 0x7f0500ba;
        public static final int ENABEL_RESERVED_RESOURCE = 0x7f0500bb;
        public static final int ENABLE_CUSTOM_SEARCHING = 0x7f0500bc;
        public static final int ENABLE_MAP_VERSION_CHECK = 0x7f0500bd;
        public static final int ENABLE_NOT_LISTED = 0x7f0500be;
        public static final int ENABLE_PARTIAL_LAYOUT_LOADING_OPTIMIZATION = 0x7f0500bf;
        public static final int ENABLE_PROMOTION_ANCHORS = 0x7f0500c0;
        public static final int ENABLE_RATING = 0x7f0500c1;
        public static final int ENABLE_RECOMMENDATION = 0x7f0500c2;
        public static final int ENABLE_REGEX_CHECK = 0x7f0500c3;
        public static final int ENABLE_USER_TAGGING = 0x7f0500c4;
        public static final int FETCH_VIDEO_METADATA_FROM_SERVER = 0x7f0500c5;
        public static final int add_tag_text = 0x7f0500c6;
        public static final int app_cant_be_downloaded = 0x7f05004e;
        public static final int app_is_downloaded = 0x7f05004f;
        public static final int app_is_downloading = 0x7f050050;
        public static final int app_store = 0x7f0500c7;
        public static final int app_store_generic_error = 0x7f0500c8;
        public static final int bdp_update_action_download = 0x7f0500c9;
        public static final int bdp_update_action_install = 0x7f0500ca;
        public static final int bdp_update_as_action_cancel = 0x7f0500cb;
        public static final int bdp_update_as_action_install = 0x7f0500cc;
        public static final int bdp_update_as_download_complete = 0x7f0500cd;
        public static final int bdp_update_as_install_tip = 0x7f0500ce;
        public static final int bdp_update_as_notify_tip = 0x7f0500cf;
        public static final int bdp_update_as_notify_title = 0x7f0500d0;
        public static final int bdp_update_download_complete = 0x7f0500d1;
        public static final int bdp_update_download_main_tip = 0x7f0500d2;
        public static final int bdp_update_ignore = 0x7f0500d3;
        public static final int bdp_update_install_main_tip = 0x7f0500d4;
        public static final int bdp_update_minor_tip = 0x7f0500d5;
        public static final int bdp_update_new_download = 0x7f0500d6;
        public static final int bdp_update_not_now = 0x7f0500d7;
        public static final int bdp_update_request_net_error = 0x7f0500d8;
        public static final int bdp_update_title_as = 0x7f0500d9;
        public static final int bdp_update_title_download = 0x7f0500da;
        public static final int bdp_update_title_install = 0x7f0500db;
        /**
         * Library strings take the lowest entries: Facebook 0x000 to 0x00f, Google Play services 0x010
         * to 0x02e, Messenger 0x02f, Mixpanel 0x030 to 0x03a. The app's own strings start at 0x03b
         * with the genre names.
         */
        public static final int com_facebook_image_download_unknown_error = 0x7f050000;
        public static final int com_facebook_internet_permission_error_message = 0x7f050001;
        public static final int com_facebook_internet_permission_error_title = 0x7f050002;
        public static final int com_facebook_like_button_liked = 0x7f050003;
        public static final int com_facebook_like_button_not_liked = 0x7f050004;
        public static final int com_facebook_loading = 0x7f050005;
        public static final int com_facebook_loginview_cancel_action = 0x7f050006;
        public static final int com_facebook_loginview_log_in_button = 0x7f050007;
        public static final int com_facebook_loginview_log_in_button_long = 0x7f050008;
        public static final int com_facebook_loginview_log_out_action = 0x7f050009;
        public static final int com_facebook_loginview_log_out_button = 0x7f05000a;
        public static final int com_facebook_loginview_logged_in_as = 0x7f05000b;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f05000c;
        public static final int com_facebook_send_button_text = 0x7f05000d;
        public static final int com_facebook_share_button_text = 0x7f05000e;
        public static final int com_facebook_tooltip_default = 0x7f05000f;
        public static final int com_mixpanel_android_close = 0x7f050030;
        public static final int com_mixpanel_android_done = 0x7f050031;
        public static final int com_mixpanel_android_exit = 0x7f050032;
        public static final int com_mixpanel_android_logo = 0x7f050033;
        public static final int com_mixpanel_android_next = 0x7f050034;
        public static final int com_mixpanel_android_no_thanks = 0x7f050035;
        public static final int com_mixpanel_android_notification_image = 0x7f050036;
        public static final int com_mixpanel_android_previous = 0x7f050037;
        public static final int com_mixpanel_android_sure = 0x7f050038;
        public static final int com_mixpanel_android_survey_prompt_dialog_message = 0x7f050039;
        public static final int com_mixpanel_android_survey_prompt_dialog_title = 0x7f05003a;
        public static final int common_google_play_services_api_unavailable_text = 0x7f050010;
        public static final int common_google_play_services_enable_button = 0x7f050011;
        public static final int common_google_play_services_enable_text = 0x7f050012;
        public static final int common_google_play_services_enable_title = 0x7f050013;
        public static final int common_google_play_services_install_button = 0x7f050014;
        public static final int common_google_play_services_install_text_phone = 0x7f050015;
        public static final int common_google_play_services_install_text_tablet = 0x7f050016;
        public static final int common_google_play_services_install_title = 0x7f050017;
        public static final int common_google_play_services_invalid_account_text = 0x7f050018;
        public static final int common_google_play_services_invalid_account_title = 0x7f050019;
        public static final int common_google_play_services_network_error_text = 0x7f05001a;
        public static final int common_google_play_services_network_error_title = 0x7f05001b;
        public static final int common_google_play_services_notification_ticker = 0x7f05001c;
        public static final int common_google_play_services_resolution_required_text = 0x7f05001d;
        public static final int common_google_play_services_resolution_required_title = 0x7f05001e;
        public static final int common_google_play_services_restricted_profile_text = 0x7f05001f;
        public static final int common_google_play_services_restricted_profile_title = 0x7f050020;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f050021;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f050022;
        public static final int common_google_play_services_unknown_issue = 0x7f050023;
        public static final int common_google_play_services_unsupported_text = 0x7f050024;
        public static final int common_google_play_services_unsupported_title = 0x7f050025;
        public static final int common_google_play_services_update_button = 0x7f050026;
        public static final int common_google_play_services_update_text = 0x7f050027;
        public static final int common_google_play_services_update_title = 0x7f050028;
        public static final int common_google_play_services_updating_text = 0x7f050029;
        public static final int common_google_play_services_updating_title = 0x7f05002a;
        public static final int common_google_play_services_wear_update_text = 0x7f05002b;
        public static final int common_open_on_phone = 0x7f05002c;
        public static final int common_signin_button_text = 0x7f05002d;
        public static final int common_signin_button_text_long = 0x7f05002e;
        public static final int default_web_client_id = 0x7f0500df;
        public static final int drawer_close = 0x7f0500e0;
        public static final int drawer_menu_bottom_text = 0x7f0500e1;
        public static final int drawer_open = 0x7f0500e2;
        public static final int firebase_database_url = 0x7f0500e5;
        public static final int first_gem_dialog_text_content = 0x7f0500e6;
        public static final int first_gem_dialog_text_title = 0x7f0500e7;
        public static final int gcm_defaultSenderId = 0x7f0500eb;
        public static final int google_api_key = 0x7f0500ec;
        public static final int google_app_id = 0x7f0500ed;
        public static final int google_crash_reporting_api_key = 0x7f0500ee;
        public static final int google_storage_bucket = 0x7f0500ef;
        public static final int messenger_send_button_text = 0x7f05002f;
        public static final int no_tag_found = 0x7f0500f4;
        public static final int rate_dialog_cancel = 0x7f0500f6;
        public static final int rate_dialog_message = 0x7f0500f7;
        public static final int rate_dialog_no = 0x7f0500f8;
        public static final int rate_dialog_ok = 0x7f0500f9;
        public static final int rate_dialog_title = 0x7f0500fa;
        public static final int search_tags_hint = 0x7f0500fb;
        public static final int share_text = 0x7f0500fc;
        public static final int share_title = 0x7f0500fd;
        public static final int sign_up_text = 0x7f0500fe;
        public static final int skip = 0x7f0500ff;
        public static final int str_app_recommended = 0x7f050100;
        public static final int str_downloads = 0x7f050101;
        public static final int str_gem_btn_label = 0x7f050102;
        public static final int str_gems = 0x7f050103;
        public static final int str_level = 0x7f050104;
        public static final int str_shares = 0x7f050106;
        public static final int tag_search_tag_above_text = 0x7f050108;
        /**
         * In this series each title is its content plus one: 0x109 to 0x10a, then 0x10b to 0x10c. In
         * the tutorial_title_text_N and tutorial_content_text_N series, entry 0 differs by 4 (0xb3
         * against 0xaf). No single step holds across the tutorial strings, so each one needs its own
         * field.
         */
        public static final int tutorial_1_content = 0x7f050109;
        public static final int tutorial_1_title = 0x7f05010a;
        public static final int tutorial_2_content = 0x7f05010b;
        public static final int tutorial_2_title = 0x7f05010c;
        /**
         * The 19 genre names run without gaps from 0x3b (Action) to 0x4d (Word), in alphabetical
         * order: 0x4d − 0x3b + 1 = 19. Map a category to its text through the named field. An offset
         * from Action breaks as soon as a genre is added or removed and later entries shift.
         */
        public static final int Action = 0x7f05003b;
        public static final int Adventure = 0x7f05003c;
        public static final int Arcade = 0x7f05003d;
        public static final int Board = 0x7f05003e;
        public static final int Card = 0x7f05003f;
        public static final int Casino = 0x7f050040;
        public static final int Casual = 0x7f050041;
        public static final int Educational = 0x7f050042;
        public static final int Music = 0x7f050043;
        public static final int Puzzle = 0x7f050044;
        public static final int Racing = 0x7f050045;
        public static final int Recommendations = 0x7f050046;
        public static final int Role_Playing = 0x7f050047;
        public static final int Simulation = 0x7f050048;
        public static final int Sports = 0x7f050049;
        public static final int Strategy = 0x7f05004a;
        public static final int Trivia = 0x7f05004b;
        public static final int Unknown = 0x7f05004c;
        public static final int Word = 0x7f05004d;
        public static final int app_name = 0x7f050051;
        public static final int collapse = 0x7f050052;
        public static final int download_descriptions = 0x7f050053;
        public static final int download_request_title = 0x7f050054;
        public static final int downloading = 0x7f050055;
        public static final int error_cannot_resume = 0x7f050056;
        public static final int error_device_not_found = 0x7f050057;
        public static final int error_file_already_exists = 0x7f050058;
        public static final int error_http_data_error = 0x7f050059;
        public static final int error_insufficient_space = 0x7f05005a;
        public static final int error_unhandled_http_code = 0x7f05005b;
        public static final int error_unknown = 0x7f05005c;
        public static final int fake_app_category = 0x7f05005d;
        public static final int fake_app_price = 0x7f05005e;
        public static final int fake_app_rate_count = 0x7f05005f;
        public static final int fake_app_title = 0x7f050060;
        /**
         * Weekday IDs are spread out and out of calendar order: sunday is 0xa9, monday 0x75, saturday
         * 0x84. A day index cannot be added to one base ID, so each day has to be reached through its
         * own field, for example from a seven-element array.
         */
        public static final int friday = 0x7f050062;
        public static final int friend_gemd_games = 0x7f050063;
        public static final int from_friends_item_title_singular = 0x7f0500ea;
        public static final int game_detail_title = 0x7f050064;
        public static final int get_started = 0x7f050067;
        public static final int hello_world = 0x7f050069;
        public static final int load_a_world_of_games = 0x7f05006b;
        public static final int loading = 0x7f05006c;
        public static final int loading_text = 0x7f05006d;
        public static final int lorem_ipsum = 0x7f05006e;
        public static final int map_got_updated = 0x7f05006f;
        public static final int map_update_finish = 0x7f050070;
        public static final int map_update_start = 0x7f050074;
        public static final int monday = 0x7f050075;
        public static final int no_network_connection_toast = 0x7f050077;
        public static final int no_recommendation_text = 0x7f050078;
        public static final int powered_by_everyplay = 0x7f05007d;
        public static final int press_again_to_exit = 0x7f05007e;
        public static final int recommend_like_you = 0x7f05007f;
        /**
         * Multi-part messages are stored as separate entries, each fetched by its own lookup. Examples
         * are the two recommendation notification parts at 0x80 and 0x81, and search_not_listed_part_1
         * to _3 at 0x87 to 0x89. Adding a part means both a new field here and a new lookup where the
         * message is built.
         */
        public static final int recommendation_notification_part_1 = 0x7f050080;
        public static final int recommendation_notification_part_2 = 0x7f050081;
        public static final int retry_button_text = 0x7f050082;
        public static final int saturday = 0x7f050084;
        public static final int search_box_empty_hint = 0x7f050085;
        public static final int search_box_hint = 0x7f050086;
        public static final int settings_about = 0x7f05008c;
        public static final int settings_help = 0x7f05008d;
        public static final int settings_signout_facebook = 0x7f05008e;
        public static final int sorry = 0x7f050091;
        public static final int start_downloading = 0x7f050092;
        public static final int start_downloading_new_map = 0x7f050093;
        public static final int status_download_succeed = 0x7f050094;
        public static final int str_err_io = 0x7f050095;
        public static final int str_err_malformed = 0x7f050096;
        public static final int str_err_not_supported = 0x7f050097;
        public static final int str_err_server = 0x7f050098;
        public static final int str_err_timeout = 0x7f050099;
        public static final int str_friend_gem_list = 0x7f05009a;
        public static final int str_friends = 0x7f05009b;
        public static final int str_my_gems = 0x7f05009c;
        public static final int str_noti_upgrade = 0x7f05009d;
        public static final int str_popular_list = 0x7f05009f;
        public static final int str_recommended = 0x7f0500a0;
        public static final int str_screenshot_title = 0x7f0500a3;
        public static final int str_tool_tip_bottom = 0x7f0500a4;
        public static final int str_tool_tip_top = 0x7f0500a5;
        public static final int str_video_load_error = 0x7f0500a7;
        public static final int sunday = 0x7f0500a9;
        public static final int thursday = 0x7f0500aa;
        public static final int today = 0x7f0500ab;
        public static final int tuesday = 0x7f0500ac;
        public static final int tutorial_button_get_started_text = 0x7f0500ad;
        public static final int tutorial_button_next_text = 0x7f0500ae;
        public static final int tutorial_refresh = 0x7f0500b1;
        public static final int tutorial_search = 0x7f0500b2;
        /**
         * tutorial_title_text_0 is 0xb3, while _1 and _2 are declared much further down at 0xb4 and
         * 0xb5. The title series has three entries and the content series (0xaf, 0xb0) has two, so a
         * loop over both by a shared index runs past the end of the content series.
         */
        public static final int tutorial_title_text_0 = 0x7f0500b3;
        public static final int wednesday = 0x7f0500b7;
        public static final int yesterday = 0x7f0500b8;
        public static final int yttro_on_yunos_only = 0x7f0500b9;
        public static final int free = 0x7f050061;
        public static final int ds = 0x7f0500e3;
        public static final int facebook_app_id = 0x7f0500e4;
        public static final int notification_text = 0x7f050079;
        public static final int retry_loading = 0x7f050083;
        public static final int server_parse_error = 0x7f05008b;
        public static final int offer_share_via = 0x7f05007b;
        public static final int out_of_service_error = 0x7f05007c;
        public static final int notification_title = 0x7f05007a;
        public static final int ps = 0x7f0500f5;
        public static final int network_error = 0x7f050076;
        public static final int search_not_listed_part_1 = 0x7f050087;
        public static final int search_not_listed_part_2 = 0x7f050088;
        public static final int mpod = 0x7f0500f3;
        /**
         * The map-update notification parts are 0x72 and 0x73, right after map_update_notification at
         * 0x71. That adjacency comes from alphabetical assignment, not from any grouping, and it is
         * lost once a name sorting between them is added.
         */
        public static final int map_update_notification_while_playing_part_1 = 0x7f050072;
        public static final int map_update_notification_while_playing_part_2 = 0x7f050073;
        public static final int learn_more = 0x7f05006a;
        public static final int from_friends_item_title = 0x7f0500e8;
        public static final int from_friends_item_title_no_gem = 0x7f0500e9;
        public static final int server_error = 0x7f05008a;
        public static final int search_not_listed_part_3 = 0x7f050089;
        public static final int share_chooser_text = 0x7f05008f;
        public static final int str_level_abbrivation = 0x7f050105;
        public static final int str_play_video_fail = 0x7f05009e;
        public static final int cls_name_analytics = 0x7f0500dc;
        public static final int cls_name_push_message = 0x7f0500dd;
        public static final int cls_name_store = 0x7f0500de;
        public static final int unknown_error = 0x7f0500b6;
        public static final int str_since = 0x7f050107;
        public static final int str_video_format = 0x7f0500a6;
        public static final int shared_content_name = 0x7f050090;
        public static final int general_share_title = 0x7f050066;
        public static final int general_share_text = 0x7f050065;
        public static final int str_video_thumbnail_load_error = 0x7f0500a8;
        public static final int str_screenshot_index = 0x7f0500a1;
        public static final int str_screenshot_load_error = 0x7f0500a2;
        public static final int map_update_notification = 0x7f050071;
        public static final int guest_user_name = 0x7f050068;
        public static final int map_type = 0x7f0500f0;
        public static final int map_version = 0x7f0500f1;
        public static final int mdev = 0x7f0500f2;
        public static final int tutorial_title_text_1 = 0x7f0500b4;
        public static final int tutorial_title_text_2 = 0x7f0500b5;
        public static final int tutorial_content_text_0 = 0x7f0500af;
        public static final int tutorial_content_text_1 = 0x7f0500b0;
    }

    /**
     * Style and theme IDs, type 0x07, used with setTheme or in layout style attributes. Underscores
     * stand for the dots in the XML names, so MessengerButton_Blue_Large is MessengerButton.Blue.Large
     * there. A dotted name inherits from its prefix unless it names another parent. Entry numbers are
     * not alphabetical: com_mixpanel_android_SurveyActivityTheme is 0x7f070001, before ActivityTheme
     * at 0x7f070002.
     */
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070003;
        public static final int AppThemeDark = 0x7f070004;
        public static final int AppThemeDark_FullScreen = 0x7f070005;
        public static final int FullHeightDialog = 0x7f070007;
        public static final int MessengerButton = 0x7f070008;
        public static final int MessengerButtonText = 0x7f07000f;
        public static final int MessengerButtonText_Blue = 0x7f070010;
        public static final int MessengerButtonText_Blue_Large = 0x7f070011;
        public static final int MessengerButtonText_Blue_Small = 0x7f070012;
        public static final int MessengerButtonText_White = 0x7f070013;
        public static final int MessengerButtonText_White_Large = 0x7f070014;
        public static final int MessengerButtonText_White_Small = 0x7f070015;
        public static final int MessengerButton_Blue = 0x7f070009;
        public static final int MessengerButton_Blue_Large = 0x7f07000a;
        public static final int MessengerButton_Blue_Small = 0x7f07000b;
        public static final int MessengerButton_White = 0x7f07000c;
        public static final int MessengerButton_White_Large = 0x7f07000d;
        public static final int MessengerButton_White_Small = 0x7f07000e;
        public static final int ActivityTheme = 0x7f070002;
        public static final int DropDownListViewStyle = 0x7f070006;
        public static final int bdp_update_dialog_style = 0x7f070016;
        public static final int bdp_update_dialog_style_fullscreen = 0x7f070017;
        public static final int bdp_update_progress_download = 0x7f070018;
        public static final int com_facebook_button = 0x7f070019;
        public static final int com_facebook_button_like = 0x7f07001a;
        public static final int com_facebook_button_send = 0x7f07001b;
        public static final int com_facebook_button_share = 0x7f07001c;
        public static final int com_facebook_loginview_default_style = 0x7f07001d;
        public static final int com_facebook_loginview_silver_style = 0x7f07001e;
        public static final int com_mixpanel_android_SurveyActivityAnimation = 0x7f07001f;
        public static final int com_mixpanel_android_SurveyActivityTheme = 0x7f070001;
        public static final int tooltip_bubble_text = 0x7f070020;
    }

    public static final class styleable {
      /**
       * Each index constant is a position within the int[] of the same prefix. For example,
       * LoadingImageView_circleCrop = 2 reads the third entry of LoadingImageView in the TypedArray
       * from obtainStyledAttributes.
       */
      public static final int LoadingImageView_circleCrop = 2;
      public static final int LoadingImageView_imageAspectRatio = 1;
      public static final int LoadingImageView_imageAspectRatioAdjust = 0;
      public static final int SignInButton_buttonSize = 0;
      public static final int SignInButton_colorScheme = 1;
      public static final int SignInButton_scopeUris = 2;
      public static final int SubsamplingScaleImageView_assetName = 1;
      public static final int SubsamplingScaleImageView_panEnabled = 2;
      public static final int SubsamplingScaleImageView_src = 0;
      public static final int SubsamplingScaleImageView_zoomEnabled = 3;
      public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
      public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
      public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
      public static final int com_facebook_like_view_com_facebook_object_id = 1;
      public static final int com_facebook_like_view_com_facebook_object_type = 2;
      public static final int com_facebook_like_view_com_facebook_style = 3;
      public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
      public static final int com_facebook_login_view_com_facebook_login_text = 1;
      public static final int com_facebook_login_view_com_facebook_logout_text = 2;
      public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
      public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
      public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
      /**
       * The arrays are filled in the static block below. Their order must match the index constants
       * above, or attributes are read from the wrong slot.
       */
      public static final int[] LoadingImageView;
      public static final int[] SignInButton;
      public static final int[] SubsamplingScaleImageView;
      public static final int[] com_facebook_like_view;
      public static final int[] com_facebook_login_view;
      public static final int[] com_facebook_profile_picture_view;
  
      static
      {
        // Array lengths equal the number of index constants for each prefix: 3, 3, 4, 6, 4 and 2.
        LoadingImageView = new int[] { 2130771968, 2130771969, 2130771970 };
        SignInButton = new int[] { 2130771971, 2130771972, 2130771973 };
        SubsamplingScaleImageView = new int[] { 2130771974, 2130771975, 2130771976, 2130771977 };
        com_facebook_like_view = new int[] { 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983 };
        com_facebook_login_view = new int[] { 2130771984, 2130771985, 2130771986, 2130771987 };
        com_facebook_profile_picture_view = new int[] { 2130771988, 2130771989 };
      }
    }
}
