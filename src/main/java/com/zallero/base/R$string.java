package com.zallero.base;

/**
 * String resource IDs, read through Context.getString or Resources.getString. An ID missing from
 * the running resource table makes that call throw Resources.NotFoundException. The type byte here
 * is 0x05, so 0x7f0500ba splits into package 0x7f, type 0x05 and entry 0xba = 186. Declaration
 * order does not follow value order, so neighbours must be found by value, not by position in this
 * file.
 */
public final class R$string {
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
