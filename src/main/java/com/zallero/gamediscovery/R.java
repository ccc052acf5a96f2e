package com.zallero.gamediscovery;

public final class R {

    public static final class anim {
        /**
         * 0x7f040000
         */
        public static final int com_mixpanel_android_fade_in = 0x7f040000;
        /**
         * 0x7f040001
         */
        public static final int com_mixpanel_android_fade_out = 0x7f040001;
        /**
         * 0x7f040002
         */
        public static final int com_mixpanel_android_slide_down = 0x7f040002;
        /**
         * 0x7f040003
         */
        public static final int hide_recommend_notification = 0x7f040003;
        /**
         * 0x7f040004
         */
        public static final int recommendation_number_appear = 0x7f040004;
        /**
         * 0x7f040005
         */
        public static final int search_background_appear = 0x7f040005;
        /**
         * 0x7f040006
         */
        public static final int search_background_disappear = 0x7f040006;
        /**
         * 0x7f040007
         */
        public static final int show_notification_low_end = 0x7f040007;
        /**
         * 0x7f040008
         */
        public static final int show_notificaton = 0x7f040008;
        /**
         * 0x7f040009
         */
        public static final int slide_down = 0x7f040009;
        /**
         * 0x7f04000a
         */
        public static final int slide_down_from_bottom = 0x7f04000a;
        /**
         * 0x7f04000b
         */
        public static final int slide_up = 0x7f04000b;
        /**
         * 0x7f04000c
         */
        public static final int slide_up_from_bottom = 0x7f04000c;
        /**
         * 0x7f04000d
         */
        public static final int splash_disappear = 0x7f04000d;
        /**
         * 0x7f04000e
         */
        public static final int tutorial_disappear = 0x7f04000e;
    }

    public static final class attr {
        /**
         * 0x7f010007
         */
        public static final int assetName = 0x7f010007;
        /**
         * 0x7f010003
         */
        public static final int buttonSize = 0x7f010003;
        /**
         * 0x7f010002
         */
        public static final int circleCrop = 0x7f010002;
        /**
         * 0x7f010004
         */
        public static final int colorScheme = 0x7f010004;
        /**
         * 0x7f010005
         */
        public static final int scopeUris = 0x7f010005;
        /**
         * 0x7f010006
         */
        public static final int src = 0x7f010006;
        /**
         * 0x7f010008
         */
        public static final int panEnabled = 0x7f010008;
        /**
         * 0x7f010009
         */
        public static final int zoomEnabled = 0x7f010009;
        /**
         * 0x7f01000a
         */
        public static final int com_facebook_foreground_color = 0x7f01000a;
        /**
         * 0x7f01000b
         */
        public static final int com_facebook_object_id = 0x7f01000b;
        /**
         * 0x7f01000c
         */
        public static final int com_facebook_object_type = 0x7f01000c;
        /**
         * 0x7f01000d
         */
        public static final int com_facebook_style = 0x7f01000d;
        /**
         * 0x7f01000e
         */
        public static final int com_facebook_auxiliary_view_position = 0x7f01000e;
        /**
         * 0x7f01000f
         */
        public static final int com_facebook_horizontal_alignment = 0x7f01000f;
        /**
         * 0x7f010010
         */
        public static final int com_facebook_confirm_logout = 0x7f010010;
        /**
         * 0x7f010011
         */
        public static final int com_facebook_login_text = 0x7f010011;
        /**
         * 0x7f010012
         */
        public static final int com_facebook_logout_text = 0x7f010012;
        /**
         * 0x7f010013
         */
        public static final int com_facebook_tooltip_mode = 0x7f010013;
        /**
         * 0x7f010014
         */
        public static final int com_facebook_preset_size = 0x7f010014;
        /**
         * 0x7f010015
         */
        public static final int com_facebook_is_cropped = 0x7f010015;
        /**
         * 0x7f010000
         */
        public static final int imageAspectRatioAdjust = 0x7f010000;
        /**
         * 0x7f010001
         */
        public static final int imageAspectRatio = 0x7f010001;
    }

    public static final class color {
        /**
         * 0x7f080000
         */
        public static final int app_icon_text_color = 0x7f080000;
        /**
         * 0x7f080001
         */
        public static final int app_info_category_text_color = 0x7f080001;
        /**
         * 0x7f080002
         */
        public static final int app_info_description_hint_color = 0x7f080002;
        /**
         * 0x7f080003
         */
        public static final int app_info_description_text_color = 0x7f080003;
        /**
         * 0x7f080004
         */
        public static final int app_info_divider_color = 0x7f080004;
        /**
         * 0x7f080005
         */
        public static final int app_info_holo_bright = 0x7f080005;
        /**
         * 0x7f080006
         */
        public static final int app_info_holo_dark = 0x7f080006;
        /**
         * 0x7f080007
         */
        public static final int app_info_holo_light = 0x7f080007;
        /**
         * 0x7f080008
         */
        public static final int app_info_install_count_text_color = 0x7f080008;
        /**
         * 0x7f080009
         */
        public static final int app_info_rating_text_color = 0x7f080009;
        /**
         * 0x7f08000a
         */
        public static final int app_info_text_color = 0x7f08000a;
        /**
         * 0x7f08000b
         */
        public static final int app_info_text_color_dark = 0x7f08000b;
        /**
         * 0x7f08000c
         */
        public static final int app_info_text_color_light = 0x7f08000c;
        /**
         * 0x7f08000d
         */
        public static final int app_info_text_color_puredark = 0x7f08000d;
        /**
         * 0x7f08000e
         */
        public static final int background_gray = 0x7f08000e;
        /**
         * 0x7f08000f
         */
        public static final int background_near_black = 0x7f08000f;
        /**
         * 0x7f080010
         */
        public static final int com_facebook_blue = 0x7f080010;
        /**
         * 0x7f080011
         */
        public static final int com_facebook_button_background_color = 0x7f080011;
        /**
         * 0x7f080012
         */
        public static final int com_facebook_button_background_color_disabled = 0x7f080012;
        /**
         * 0x7f080013
         */
        public static final int com_facebook_button_background_color_pressed = 0x7f080013;
        /**
         * 0x7f080014
         */
        public static final int com_facebook_button_like_background_color_selected = 0x7f080014;
        /**
         * 0x7f080015
         */
        public static final int com_facebook_button_login_silver_background_color = 0x7f080015;
        /**
         * 0x7f080016
         */
        public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f080016;
        /**
         * 0x7f080017
         */
        public static final int com_facebook_button_send_background_color = 0x7f080017;
        /**
         * 0x7f080018
         */
        public static final int com_facebook_button_send_background_color_pressed = 0x7f080018;
        /**
         * 0x7f080019
         */
        public static final int com_facebook_likeboxcountview_border_color = 0x7f080019;
        /**
         * 0x7f08001a
         */
        public static final int com_facebook_likeboxcountview_text_color = 0x7f08001a;
        /**
         * 0x7f08001b
         */
        public static final int com_facebook_likeview_text_color = 0x7f08001b;
        /**
         * 0x7f08001c
         */
        public static final int com_facebook_share_button_text_color = 0x7f08001c;
        /**
         * 0x7f08001d
         */
        public static final int com_mixpanel_android_selected = 0x7f08001d;
        /**
         * 0x7f08001e
         */
        public static final int common_action_bar_splitter = 0x7f08001e;
        /**
         * 0x7f080047
         */
        public static final int common_google_signin_btn_text_dark = 0x7f080047;
        /**
         * 0x7f08001f
         */
        public static final int common_google_signin_btn_text_dark_default = 0x7f08001f;
        /**
         * 0x7f080020
         */
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f080020;
        /**
         * 0x7f080021
         */
        public static final int common_google_signin_btn_text_dark_focused = 0x7f080021;
        /**
         * 0x7f080022
         */
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f080022;
        /**
         * 0x7f080048
         */
        public static final int common_google_signin_btn_text_light = 0x7f080048;
        /**
         * 0x7f080023
         */
        public static final int common_google_signin_btn_text_light_default = 0x7f080023;
        /**
         * 0x7f080024
         */
        public static final int common_google_signin_btn_text_light_disabled = 0x7f080024;
        /**
         * 0x7f080025
         */
        public static final int common_google_signin_btn_text_light_focused = 0x7f080025;
        /**
         * 0x7f080026
         */
        public static final int common_google_signin_btn_text_light_pressed = 0x7f080026;
        /**
         * 0x7f080049
         */
        public static final int common_plus_signin_btn_text_dark = 0x7f080049;
        /**
         * 0x7f080027
         */
        public static final int common_plus_signin_btn_text_dark_default = 0x7f080027;
        /**
         * 0x7f080028
         */
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f080028;
        /**
         * 0x7f080029
         */
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f080029;
        /**
         * 0x7f08002a
         */
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f08002a;
        /**
         * 0x7f08004a
         */
        public static final int common_plus_signin_btn_text_light = 0x7f08004a;
        /**
         * 0x7f08002b
         */
        public static final int common_plus_signin_btn_text_light_default = 0x7f08002b;
        /**
         * 0x7f08002c
         */
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f08002c;
        /**
         * 0x7f08002d
         */
        public static final int common_plus_signin_btn_text_light_focused = 0x7f08002d;
        /**
         * 0x7f08002e
         */
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f08002e;
        /**
         * 0x7f08002f
         */
        public static final int learn_more_color = 0x7f08002f;
        /**
         * 0x7f080030
         */
        public static final int no_recommendation_text_color = 0x7f080030;
        /**
         * 0x7f080031
         */
        public static final int powered_by_everyplay = 0x7f080031;
        /**
         * 0x7f080032
         */
        public static final int powered_by_everyplay_divider = 0x7f080032;
        /**
         * 0x7f080033
         */
        public static final int pure_black = 0x7f080033;
        /**
         * 0x7f080034
         */
        public static final int pure_white = 0x7f080034;
        /**
         * 0x7f080035
         */
        public static final int recommend_like_you_color = 0x7f080035;
        /**
         * 0x7f080036
         */
        public static final int recommendation_background_color = 0x7f080036;
        /**
         * 0x7f080037
         */
        public static final int recommendation_highlight_color = 0x7f080037;
        /**
         * 0x7f080038
         */
        public static final int recommendation_item_shadow_color = 0x7f080038;
        /**
         * 0x7f080039
         */
        public static final int scrollbar_color = 0x7f080039;
        /**
         * 0x7f08003a
         */
        public static final int search_highlight_color = 0x7f08003a;
        /**
         * 0x7f08003b
         */
        public static final int search_layout_background = 0x7f08003b;
        /**
         * 0x7f08003c
         */
        public static final int shiliu_theme_red = 0x7f08003c;
        /**
         * 0x7f08003d
         */
        public static final int splash_screen_color = 0x7f08003d;
        /**
         * 0x7f08003e
         */
        public static final int tab_text_color = 0x7f08003e;
        /**
         * 0x7f08003f
         */
        public static final int tag_button_bg_color = 0x7f08003f;
        /**
         * 0x7f080040
         */
        public static final int tag_button_text_color = 0x7f080040;
        /**
         * 0x7f080041
         */
        public static final int translusent_blue = 0x7f080041;
        /**
         * 0x7f080042
         */
        public static final int transparent_backgroung_black = 0x7f080042;
        /**
         * 0x7f080043
         */
        public static final int tutorial_background = 0x7f080043;
        /**
         * 0x7f080044
         */
        public static final int user_activity_top_part_background = 0x7f080044;
        /**
         * 0x7f080045
         */
        public static final int user_ex_background_color = 0x7f080045;
        /**
         * 0x7f080046
         */
        public static final int yttro_theme_blue = 0x7f080046;
    }

    public static final class dimen {
        /**
         * 0x7f06002c
         */
        public static final int actionbar_imagebutton_padding = 0x7f06002c;
        /**
         * 0x7f06002d
         */
        public static final int actionbar_margin_between_gem_and_title = 0x7f06002d;
        /**
         * 0x7f06002e
         */
        public static final int actionbar_shadow = 0x7f06002e;
        /**
         * 0x7f060000
         */
        public static final int actionbar_title_text_size = 0x7f060000;
        /**
         * 0x7f06002f
         */
        public static final int all_apps_button_vertical_padding = 0x7f06002f;
        /**
         * 0x7f060030
         */
        public static final int app_category_left_and_right_padding = 0x7f060030;
        /**
         * 0x7f060031
         */
        public static final int app_category_top_and_bottom_padding = 0x7f060031;
        /**
         * 0x7f060032
         */
        public static final int app_icon_drawable_padding = 0x7f060032;
        /**
         * 0x7f060033
         */
        public static final int app_icon_drawable_padding_land = 0x7f060033;
        /**
         * 0x7f060034
         */
        public static final int app_icon_padding_top = 0x7f060034;
        /**
         * 0x7f060035
         */
        public static final int app_icon_text_size = 0x7f060035;
        /**
         * 0x7f060036
         */
        public static final int app_info_appicon_margin_left = 0x7f060036;
        /**
         * 0x7f060037
         */
        public static final int app_info_appicon_margin_top = 0x7f060037;
        /**
         * 0x7f060038
         */
        public static final int app_info_appicon_size = 0x7f060038;
        /**
         * 0x7f060039
         */
        public static final int app_info_backfromappinfobutton_left = 0x7f060039;
        /**
         * 0x7f06003a
         */
        public static final int app_info_backfromappinfobutton_size = 0x7f06003a;
        /**
         * 0x7f06003b
         */
        public static final int app_info_backfromappinfobutton_top = 0x7f06003b;
        /**
         * 0x7f06003c
         */
        public static final int app_info_description_bottom_padding = 0x7f06003c;
        /**
         * 0x7f06003d
         */
        public static final int app_info_description_marginleft = 0x7f06003d;
        /**
         * 0x7f06003e
         */
        public static final int app_info_description_marginright = 0x7f06003e;
        /**
         * 0x7f06003f
         */
        public static final int app_info_description_top_padding = 0x7f06003f;
        /**
         * 0x7f060040
         */
        public static final int app_info_divider_height = 0x7f060040;
        /**
         * 0x7f060041
         */
        public static final int app_info_divider_padding = 0x7f060041;
        /**
         * 0x7f060042
         */
        public static final int app_info_drop_shadow_init_size = 0x7f060042;
        /**
         * 0x7f060043
         */
        public static final int app_info_googleplayicon_background_height = 0x7f060043;
        /**
         * 0x7f060044
         */
        public static final int app_info_googleplayicon_background_width = 0x7f060044;
        /**
         * 0x7f060045
         */
        public static final int app_info_googleplayicon_margin_right = 0x7f060045;
        /**
         * 0x7f060046
         */
        public static final int app_info_googleplayicon_margin_top = 0x7f060046;
        /**
         * 0x7f060047
         */
        public static final int app_info_googleplayicon_size = 0x7f060047;
        /**
         * 0x7f060048
         */
        public static final int app_info_name_margin_left = 0x7f060048;
        /**
         * 0x7f060049
         */
        public static final int app_info_name_margin_right = 0x7f060049;
        /**
         * 0x7f06004a
         */
        public static final int app_info_pane_border = 0x7f06004a;
        /**
         * 0x7f06004b
         */
        public static final int app_info_pane_by_text_size = 0x7f06004b;
        /**
         * 0x7f060001
         */
        public static final int app_info_pane_category_text_size = 0x7f060001;
        /**
         * 0x7f06004c
         */
        public static final int app_info_pane_description_hint_text_size = 0x7f06004c;
        /**
         * 0x7f06004d
         */
        public static final int app_info_pane_description_text_size = 0x7f06004d;
        /**
         * 0x7f06004e
         */
        public static final int app_info_pane_developer_text_size = 0x7f06004e;
        /**
         * 0x7f06004f
         */
        public static final int app_info_pane_install_count_hint_text_size = 0x7f06004f;
        /**
         * 0x7f060050
         */
        public static final int app_info_pane_install_count_text_size = 0x7f060050;
        /**
         * 0x7f060051
         */
        public static final int app_info_pane_market_hint_text_size = 0x7f060051;
        /**
         * 0x7f060052
         */
        public static final int app_info_pane_name_text_size = 0x7f060052;
        /**
         * 0x7f060053
         */
        public static final int app_info_pane_price_text_size = 0x7f060053;
        /**
         * 0x7f060054
         */
        public static final int app_info_pane_price_top_padding = 0x7f060054;
        /**
         * 0x7f060055
         */
        public static final int app_info_pane_rating_count_text_size = 0x7f060055;
        /**
         * 0x7f060056
         */
        public static final int app_info_pane_rating_star_margin = 0x7f060056;
        /**
         * 0x7f060057
         */
        public static final int app_info_pane_rating_star_size = 0x7f060057;
        /**
         * 0x7f060058
         */
        public static final int app_info_pane_rating_text_size = 0x7f060058;
        /**
         * 0x7f060059
         */
        public static final int app_info_place_holder_text_view_padding_top = 0x7f060059;
        /**
         * 0x7f06005a
         */
        public static final int app_info_reference_top_container_bottom_padding = 0x7f06005a;
        /**
         * 0x7f06005b
         */
        public static final int app_info_screenshot_video_padding = 0x7f06005b;
        /**
         * 0x7f06005c
         */
        public static final int app_info_screenshots_bottom_padding = 0x7f06005c;
        /**
         * 0x7f06005d
         */
        public static final int app_info_sharebutton_margin_right = 0x7f06005d;
        /**
         * 0x7f06005e
         */
        public static final int app_info_sharebutton_margin_top = 0x7f06005e;
        /**
         * 0x7f06005f
         */
        public static final int app_info_sharebutton_padding = 0x7f06005f;
        /**
         * 0x7f060060
         */
        public static final int app_info_sharebutton_size = 0x7f060060;
        /**
         * 0x7f060061
         */
        public static final int app_info_title_padding_left_and_right = 0x7f060061;
        /**
         * 0x7f060062
         */
        public static final int app_info_top_container_appname_bottom_padding = 0x7f060062;
        /**
         * 0x7f060063
         */
        public static final int app_info_top_container_appname_top_padding = 0x7f060063;
        /**
         * 0x7f060064
         */
        public static final int app_info_top_container_bottom_padding = 0x7f060064;
        /**
         * 0x7f060065
         */
        public static final int app_info_top_container_downloads_top_padding = 0x7f060065;
        /**
         * 0x7f060066
         */
        public static final int app_info_top_container_rating_layout_top_padding = 0x7f060066;
        /**
         * 0x7f060067
         */
        public static final int app_info_top_container_top_padding = 0x7f060067;
        /**
         * 0x7f060068
         */
        public static final int app_info_top_middle_container_padding_at_pulledup = 0x7f060068;
        /**
         * 0x7f060069
         */
        public static final int app_info_top_overlay_size = 0x7f060069;
        /**
         * 0x7f06006a
         */
        public static final int app_info_top_stripe_init_size = 0x7f06006a;
        /**
         * 0x7f06006b
         */
        public static final int app_info_topbar_titile_left = 0x7f06006b;
        /**
         * 0x7f06006c
         */
        public static final int app_info_topbar_titile_text_size = 0x7f06006c;
        /**
         * 0x7f06006d
         */
        public static final int appinfo_meta_left_right_padding = 0x7f06006d;
        /**
         * 0x7f06006e
         */
        public static final int appinfo_meta_top_bottom_margin = 0x7f06006e;
        /**
         * 0x7f06006f
         */
        public static final int appinfo_video_sample_padding = 0x7f06006f;
        /**
         * 0x7f060070
         */
        public static final int apps_customize_tab_bar_height = 0x7f060070;
        /**
         * 0x7f060071
         */
        public static final int apps_customize_tab_bar_margin_top = 0x7f060071;
        /**
         * 0x7f060072
         */
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f060072;
        /**
         * 0x7f060073
         */
        public static final int com_facebook_likeboxcountview_border_width = 0x7f060073;
        /**
         * 0x7f060074
         */
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f060074;
        /**
         * 0x7f060075
         */
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f060075;
        /**
         * 0x7f060076
         */
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f060076;
        /**
         * 0x7f060077
         */
        public static final int com_facebook_likeboxcountview_text_size = 0x7f060077;
        /**
         * 0x7f060078
         */
        public static final int com_facebook_likeview_edge_padding = 0x7f060078;
        /**
         * 0x7f060079
         */
        public static final int com_facebook_likeview_internal_padding = 0x7f060079;
        /**
         * 0x7f06007a
         */
        public static final int com_facebook_likeview_text_size = 0x7f06007a;
        /**
         * 0x7f06007b
         */
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f06007b;
        /**
         * 0x7f06007c
         */
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f06007c;
        /**
         * 0x7f06007d
         */
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f06007d;
        /**
         * 0x7f06007e
         */
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f06007e;
        /**
         * 0x7f06007f
         */
        public static final int com_facebook_share_button_padding_bottom = 0x7f06007f;
        /**
         * 0x7f060080
         */
        public static final int com_facebook_share_button_padding_left = 0x7f060080;
        /**
         * 0x7f060081
         */
        public static final int com_facebook_share_button_padding_right = 0x7f060081;
        /**
         * 0x7f060082
         */
        public static final int com_facebook_share_button_padding_top = 0x7f060082;
        /**
         * 0x7f060083
         */
        public static final int com_facebook_share_button_text_size = 0x7f060083;
        /**
         * 0x7f060084
         */
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f060084;
        /**
         * 0x7f060002
         */
        public static final int drawer_menu_icon_margin_right = 0x7f060002;
        /**
         * 0x7f060003
         */
        public static final int drawer_menu_icon_width_height = 0x7f060003;
        /**
         * 0x7f060004
         */
        public static final int drawer_menu_item_margin_top = 0x7f060004;
        /**
         * 0x7f060005
         */
        public static final int drawer_menu_margin_left_and_top = 0x7f060005;
        /**
         * 0x7f060006
         */
        public static final int drawer_menu_text_size = 0x7f060006;
        /**
         * 0x7f060085
         */
        public static final int drawer_menu_unread_text_size = 0x7f060085;
        /**
         * 0x7f060086
         */
        public static final int drawer_menu_user_profile_bottom_margin = 0x7f060086;
        /**
         * 0x7f060087
         */
        public static final int facebook_avatar_width = 0x7f060087;
        /**
         * 0x7f060088
         */
        public static final int film_clip_margin = 0x7f060088;
        /**
         * 0x7f060089
         */
        public static final int friends_gemd_icon_size = 0x7f060089;
        /**
         * 0x7f06008a
         */
        public static final int friends_padding = 0x7f06008a;
        /**
         * 0x7f060007
         */
        public static final int from_friends_item_text_size = 0x7f060007;
        /**
         * 0x7f06008b
         */
        public static final int history_app_category_left_and_right_paddding = 0x7f06008b;
        /**
         * 0x7f06008c
         */
        public static final int history_app_category_text_size = 0x7f06008c;
        /**
         * 0x7f06008d
         */
        public static final int history_app_category_top_and_bottom_margin = 0x7f06008d;
        /**
         * 0x7f06008e
         */
        public static final int history_app_category_top_and_bottom_padding = 0x7f06008e;
        /**
         * 0x7f06008f
         */
        public static final int history_app_rating_top_padding = 0x7f06008f;
        /**
         * 0x7f060090
         */
        public static final int history_app_title_text_size = 0x7f060090;
        /**
         * 0x7f060091
         */
        public static final int history_dropdown_vertical_offset = 0x7f060091;
        /**
         * 0x7f060092
         */
        public static final int horizontal_page_margin = 0x7f060092;
        /**
         * 0x7f060093
         */
        public static final int id_refresh_button_height = 0x7f060093;
        /**
         * 0x7f060094
         */
        public static final int id_refresh_button_width = 0x7f060094;
        /**
         * 0x7f060008
         */
        public static final int loading_margin_bottom = 0x7f060008;
        /**
         * 0x7f060009
         */
        public static final int loading_margin_right = 0x7f060009;
        /**
         * 0x7f060095
         */
        public static final int loading_margin_top = 0x7f060095;
        /**
         * 0x7f06000a
         */
        public static final int loading_text = 0x7f06000a;
        /**
         * 0x7f06000b
         */
        public static final int map_update_notification_padding_bottom = 0x7f06000b;
        /**
         * 0x7f06000c
         */
        public static final int map_update_notification_padding_left = 0x7f06000c;
        /**
         * 0x7f06000d
         */
        public static final int map_update_notification_padding_right = 0x7f06000d;
        /**
         * 0x7f06000e
         */
        public static final int map_update_notification_padding_top = 0x7f06000e;
        /**
         * 0x7f060096
         */
        public static final int margin_huge = 0x7f060096;
        /**
         * 0x7f060097
         */
        public static final int margin_large = 0x7f060097;
        /**
         * 0x7f060098
         */
        public static final int margin_medium = 0x7f060098;
        /**
         * 0x7f060099
         */
        public static final int margin_small = 0x7f060099;
        /**
         * 0x7f06009a
         */
        public static final int margin_tiny = 0x7f06009a;
        /**
         * 0x7f06009b
         */
        public static final int minor_padding_size = 0x7f06009b;
        /**
         * 0x7f06000f
         */
        public static final int no_recommendation_text_padding = 0x7f06000f;
        /**
         * 0x7f060010
         */
        public static final int no_recommendation_text_size = 0x7f060010;
        /**
         * 0x7f06009c
         */
        public static final int not_listed_image_padding_left = 0x7f06009c;
        /**
         * 0x7f06009d
         */
        public static final int not_listed_padding_left = 0x7f06009d;
        /**
         * 0x7f06009e
         */
        public static final int not_listed_text_padding_left = 0x7f06009e;
        /**
         * 0x7f06009f
         */
        public static final int not_listed_text_size = 0x7f06009f;
        /**
         * 0x7f0600a0
         */
        public static final int powered_by_everyplay_divider_padding_left = 0x7f0600a0;
        /**
         * 0x7f0600a1
         */
        public static final int progress_bar_height = 0x7f0600a1;
        /**
         * 0x7f0600a2
         */
        public static final int recommendation_app_date_padding_bottom = 0x7f0600a2;
        /**
         * 0x7f0600a3
         */
        public static final int recommendation_app_date_padding_top = 0x7f0600a3;
        /**
         * 0x7f060011
         */
        public static final int recommendation_notification_padding = 0x7f060011;
        /**
         * 0x7f060012
         */
        public static final int recommendation_notification_text_size = 0x7f060012;
        /**
         * 0x7f0600a4
         */
        public static final int recommendation_time_padding_left = 0x7f0600a4;
        /**
         * 0x7f0600a5
         */
        public static final int refresh_button_bottom_margin = 0x7f0600a5;
        /**
         * 0x7f0600a6
         */
        public static final int refresh_button_right_margin = 0x7f0600a6;
        /**
         * 0x7f0600a7
         */
        public static final int retry_text_padding_bottom = 0x7f0600a7;
        /**
         * 0x7f0600a8
         */
        public static final int retry_text_padding_top = 0x7f0600a8;
        /**
         * 0x7f0600a9
         */
        public static final int retry_text_size = 0x7f0600a9;
        /**
         * 0x7f0600aa
         */
        public static final int rippleRadius = 0x7f0600aa;
        /**
         * 0x7f0600ab
         */
        public static final int rippleStrokeWidth = 0x7f0600ab;
        /**
         * 0x7f0600ac
         */
        public static final int screenshot_error_text_size = 0x7f0600ac;
        /**
         * 0x7f0600ad
         */
        public static final int screenshots_padding_left = 0x7f0600ad;
        /**
         * 0x7f0600ae
         */
        public static final int search_back_button_padding = 0x7f0600ae;
        /**
         * 0x7f0600af
         */
        public static final int search_bar_left_margin = 0x7f0600af;
        /**
         * 0x7f0600b0
         */
        public static final int search_bar_right_margin = 0x7f0600b0;
        /**
         * 0x7f0600b1
         */
        public static final int search_bar_size = 0x7f0600b1;
        /**
         * 0x7f0600b2
         */
        public static final int search_bar_top_margin = 0x7f0600b2;
        /**
         * 0x7f0600b3
         */
        public static final int search_button_left_margin = 0x7f0600b3;
        /**
         * 0x7f0600b4
         */
        public static final int search_button_right_margin = 0x7f0600b4;
        /**
         * 0x7f0600b5
         */
        public static final int search_button_top_margin = 0x7f0600b5;
        /**
         * 0x7f0600b6
         */
        public static final int search_clean_text_padding = 0x7f0600b6;
        /**
         * 0x7f0600b7
         */
        public static final int search_close_icon_size = 0x7f0600b7;
        /**
         * 0x7f0600b8
         */
        public static final int search_dropdown_textview_height = 0x7f0600b8;
        /**
         * 0x7f0600b9
         */
        public static final int search_dropdown_vertical_offset = 0x7f0600b9;
        /**
         * 0x7f0600ba
         */
        public static final int splash_image_margin_top = 0x7f0600ba;
        /**
         * 0x7f0600bb
         */
        public static final int splashscreen_waitdialog_marginTop = 0x7f0600bb;
        /**
         * 0x7f0600bc
         */
        public static final int tabhost_appname_marginLeft = 0x7f0600bc;
        /**
         * 0x7f0600bd
         */
        public static final int tabhost_appname_marginRight = 0x7f0600bd;
        /**
         * 0x7f0600be
         */
        public static final int tabhost_layout_marginLeft = 0x7f0600be;
        /**
         * 0x7f0600bf
         */
        public static final int tag_button_margin_right = 0x7f0600bf;
        /**
         * 0x7f0600c0
         */
        public static final int tag_button_min_height = 0x7f0600c0;
        /**
         * 0x7f0600c1
         */
        public static final int tag_button_padding_left = 0x7f0600c1;
        /**
         * 0x7f0600c2
         */
        public static final int tag_button_text_size = 0x7f0600c2;
        /**
         * 0x7f0600c3
         */
        public static final int tag_list_item_image_padding_right = 0x7f0600c3;
        /**
         * 0x7f0600c4
         */
        public static final int tag_list_item_padding_top = 0x7f0600c4;
        /**
         * 0x7f0600c5
         */
        public static final int tag_list_item_text_padding_left = 0x7f0600c5;
        /**
         * 0x7f0600c6
         */
        public static final int tag_list_item_text_padding_top = 0x7f0600c6;
        /**
         * 0x7f0600c7
         */
        public static final int tag_list_item_text_size = 0x7f0600c7;
        /**
         * 0x7f0600c8
         */
        public static final int tag_search_padding_left = 0x7f0600c8;
        /**
         * 0x7f0600c9
         */
        public static final int tag_search_tag_button_padding_top = 0x7f0600c9;
        /**
         * 0x7f0600ca
         */
        public static final int tagging_scroll_view_margin_right = 0x7f0600ca;
        /**
         * 0x7f0600cb
         */
        public static final int text_line_spacing = 0x7f0600cb;
        /**
         * 0x7f0600cc
         */
        public static final int tooltip_tutorial_font_size = 0x7f0600cc;
        /**
         * 0x7f060013
         */
        public static final int tutorial_button_get_started_margin_top = 0x7f060013;
        /**
         * 0x7f060014
         */
        public static final int tutorial_button_get_started_min_height = 0x7f060014;
        /**
         * 0x7f060015
         */
        public static final int tutorial_button_get_started_text_size = 0x7f060015;
        /**
         * 0x7f060016
         */
        public static final int tutorial_button_margin_top = 0x7f060016;
        /**
         * 0x7f060017
         */
        public static final int tutorial_button_next_min_height = 0x7f060017;
        /**
         * 0x7f060018
         */
        public static final int tutorial_button_next_text_size = 0x7f060018;
        /**
         * 0x7f060019
         */
        public static final int tutorial_button_padding_left = 0x7f060019;
        /**
         * 0x7f06001a
         */
        public static final int tutorial_content_margin_top = 0x7f06001a;
        /**
         * 0x7f06001b
         */
        public static final int tutorial_content_text_size = 0x7f06001b;
        /**
         * 0x7f0600cd
         */
        public static final int tutorial_get_started_margin_top = 0x7f0600cd;
        /**
         * 0x7f06001c
         */
        public static final int tutorial_image_margin_bottom = 0x7f06001c;
        /**
         * 0x7f06001d
         */
        public static final int tutorial_image_margin_top = 0x7f06001d;
        /**
         * 0x7f0600ce
         */
        public static final int tutorial_message_text_size = 0x7f0600ce;
        /**
         * 0x7f06001e
         */
        public static final int tutorial_new_content_text_size = 0x7f06001e;
        /**
         * 0x7f06001f
         */
        public static final int tutorial_new_title_text_size = 0x7f06001f;
        /**
         * 0x7f060020
         */
        public static final int tutorial_refresh_text_size = 0x7f060020;
        /**
         * 0x7f060021
         */
        public static final int tutorial_search_text_size = 0x7f060021;
        /**
         * 0x7f0600cf
         */
        public static final int tutorial_tap_continue_text_size = 0x7f0600cf;
        /**
         * 0x7f0600d0
         */
        public static final int tutorial_title_layout_marginLeft = 0x7f0600d0;
        /**
         * 0x7f0600d1
         */
        public static final int tutorial_title_layout_marginTop = 0x7f0600d1;
        /**
         * 0x7f060022
         */
        public static final int tutorial_title_margin_top = 0x7f060022;
        /**
         * 0x7f060023
         */
        public static final int tutorial_title_text_size = 0x7f060023;
        /**
         * 0x7f060024
         */
        public static final int user_ex_width_height = 0x7f060024;
        /**
         * 0x7f060025
         */
        public static final int user_image_size = 0x7f060025;
        /**
         * 0x7f060026
         */
        public static final int user_name_text_size = 0x7f060026;
        /**
         * 0x7f0600d2
         */
        public static final int user_profile_friend_count_margin_left = 0x7f0600d2;
        /**
         * 0x7f0600d3
         */
        public static final int user_profile_friend_count_margin_right = 0x7f0600d3;
        /**
         * 0x7f0600d4
         */
        public static final int user_profile_status_count_text_size = 0x7f0600d4;
        /**
         * 0x7f0600d5
         */
        public static final int user_profile_status_friends_count_text_size = 0x7f0600d5;
        /**
         * 0x7f0600d6
         */
        public static final int user_profile_status_label_small_text_size = 0x7f0600d6;
        /**
         * 0x7f0600d7
         */
        public static final int user_profile_status_margin_left = 0x7f0600d7;
        /**
         * 0x7f0600d8
         */
        public static final int user_profile_status_margin_right = 0x7f0600d8;
        /**
         * 0x7f0600d9
         */
        public static final int user_timeline_card_margin_top = 0x7f0600d9;
        /**
         * 0x7f0600da
         */
        public static final int user_timeline_card_padding_left = 0x7f0600da;
        /**
         * 0x7f0600db
         */
        public static final int user_timeline_card_padding_top = 0x7f0600db;
        /**
         * 0x7f0600dc
         */
        public static final int user_timeline_horizonalscrollview_padding = 0x7f0600dc;
        /**
         * 0x7f0600dd
         */
        public static final int user_timeline_record_num_size = 0x7f0600dd;
        /**
         * 0x7f060027
         */
        public static final int user_timeline_text_size = 0x7f060027;
        /**
         * 0x7f0600de
         */
        public static final int vertical_page_margin = 0x7f0600de;
        /**
         * 0x7f0600df
         */
        public static final int video_ic_eye_padding_left = 0x7f0600df;
        /**
         * 0x7f060028
         */
        public static final int xp_num_size = 0x7f060028;
        /**
         * 0x7f060029
         */
        public static final int xp_padding_bottom = 0x7f060029;
        /**
         * 0x7f06002a
         */
        public static final int xp_size = 0x7f06002a;
        /**
         * 0x7f06002b
         */
        public static final int xp_width_height = 0x7f06002b;
    }

}
