/*
 * Maps the name of each string resource of the app to the integer ID that Android calls such as
 * getString, getText or setText take. The class holds only public static final int constants, so
 * it has no state and needs no call order. Code reads a field and passes the number to a Resources
 * or Context method, which returns the text for the current locale and configuration. The entries
 * cover game genres, names that read as feature switches, update dialog text, labels for bundled
 * Facebook, Mixpanel and Google Play services views, service configuration values, error messages,
 * weekdays and tutorial screens.
 */
package com.zallero.gamediscovery;

/**
 * Each field is a constant expression, so javac copies its value into every class that uses it.
 * Changing a number here has no effect on callers until they are recompiled. Every number must
 * also match the compiled resource table, or a lookup returns other text or throws
 * Resources.NotFoundException.
 */
public final class R$string {
	/**
	 * Genre names start here and run through Word, mixed alphabetically with the uppercase switch
	 * names. Their IDs still form one unbroken run, from 2131034171 for Action to 2131034189 for
	 * Word. So Educational, at 2131034178, sits between Casual at 2131034177 and Music at
	 * 2131034179, even though other fields lie between them in the listing.
	 */
	public static final int Action = 2131034171;
	public static final int Adventure = 2131034172;
	public static final int Arcade = 2131034173;
	public static final int Board = 2131034174;
	public static final int Card = 2131034175;
	public static final int Casino = 2131034176;
	public static final int Casual = 2131034177;
	/**
	 * The uppercase names from DESCRIPTION_SCREENSHOTS_FETCH_SWITCHES to
	 * FETCH_VIDEO_METADATA_FROM_SERVER form one block of IDs, 2131034298 to 2131034309. The names
	 * read as switches, but each one's value is only the text stored under its ID. Code must use
	 * ENABEL_RESERVED_RESOURCE with exactly that spelling.
	 */
	public static final int DESCRIPTION_SCREENSHOTS_FETCH_SWITCHES = 2131034298;
	public static final int ENABEL_RESERVED_RESOURCE = 2131034299;
	public static final int ENABLE_CUSTOM_SEARCHING = 2131034300;
	public static final int ENABLE_MAP_VERSION_CHECK = 2131034301;
	public static final int ENABLE_NOT_LISTED = 2131034302;
	public static final int ENABLE_PARTIAL_LAYOUT_LOADING_OPTIMIZATION = 2131034303;
	public static final int ENABLE_PROMOTION_ANCHORS = 2131034304;
	public static final int ENABLE_RATING = 2131034305;
	public static final int ENABLE_RECOMMENDATION = 2131034306;
	public static final int ENABLE_REGEX_CHECK = 2131034307;
	public static final int ENABLE_USER_TAGGING = 2131034308;
	public static final int Educational = 2131034178;
	public static final int FETCH_VIDEO_METADATA_FROM_SERVER = 2131034309;
	public static final int Music = 2131034179;
	public static final int Puzzle = 2131034180;
	public static final int Racing = 2131034181;
	public static final int Recommendations = 2131034182;
	public static final int Role_Playing = 2131034183;
	public static final int Simulation = 2131034184;
	public static final int Sports = 2131034185;
	public static final int Strategy = 2131034186;
	public static final int Trivia = 2131034187;
	public static final int Unknown = 2131034188;
	public static final int Word = 2131034189;
	public static final int add_tag_text = 2131034310;
	public static final int app_cant_be_downloaded = 2131034190;
	public static final int app_is_downloaded = 2131034191;
	public static final int app_is_downloading = 2131034192;
	public static final int app_name = 2131034193;
	public static final int app_store = 2131034311;
	public static final int app_store_generic_error = 2131034312;
	/**
	 * The nineteen bdp_update_ entries hold the consecutive IDs 2131034313 through 2131034331. The
	 * _as_ entries, such as bdp_update_as_install_tip, are separate resources from plain ones like
	 * bdp_update_install_main_tip, so changing one text leaves the other as it is.
	 */
	public static final int bdp_update_action_download = 2131034313;
	public static final int bdp_update_action_install = 2131034314;
	public static final int bdp_update_as_action_cancel = 2131034315;
	public static final int bdp_update_as_action_install = 2131034316;
	public static final int bdp_update_as_download_complete = 2131034317;
	public static final int bdp_update_as_install_tip = 2131034318;
	public static final int bdp_update_as_notify_tip = 2131034319;
	public static final int bdp_update_as_notify_title = 2131034320;
	public static final int bdp_update_download_complete = 2131034321;
	public static final int bdp_update_download_main_tip = 2131034322;
	public static final int bdp_update_ignore = 2131034323;
	public static final int bdp_update_install_main_tip = 2131034324;
	public static final int bdp_update_minor_tip = 2131034325;
	public static final int bdp_update_new_download = 2131034326;
	public static final int bdp_update_not_now = 2131034327;
	public static final int bdp_update_request_net_error = 2131034328;
	public static final int bdp_update_title_as = 2131034329;
	public static final int bdp_update_title_download = 2131034330;
	public static final int bdp_update_title_install = 2131034331;
	public static final int cls_name_analytics = 2131034332;
	public static final int cls_name_push_message = 2131034333;
	public static final int cls_name_store = 2131034334;
	public static final int collapse = 2131034194;
	/**
	 * The sixteen com_facebook_ entries carry the lowest IDs in the class, 2131034112 through
	 * 2131034127. They come just ahead of the Google Play services block, which starts at
	 * 2131034128.
	 */
	public static final int com_facebook_image_download_unknown_error = 2131034112;
	public static final int com_facebook_internet_permission_error_message = 2131034113;
	public static final int com_facebook_internet_permission_error_title = 2131034114;
	public static final int com_facebook_like_button_liked = 2131034115;
	public static final int com_facebook_like_button_not_liked = 2131034116;
	public static final int com_facebook_loading = 2131034117;
	public static final int com_facebook_loginview_cancel_action = 2131034118;
	public static final int com_facebook_loginview_log_in_button = 2131034119;
	public static final int com_facebook_loginview_log_in_button_long = 2131034120;
	public static final int com_facebook_loginview_log_out_action = 2131034121;
	public static final int com_facebook_loginview_log_out_button = 2131034122;
	public static final int com_facebook_loginview_logged_in_as = 2131034123;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131034124;
	public static final int com_facebook_send_button_text = 2131034125;
	public static final int com_facebook_share_button_text = 2131034126;
	public static final int com_facebook_tooltip_default = 2131034127;
	/**
	 * The eleven com_mixpanel_android_ entries take 2131034160 to 2131034170, right before Action
	 * at 2131034171. Strings for bundled libraries therefore have lower IDs than the app's own
	 * genre names.
	 */
	public static final int com_mixpanel_android_close = 2131034160;
	public static final int com_mixpanel_android_done = 2131034161;
	public static final int com_mixpanel_android_exit = 2131034162;
	public static final int com_mixpanel_android_logo = 2131034163;
	public static final int com_mixpanel_android_next = 2131034164;
	public static final int com_mixpanel_android_no_thanks = 2131034165;
	public static final int com_mixpanel_android_notification_image = 2131034166;
	public static final int com_mixpanel_android_previous = 2131034167;
	public static final int com_mixpanel_android_sure = 2131034168;
	public static final int com_mixpanel_android_survey_prompt_dialog_message = 2131034169;
	public static final int com_mixpanel_android_survey_prompt_dialog_title = 2131034170;
	/**
	 * Entries from here through common_signin_button_text_long take 2131034128 to 2131034158.
	 * messenger_send_button_text, listed much further down, has the next ID, 2131034159.
	 */
	public static final int common_google_play_services_api_unavailable_text = 2131034128;
	public static final int common_google_play_services_enable_button = 2131034129;
	public static final int common_google_play_services_enable_text = 2131034130;
	public static final int common_google_play_services_enable_title = 2131034131;
	public static final int common_google_play_services_install_button = 2131034132;
	public static final int common_google_play_services_install_text_phone = 2131034133;
	public static final int common_google_play_services_install_text_tablet = 2131034134;
	public static final int common_google_play_services_install_title = 2131034135;
	public static final int common_google_play_services_invalid_account_text = 2131034136;
	public static final int common_google_play_services_invalid_account_title = 2131034137;
	public static final int common_google_play_services_network_error_text = 2131034138;
	public static final int common_google_play_services_network_error_title = 2131034139;
	public static final int common_google_play_services_notification_ticker = 2131034140;
	public static final int common_google_play_services_resolution_required_text = 2131034141;
	public static final int common_google_play_services_resolution_required_title = 2131034142;
	public static final int common_google_play_services_restricted_profile_text = 2131034143;
	public static final int common_google_play_services_restricted_profile_title = 2131034144;
	public static final int common_google_play_services_sign_in_failed_text = 2131034145;
	public static final int common_google_play_services_sign_in_failed_title = 2131034146;
	public static final int common_google_play_services_unknown_issue = 2131034147;
	public static final int common_google_play_services_unsupported_text = 2131034148;
	public static final int common_google_play_services_unsupported_title = 2131034149;
	public static final int common_google_play_services_update_button = 2131034150;
	public static final int common_google_play_services_update_text = 2131034151;
	public static final int common_google_play_services_update_title = 2131034152;
	public static final int common_google_play_services_updating_text = 2131034153;
	public static final int common_google_play_services_updating_title = 2131034154;
	public static final int common_google_play_services_wear_update_text = 2131034155;
	public static final int common_open_on_phone = 2131034156;
	public static final int common_signin_button_text = 2131034157;
	public static final int common_signin_button_text_long = 2131034158;
	public static final int default_web_client_id = 2131034335;
	public static final int download_descriptions = 2131034195;
	public static final int download_request_title = 2131034196;
	public static final int downloading = 2131034197;
	public static final int drawer_close = 2131034336;
	public static final int drawer_menu_bottom_text = 2131034337;
	public static final int drawer_open = 2131034338;
	public static final int ds = 2131034339;
	/**
	 * The seven error_ entries have consecutive IDs 2131034198 to 2131034204, in the same order as
	 * their names.
	 */
	public static final int error_cannot_resume = 2131034198;
	public static final int error_device_not_found = 2131034199;
	public static final int error_file_already_exists = 2131034200;
	public static final int error_http_data_error = 2131034201;
	public static final int error_insufficient_space = 2131034202;
	public static final int error_unhandled_http_code = 2131034203;
	public static final int error_unknown = 2131034204;
	public static final int facebook_app_id = 2131034340;
	public static final int fake_app_category = 2131034205;
	public static final int fake_app_price = 2131034206;
	public static final int fake_app_rate_count = 2131034207;
	public static final int fake_app_title = 2131034208;
	public static final int firebase_database_url = 2131034341;
	public static final int first_gem_dialog_text_content = 2131034342;
	public static final int first_gem_dialog_text_title = 2131034343;
	public static final int free = 2131034209;
	/**
	 * Weekday names are scattered alphabetically, so their IDs do not follow the week: friday is
	 * 2131034210, monday is 2131034229 and sunday is 2131034281. Code that turns a day number into
	 * a name has to list these fields itself, not add an offset to one ID.
	 */
	public static final int friday = 2131034210;
	public static final int friend_gemd_games = 2131034211;
	public static final int from_friends_item_title = 2131034344;
	public static final int from_friends_item_title_no_gem = 2131034345;
	/**
	 * The plain, _no_gem and _singular forms are three separate string resources, not a plurals
	 * resource. The caller picks which one fits the count.
	 */
	public static final int from_friends_item_title_singular = 2131034346;
	public static final int game_detail_title = 2131034212;
	/**
	 * gcm_defaultSenderId and the google_ entries below, together with default_web_client_id and
	 * firebase_database_url, use the names that Firebase and Google Play services look up by
	 * resource name. Renaming them stops those libraries from finding their settings.
	 */
	public static final int gcm_defaultSenderId = 2131034347;
	public static final int general_share_text = 2131034213;
	public static final int general_share_title = 2131034214;
	public static final int get_started = 2131034215;
	public static final int google_api_key = 2131034348;
	public static final int google_app_id = 2131034349;
	public static final int google_crash_reporting_api_key = 2131034350;
	public static final int google_storage_bucket = 2131034351;
	public static final int guest_user_name = 2131034216;
	public static final int hello_world = 2131034217;
	public static final int learn_more = 2131034218;
	public static final int load_a_world_of_games = 2131034219;
	public static final int loading = 2131034220;
	public static final int loading_text = 2131034221;
	public static final int lorem_ipsum = 2131034222;
	public static final int map_got_updated = 2131034223;
	public static final int map_type = 2131034352;
	public static final int map_update_finish = 2131034224;
	public static final int map_update_notification = 2131034225;
	/**
	 * Text split into _part_1 and _part_2, here and for recommendation_notification, comes back as
	 * separate strings with their own IDs (2131034226 and 2131034227 here). search_not_listed has
	 * three such parts. Nothing in this class joins them.
	 */
	public static final int map_update_notification_while_playing_part_1 = 2131034226;
	public static final int map_update_notification_while_playing_part_2 = 2131034227;
	public static final int map_update_start = 2131034228;
	public static final int map_version = 2131034353;
	public static final int mdev = 2131034354;
	public static final int messenger_send_button_text = 2131034159;
	public static final int monday = 2131034229;
	public static final int mpod = 2131034355;
	public static final int network_error = 2131034230;
	public static final int no_network_connection_toast = 2131034231;
	public static final int no_recommendation_text = 2131034232;
	public static final int no_tag_found = 2131034356;
	public static final int notification_text = 2131034233;
	public static final int notification_title = 2131034234;
	public static final int offer_share_via = 2131034235;
	public static final int out_of_service_error = 2131034236;
	public static final int powered_by_everyplay = 2131034237;
	public static final int press_again_to_exit = 2131034238;
	public static final int ps = 2131034357;
	public static final int rate_dialog_cancel = 2131034358;
	public static final int rate_dialog_message = 2131034359;
	public static final int rate_dialog_no = 2131034360;
	public static final int rate_dialog_ok = 2131034361;
	public static final int rate_dialog_title = 2131034362;
	public static final int recommend_like_you = 2131034239;
	public static final int recommendation_notification_part_1 = 2131034240;
	public static final int recommendation_notification_part_2 = 2131034241;
	public static final int retry_button_text = 2131034242;
	public static final int retry_loading = 2131034243;
	public static final int saturday = 2131034244;
	public static final int search_box_empty_hint = 2131034245;
	public static final int search_box_hint = 2131034246;
	public static final int search_not_listed_part_1 = 2131034247;
	public static final int search_not_listed_part_2 = 2131034248;
	public static final int search_not_listed_part_3 = 2131034249;
	public static final int search_tags_hint = 2131034363;
	public static final int server_error = 2131034250;
	public static final int server_parse_error = 2131034251;
	public static final int settings_about = 2131034252;
	public static final int settings_help = 2131034253;
	public static final int settings_signout_facebook = 2131034254;
	public static final int share_chooser_text = 2131034255;
	public static final int share_text = 2131034364;
	public static final int share_title = 2131034365;
	public static final int shared_content_name = 2131034256;
	public static final int sign_up_text = 2131034366;
	public static final int skip = 2131034367;
	public static final int sorry = 2131034257;
	public static final int start_downloading = 2131034258;
	public static final int start_downloading_new_map = 2131034259;
	public static final int status_download_succeed = 2131034260;
	/**
	 * The str_ names fall into two ID blocks. str_err_io through str_video_thumbnail_load_error
	 * use 2131034261 to 2131034280. str_app_recommended, str_downloads, str_gem_btn_label,
	 * str_gems, str_level, str_level_abbrivation, str_shares and str_since take 2131034368 to
	 * 2131034375. Alphabetical neighbours such as str_downloads and str_err_io are therefore far
	 * apart by ID.
	 */
	public static final int str_app_recommended = 2131034368;
	public static final int str_downloads = 2131034369;
	public static final int str_err_io = 2131034261;
	public static final int str_err_malformed = 2131034262;
	public static final int str_err_not_supported = 2131034263;
	public static final int str_err_server = 2131034264;
	public static final int str_err_timeout = 2131034265;
	public static final int str_friend_gem_list = 2131034266;
	public static final int str_friends = 2131034267;
	public static final int str_gem_btn_label = 2131034370;
	public static final int str_gems = 2131034371;
	public static final int str_level = 2131034372;
	public static final int str_level_abbrivation = 2131034373;
	public static final int str_my_gems = 2131034268;
	public static final int str_noti_upgrade = 2131034269;
	public static final int str_play_video_fail = 2131034270;
	public static final int str_popular_list = 2131034271;
	public static final int str_recommended = 2131034272;
	public static final int str_screenshot_index = 2131034273;
	public static final int str_screenshot_load_error = 2131034274;
	public static final int str_screenshot_title = 2131034275;
	public static final int str_shares = 2131034374;
	public static final int str_since = 2131034375;
	public static final int str_tool_tip_bottom = 2131034276;
	public static final int str_tool_tip_top = 2131034277;
	public static final int str_video_format = 2131034278;
	public static final int str_video_load_error = 2131034279;
	public static final int str_video_thumbnail_load_error = 2131034280;
	public static final int sunday = 2131034281;
	public static final int tag_search_tag_above_text = 2131034376;
	public static final int thursday = 2131034282;
	public static final int today = 2131034283;
	public static final int tuesday = 2131034284;
	/**
	 * Two tutorial naming schemes sit side by side. tutorial_1_ and tutorial_2_ hold 2131034377 to
	 * 2131034380, the highest IDs in the class. The button texts, tutorial_refresh,
	 * tutorial_search, tutorial_content_text_0 and _1 and tutorial_title_text_0 to _2 sit in
	 * 2131034285 to 2131034293. There are three title_text entries but only two content_text
	 * entries.
	 */
	public static final int tutorial_1_content = 2131034377;
	public static final int tutorial_1_title = 2131034378;
	public static final int tutorial_2_content = 2131034379;
	public static final int tutorial_2_title = 2131034380;
	public static final int tutorial_button_get_started_text = 2131034285;
	public static final int tutorial_button_next_text = 2131034286;
	public static final int tutorial_content_text_0 = 2131034287;
	public static final int tutorial_content_text_1 = 2131034288;
	public static final int tutorial_refresh = 2131034289;
	public static final int tutorial_search = 2131034290;
	public static final int tutorial_title_text_0 = 2131034291;
	public static final int tutorial_title_text_1 = 2131034292;
	public static final int tutorial_title_text_2 = 2131034293;
	public static final int unknown_error = 2131034294;
	public static final int wednesday = 2131034295;
	public static final int yesterday = 2131034296;
	public static final int yttro_on_yunos_only = 2131034297;

	/**
	 * Every member is static, so no instance is needed to read a value, and the constructor does
	 * nothing.
	 */
	public R$string() {}
}
