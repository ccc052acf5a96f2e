package com.zallero.base;

/**
 * Each field maps an XML view id name to the int that Android's resource tools assigned at build
 * time. The values must match the ids inside the packaged resource table. If they differ,
 * findViewById looks up a number no view carries and returns null, or it finds a different view.
 * The fields may appear in any order. Only the names and values matter, so reordering lines
 * changes nothing. Renaming a field breaks every reference to it by name.
 */
public final class R$id {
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
