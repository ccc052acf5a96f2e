/*
 * Holds one public static final int per named view or option so other code can refer to it as
 * R$id.name; no method, shared mutable state or call order is involved. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it, and changing a
 * number here only takes effect once those readers are recompiled. Names are case-sensitive and
 * must be written exactly as they appear. Because the values are constant expressions, they can
 * also serve as switch case labels.
 */
package com.zallero.gamediscovery;

/**
 * The class is final, so it cannot be subclassed. With no declared constructor it still gets a
 * default one, but an instance would carry no state, so fields are reached through the class name.
 */
public final class R$id {
	/**
	 * Each of the three capitalized names heads a set of item constants: HistoryItem at
	 * 2131362024, RecommendItem at 2131362060 and SearchItem at 2131362078. The rest of each set
	 * takes the values just after its head; for example, appIconInHistoryItem is 2131362025 and
	 * ratingCountInHistoryItem closes that run at 2131362032.
	 */
	public static final int LinearLayoutForHistoryItem = 2131362024;
	public static final int LinearLayoutForRecommendItem = 2131362060;
	public static final int RelativeLayoutForSearchItem = 2131362078;
	public static final int SearchTagActionBarLayout = 2131361850;
	public static final int actionBarShadow = 2131361872;
	public static final int actionBarTutorialLayout = 2131361854;
	public static final int actionbarView = 2131361840;
	public static final int actionbar_layout_title_map_type = 2131361844;
	public static final int actionbar_profile = 2131361863;
	public static final int activity_date_text_view = 2131362047;
	/**
	 * adjust_height and adjust_width, 2131361792 and 2131361793, begin the lowest block of values
	 * here. Twenty-six short names such as auto, dark, top, left, small and wide hold 2131361792
	 * through 2131361817, even though they are scattered through the listing.
	 */
	public static final int adjust_height = 2131361792;
	public static final int adjust_width = 2131361793;
	public static final int addTagButton = 2131361988;
	public static final int addTagTextView = 2131362106;
	public static final int appCategoryInHistoryItem = 2131362028;
	public static final int appCategoryInRecommendItem = 2131362065;
	public static final int appCategoryInSearchItem = 2131362080;
	public static final int appIconInHistoryItem = 2131362025;
	public static final int appIconInRecommendItem = 2131362061;
	public static final int appInfo = 2131361878;
	public static final int appInfoLayout = 2131361829;
	public static final int appListHasTheTagActionbar = 2131361818;
	public static final int appListHasTheTagLayout = 2131361881;
	public static final int appListHasTheTagListView = 2131361882;
	public static final int appNameOnTagSearchActionbar = 2131361853;
	public static final int appPriceInHistoryItem = 2131362026;
	public static final int appPriceInRecommendItem = 2131362062;
	public static final int appTitleInHistoryItem = 2131362027;
	public static final int appTitleInRecommendItem = 2131362064;
	public static final int appTitleInSearchItem = 2131362079;
	/**
	 * appIcon and appPrice constants exist for the HistoryItem and RecommendItem sets but not for
	 * SearchItem, and an appType constant exists only for HistoryItem.
	 */
	public static final int appTypeInHistoryItem = 2131362029;
	public static final int appicon = 2131361953;
	public static final int appinfo_top_middle_container = 2131361955;
	public static final int appinfo_top_shadow = 2131361879;
	public static final int appinfopane_bottom_hider = 2131362144;
	public static final int app_info_category = 2131361957;
	public static final int apptitle = 2131361956;
	/**
	 * arrowToRefresh, refreshTextView, arrowToSearch and searchTextView hold 2131361884 through
	 * 2131361887 in that order, so each arrow constant sits one value below its text constant.
	 */
	public static final int arrowToRefresh = 2131361884;
	public static final int arrowToSearch = 2131361886;
	/**
	 * auto (2131361798) and automatic (2131361812) are separate constants with different values,
	 * so one cannot stand in for the other.
	 */
	public static final int auto = 2131361798;
	public static final int autoCompleteAppName = 2131362088;
	public static final int autoCompleteTextView = 2131361857;
	public static final int autoCompleteTextViewForTags = 2131362105;
	public static final int automatic = 2131361812;
	public static final int backBtnAppListHasTag = 2131361820;
	public static final int backBtnRcm = 2131361846;
	public static final int backBtnSearch = 2131361858;
	public static final int backTagListActionBar = 2131361852;
	public static final int back_button_friends_recommendation_title = 2131361824;
	public static final int back_button_gem_list_title = 2131361838;
	public static final int bottom = 2131361806;
	public static final int box_count = 2131361804;
	/**
	 * The numbered action constants do not share one prefix. Action 1 is btn_action_1
	 * (2131361898), while actions 2 and 3 are txt_action_2 and txt_action_3 (2131361900 and
	 * 2131361901). lin_other_btns takes 2131361899 between them.
	 */
	public static final int btn_action_1 = 2131361898;
	public static final int button = 2131361805;
	public static final int center = 2131361809;
	public static final int checkImage = 2131362100;
	public static final int cleanButton = 2131361859;
	public static final int coachMarkImage = 2131361903;
	/**
	 * coach_mark here is 2131361902, while R$layout.coach_mark is 2130903053. The same name in the
	 * two classes gives two different constants, and the class qualifier decides which value a
	 * reference gets. splash_screen, sign_up_layout, gem_list_layout and user_profile_header
	 * follow the same pattern.
	 */
	public static final int coach_mark = 2131361902;
	/**
	 * The seven com_facebook_ constants take 2131361912 through 2131361918. The fourteen
	 * com_mixpanel_android_ constants below continue at 2131361919 through 2131361932, so the two
	 * prefixes together fill one unbroken run of values.
	 */
	public static final int com_facebook_body_frame = 2131361914;
	public static final int com_facebook_button_xout = 2131361916;
	public static final int com_facebook_fragment_container = 2131361912;
	public static final int com_facebook_login_activity_progress_bar = 2131361913;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361918;
	public static final int com_facebook_tooltip_bubble_view_text_body = 2131361917;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361915;
	public static final int com_mixpanel_android_activity_survey_id = 2131361926;
	public static final int com_mixpanel_android_button_exit = 2131361931;
	public static final int com_mixpanel_android_button_exit_wrapper = 2131361920;
	public static final int com_mixpanel_android_button_next = 2131361929;
	public static final int com_mixpanel_android_button_previous = 2131361927;
	public static final int com_mixpanel_android_multiple_choice_answer_text = 2131361932;
	public static final int com_mixpanel_android_notification_bottom_wrapper = 2131361921;
	public static final int com_mixpanel_android_notification_button = 2131361924;
	public static final int com_mixpanel_android_notification_gradient = 2131361919;
	public static final int com_mixpanel_android_notification_image = 2131361925;
	public static final int com_mixpanel_android_notification_subtext = 2131361923;
	public static final int com_mixpanel_android_notification_title = 2131361922;
	public static final int com_mixpanel_android_progress_text = 2131361928;
	public static final int com_mixpanel_android_question_card_holder = 2131361930;
	public static final int dark = 2131361799;
	public static final int descriptions = 2131361991;
	public static final int display_always = 2131361813;
	public static final int divider = 2131361968;
	public static final int downBtn = 2131361831;
	public static final int downloadBtn = 2131361833;
	public static final int drawerLayout = 2131361868;
	public static final int drawerLinearLayout = 2131362133;
	/**
	 * drawer_layout_logged_in (2131361933) and the other two drawer constants (2131361946 and
	 * 2131361947) bracket the twelve icon, image and unread constants from 2131361934 to
	 * 2131361945. The R$layout counterpart carries an extra user_ segment in its name.
	 */
	public static final int drawer_layout_logged_in = 2131361933;
	public static final int drawer_layout_user_logged_out = 2131361946;
	public static final int drawer_layout_user_not_autherized = 2131361947;
	public static final int facebok_login_button_layout = 2131362095;
	public static final int film_container = 2131361877;
	public static final int friend_avatar_image_view = 2131362041;
	/**
	 * The three numbered icon constants run from 2131362043 to 2131362045, and
	 * more_icons_num_text_view takes the next value, 2131362046. Code that picks icon n still has
	 * to name each constant, because nothing declared here promises that spacing.
	 */
	public static final int friend_gemd_icon_1 = 2131362043;
	public static final int friend_gemd_icon_2 = 2131362044;
	public static final int friend_gemd_icon_3 = 2131362045;
	public static final int friend_gemd_list_view = 2131362016;
	public static final int friend_name_text_view = 2131362042;
	public static final int friends_gem_list_actionbar_title_layout = 2131361822;
	public static final int friends_gem_list_layout = 2131362012;
	public static final int friends_gem_list_layout_header = 2131362013;
	public static final int friends_gem_list_title_layout = 2131361823;
	public static final int friends_gem_list_view = 2131362014;
	public static final int friends_list_refresh_button = 2131361828;
	public static final int friends_recommendation_actionbar_title_layout = 2131361826;
	public static final int friends_recommendation_layout = 2131362015;
	public static final int friends_recommendation_title_layout = 2131361827;
	public static final int friends_recommendation_title_text_view = 2131361825;
	public static final int from_friends_icon_layout = 2131361940;
	public static final int from_friends_image_view = 2131361941;
	public static final int from_friends_unread_number_tv = 2131361942;
	public static final int fullscreen_screenshot_ProgressBar = 2131362075;
	public static final int fullscreen_screenshot_image = 2131362074;
	public static final int fullscreen_screenshot_wrapper = 2131362073;
	public static final int gameDetailLayout = 2131361830;
	public static final int gameDetailTitle = 2131361832;
	public static final int gemImage = 2131362069;
	public static final int gemPlusBtn = 2131361835;
	public static final int gem_list_actionbar_title_layout = 2131361836;
	public static final int gem_list_icon_layout = 2131361943;
	public static final int gem_list_image_view = 2131361944;
	public static final int gem_list_layout = 2131362017;
	public static final int gem_list_title_layout = 2131361837;
	public static final int gem_list_title_text_view = 2131361839;
	public static final int gem_list_unread_number_tv = 2131361945;
	public static final int gemd_list_view = 2131362018;
	public static final int getStarted = 2131361911;
	public static final int hamburger_button = 2131361841;
	public static final int hscroll = 2131361876;
	public static final int icon_only = 2131361795;
	public static final int id_appinfo_divider = 2131361971;
	public static final int id_appinfo_duration = 2131361893;
	public static final int id_appinfo_duration_value = 2131361892;
	public static final int id_appinfo_inner_container = 2131362007;
	public static final int id_appinfo_meta_container = 2131361890;
	public static final int id_appinfo_outter_sample_container = 2131362008;
	public static final int id_appinfo_retryButton = 2131361974;
	public static final int id_appinfo_screenshot_part = 2131361990;
	public static final int id_appinfo_scroll_view = 2131361969;
	public static final int id_appinfo_thumbnail_error = 2131361977;
	public static final int id_appinfo_video_contaier = 2131361975;
	public static final int id_appinfo_video_loading_progress = 2131361976;
	public static final int id_appinfo_video_part = 2131361972;
	public static final int id_appinfo_video_sample = 2131361889;
	public static final int id_appinfo_video_sample_container = 2131362009;
	/**
	 * Containers 1 through 5 hold 2131361979 through 2131361983, so container k is 2131361978 + k;
	 * for example, container 3 is 2131361981. The unsuffixed id_appinfo_video_sample_container
	 * (2131362009) is a separate constant, not container 0 or 6.
	 */
	public static final int id_appinfo_video_sample_container_1 = 2131361979;
	public static final int id_appinfo_video_sample_container_2 = 2131361980;
	public static final int id_appinfo_video_sample_container_3 = 2131361981;
	public static final int id_appinfo_video_sample_container_4 = 2131361982;
	public static final int id_appinfo_video_sample_container_5 = 2131361983;
	public static final int id_appinfo_video_scroll_view = 2131361978;
	public static final int id_appinfo_vido_loading = 2131361973;
	public static final int id_appinfo_views = 2131361891;
	public static final int id_appinfo_views_value = 2131361894;
	/**
	 * Each count is paired with an image on adjacent values, count first. id_gem_count is
	 * 2131362137 with id_user_gems_image at 2131362138, id_download_count is 2131362139 with
	 * id_user_download_image at 2131362140, and id_share_count is 2131362141 with
	 * id_user_share_image at 2131362142.
	 */
	public static final int id_download_count = 2131362139;
	public static final int id_gem_count = 2131362137;
	public static final int id_gem_plus_btn = 2131362019;
	public static final int id_map_refresh_btn = 2131361871;
	public static final int id_play_video_error = 2131362040;
	public static final int id_play_vidoe_progress_bar = 2131362039;
	public static final int id_play_vidoe_wait_holder = 2131362038;
	/**
	 * The screenshot viewer constants form a run. id_screenshot_index is 2131362071 and this one
	 * is 2131362072. The fullscreen wrapper, image and ProgressBar follow at 2131362073 to
	 * 2131362075, then id_screenshot_share at 2131362076 and id_screenshot_download at 2131362077.
	 */
	public static final int id_screenshot_back = 2131362072;
	public static final int id_screenshot_bottom_bar_holder = 2131362036;
	public static final int id_screenshot_download = 2131362077;
	public static final int id_screenshot_index = 2131362071;
	public static final int id_screenshot_share = 2131362076;
	public static final int id_screenshot_top_bar_holder = 2131362035;
	public static final int id_share_count = 2131362141;
	/**
	 * tool_tip_layout at 2131362117 is followed by str_bot1, img and str_bot2 at 2131362118
	 * through 2131362120, so the image constant sits between the two text constants.
	 */
	public static final int id_tool_tip_tutorial_img = 2131362119;
	public static final int id_tool_tip_tutorial_str_bot1 = 2131362118;
	public static final int id_tool_tip_tutorial_str_bot2 = 2131362120;
	public static final int id_user_download_image = 2131362140;
	public static final int id_user_gems_image = 2131362138;
	public static final int id_user_profile_friend = 2131362020;
	public static final int id_user_profile_friend_avatar = 2131362022;
	public static final int id_user_profile_friend_count = 2131362124;
	public static final int id_user_profile_friend_level = 2131362023;
	public static final int id_user_profile_friend_name = 2131362021;
	public static final int id_user_share_image = 2131362142;
	public static final int id_video_view = 2131362037;
	public static final int image = 2131361950;
	public static final int imageView = 2131362033;
	public static final int indicatorImageView = 2131361875;
	/**
	 * The five hearts hold 2131361960 through 2131361964, so heart k is 2131361959 + k; for
	 * example, heart4 is 2131361963. 2131361959 itself is star_container, and info_pane_rating and
	 * info_pane_rating_count follow at 2131361965 and 2131361966.
	 */
	public static final int info_pane_heart1 = 2131361960;
	public static final int info_pane_heart2 = 2131361961;
	public static final int info_pane_heart3 = 2131361962;
	public static final int info_pane_heart4 = 2131361963;
	public static final int info_pane_heart5 = 2131361964;
	public static final int info_pane_rating = 2131361965;
	public static final int info_pane_rating_count = 2131361966;
	public static final int inline = 2131361807;
	public static final int large = 2131361815;
	public static final int learn_more = 2131361993;
	public static final int left = 2131361810;
	public static final int light = 2131361800;
	public static final int lin_other_btns = 2131361899;
	/**
	 * linearLayout1 has no set suffix, yet its value 2131362063 falls inside the RecommendItem
	 * run, between appPriceInRecommendItem (2131362062) and appTitleInRecommendItem (2131362064).
	 */
	public static final int linearLayout1 = 2131362063;
	public static final int loadingTextView = 2131362097;
	public static final int main_map_view = 2131361867;
	public static final int main_relative_layout = 2131361869;
	public static final int mapTutorialLayout = 2131361883;
	/**
	 * map_update, map_update_pb and map_update_title take the consecutive values 2131362121
	 * through 2131362123.
	 */
	public static final int map_update = 2131362121;
	public static final int map_update_pb = 2131362122;
	public static final int map_update_title = 2131362123;
	public static final int mapimage = 2131361870;
	public static final int messenger_send_button = 2131362054;
	public static final int more_icons_num_text_view = 2131362046;
	public static final int never_display = 2131361814;
	public static final int noRecommendationText = 2131362059;
	public static final int none = 2131361794;
	public static final int normal = 2131361816;
	public static final int notInListLayout = 2131362085;
	public static final int notificationLayout = 2131361873;
	public static final int notificationTextView = 2131361874;
	public static final int open_graph = 2131361801;
	public static final int page = 2131361802;
	public static final int pager = 2131362034;
	public static final int placeHolderTextView = 2131361970;
	/**
	 * Four groups each use three consecutive values in the order icon_layout, image_view,
	 * unread_number_tv. popular_list has 2131361934 to 2131361936, recommendations_list has
	 * 2131361937 to 2131361939, from_friends has 2131361940 to 2131361942 and gem_list has
	 * 2131361943 to 2131361945.
	 */
	public static final int popular_list_icon_layout = 2131361934;
	public static final int popular_list_image_view = 2131361935;
	public static final int popular_list_unread_number_tv = 2131361936;
	public static final int poweredByEveryplay = 2131361984;
	public static final int poweredByEveryplayTextView = 2131361985;
	public static final int price = 2131361954;
	public static final int profile_back_button = 2131361865;
	public static final int ratingContainerInHistoryItem = 2131362030;
	public static final int ratingContainerInRecommendItem = 2131362066;
	public static final int ratingContainerInSearchItem = 2131362081;
	public static final int ratingCountInHistoryItem = 2131362032;
	public static final int ratingCountInRecommendItem = 2131362068;
	public static final int ratingCountInSearchItem = 2131362083;
	public static final int rating_container = 2131361958;
	public static final int recommendABLayout = 2131361845;
	public static final int recommendLikeYouText = 2131362057;
	public static final int recommendationLayout = 2131362055;
	public static final int recommendationListLayout = 2131362056;
	public static final int recommendationTitle = 2131361847;
	public static final int recommendations_list_icon_layout = 2131361937;
	public static final int recommendations_list_image_view = 2131361938;
	public static final int recommendations_list_unread_number_tv = 2131361939;
	public static final int recommendlistView = 2131362058;
	public static final int refreshTextView = 2131361885;
	public static final int retryButton = 2131361992;
	public static final int right = 2131361811;
	public static final int screenshotFrame1 = 2131361995;
	public static final int screenshotProgressBar = 2131361996;
	/**
	 * screenshotView1 through screenshotView8 run from 2131361999 to 2131362006, so view k is
	 * 2131361998 + k; for example, view 5 is 2131362003. The value 2131361998 itself belongs to
	 * screenshot_scroll_view, so k = 0 does not name a view.
	 */
	public static final int screenshotView1 = 2131361999;
	public static final int screenshotView2 = 2131362000;
	public static final int screenshotView3 = 2131362001;
	public static final int screenshotView4 = 2131362002;
	public static final int screenshotView5 = 2131362003;
	public static final int screenshotView6 = 2131362004;
	public static final int screenshotView7 = 2131362005;
	public static final int screenshotView8 = 2131362006;
	public static final int screenshot_error = 2131361997;
	public static final int screenshot_scroll_view = 2131361998;
	public static final int screenshots = 2131361994;
	public static final int searchAutoCompleteLayout = 2131361848;
	public static final int searchBackgroundDropDownList = 2131362084;
	public static final int searchBackgroundListView = 2131362087;
	public static final int searchBtn = 2131361842;
	public static final int searchEditText = 2131361860;
	public static final int searchEditTextLayout = 2131361849;
	public static final int searchGooglePlay = 2131362086;
	public static final int searchListView = 2131362089;
	public static final int searchTextView = 2131361887;
	public static final int setting_item_about = 2131362092;
	public static final int setting_item_facebook_log_out_button = 2131362093;
	public static final int setting_item_help = 2131362091;
	public static final int setting_layout = 2131362090;
	public static final int settings_actionbar_title_layout = 2131361861;
	public static final int settings_title_layout = 2131361862;
	public static final int shareBtn = 2131361834;
	public static final int sign_up_layout = 2131362094;
	public static final int skip_sign_up_text_view = 2131362096;
	public static final int small = 2131361817;
	public static final int splash_screen = 2131361948;
	public static final int splashscreen_imageview = 2131361949;
	public static final int standard = 2131361796;
	public static final int starContainerInHistoryItem = 2131362031;
	public static final int starContainerInRecommendItem = 2131362067;
	public static final int starContainerInSearchItem = 2131362082;
	public static final int star_container = 2131361959;
	public static final int tagButton = 2131362099;
	public static final int tagListLayout = 2131361888;
	public static final int tagPageTitle = 2131361821;
	public static final int tagSearchDropDownLayout = 2131362104;
	public static final int tagSearchListActionBar = 2131361851;
	public static final int tagTextView = 2131362098;
	public static final int tag_button_in_appinfo = 2131362101;
	public static final int taggingProgressBar = 2131361986;
	public static final int tagsHorizontalScrollView = 2131362102;
	public static final int tagsLayout = 2131362103;
	public static final int tagsScrollViewLayout = 2131361989;
	public static final int tagsTitle = 2131361819;
	public static final int timeStampTextView = 2131362070;
	public static final int titleLayout = 2131361843;
	public static final int tool_tip_layout = 2131362117;
	public static final int top = 2131361808;
	public static final int top_container = 2131361951;
	public static final int top_left_container = 2131361952;
	public static final int top_reference = 2131361967;
	/**
	 * Each numbered tutorial group takes three consecutive values in the order TextLayout, Title,
	 * Content. tutorial1 has 2131361905 to 2131361907 and tutorial2 has 2131361908 to 2131361910,
	 * with tutorialTextLayout just before them at 2131361904.
	 */
	public static final int tutorial1Content = 2131361907;
	public static final int tutorial1TextLayout = 2131361905;
	public static final int tutorial1Title = 2131361906;
	public static final int tutorial2Content = 2131361910;
	public static final int tutorial2TextLayout = 2131361908;
	public static final int tutorial2Title = 2131361909;
	public static final int tutorialBottomLayout = 2131362110;
	public static final int tutorialCircleImage1 = 2131361855;
	public static final int tutorialCircleImage2 = 2131361856;
	public static final int tutorialContent = 2131362112;
	public static final int tutorialGetStartedButton = 2131362114;
	public static final int tutorialImage = 2131362109;
	public static final int tutorialImageView = 2131362011;
	public static final int tutorialLayout = 2131362107;
	public static final int tutorialNextButton = 2131362113;
	public static final int tutorialPage01BottomLayout = 2131362111;
	public static final int tutorialTextLayout = 2131361904;
	public static final int tutorialTitle = 2131362108;
	public static final int tutorialViewPager = 2131362116;
	public static final int tutorial_fragment_screen = 2131362010;
	public static final int tutorial_screen = 2131362115;
	public static final int txt_action_2 = 2131361900;
	public static final int txt_action_3 = 2131361901;
	public static final int txt_main_tip = 2131361896;
	public static final int txt_minor_tip = 2131361897;
	public static final int txt_title = 2131361895;
	public static final int unknown = 2131361803;
	public static final int userTaggingLayout = 2131361987;
	/**
	 * activity_date_text_view (2131362047) through user_activity_text_view (2131362053) form a run
	 * of seven text constants, with explore, downloads, gem, shares and tags in between.
	 */
	public static final int user_activity_text_view = 2131362053;
	public static final int user_activity_title_layout = 2131361864;
	public static final int user_activity_title_text_view = 2131361866;
	public static final int user_downloads_text_view111 = 2131362049;
	public static final int user_ex_bar = 2131362127;
	public static final int user_ex_text_view = 2131362130;
	public static final int user_explore_text_view = 2131362048;
	public static final int user_friends_grid_view = 2131362143;
	public static final int user_gem_text_view = 2131362050;
	public static final int user_image_layout = 2131362126;
	public static final int user_image_view = 2131362128;
	public static final int user_info_layout = 2131362125;
	public static final int user_joined_time_tv = 2131362132;
	public static final int user_level_text_view = 2131362131;
	public static final int user_name_text_view = 2131362129;
	public static final int user_profile_activities_layout = 2131362134;
	public static final int user_profile_header = 2131362135;
	public static final int user_profile_status_bar = 2131362136;
	public static final int user_shares_text_view = 2131362051;
	public static final int user_tags_text_view = 2131362052;
	/**
	 * view_pager, pager and tutorialViewPager are three distinct constants, 2131361880, 2131362034
	 * and 2131362116, so a reference must name the one it means.
	 */
	public static final int view_pager = 2131361880;
	public static final int wide = 2131361797;
}
