/*
 * Holds one int constant per named layout, 77 in all, valued 2130903040 through 2130903116. Each
 * constant is one more than the one listed before it, so a name's value is 2130903040 plus its
 * zero-based position; for example, activity_main is eleventh and gets 2130903040 + 10 =
 * 2130903050. As compile-time constants, the values are copied into the classes that read them, so
 * a renumbering only reaches those classes once they are recompiled.
 */
package com.zallero.gamediscovery;

public final class R$layout {
	public static final int actionbar_applist_has_the_tag = 2130903040;
	public static final int actionbar_friends_gem_list = 2130903041;
	public static final int actionbar_friends_recommendation = 2130903042;
	public static final int actionbar_game_details = 2130903043;
	public static final int actionbar_gem_list = 2130903044;
	public static final int actionbar_layout = 2130903045;
	public static final int actionbar_search_auto_complete = 2130903046;
	public static final int actionbar_search_edit_text = 2130903047;
	public static final int actionbar_settings = 2130903048;
	public static final int actionbar_user_profile = 2130903049;
	public static final int activity_main = 2130903050;
	public static final int appinfo_video_sample = 2130903051;
	public static final int bdp_update_activity_confirm_dialog = 2130903052;
	/**
	 * R$id.coach_mark is a different constant (2131361902), and the class qualifier decides which
	 * value a reference gets.
	 */
	public static final int coach_mark = 2130903053;
	public static final int com_facebook_activity_layout = 2130903054;
	public static final int com_facebook_login_fragment = 2130903055;
	public static final int com_facebook_tooltip_bubble = 2130903056;
	public static final int com_mixpanel_android_activity_notification_full = 2130903057;
	public static final int com_mixpanel_android_activity_notification_mini = 2130903058;
	public static final int com_mixpanel_android_activity_survey = 2130903059;
	public static final int com_mixpanel_android_first_choice_answer = 2130903060;
	public static final int com_mixpanel_android_last_choice_answer = 2130903061;
	public static final int com_mixpanel_android_middle_choice_answer = 2130903062;
	public static final int com_mixpanel_android_question_card = 2130903063;
	/**
	 * The matching R$id constant is named drawer_layout_logged_in (2131361933), without the user_
	 * segment, so the two names are not interchangeable.
	 */
	public static final int drawer_layout_user_logged_in = 2130903064;
	public static final int drawer_layout_user_logged_out = 2130903065;
	public static final int drawer_layout_user_not_autherized = 2130903066;
	public static final int dropdown = 2130903067;
	public static final int film_item = 2130903068;
	public static final int fragment_screen_scroll_page = 2130903069;
	/**
	 * The four fragment_screen_ layouts take 2130903069 through 2130903072, with the scroll page
	 * first and the three slide pages after it.
	 */
	public static final int fragment_screen_slide_page = 2130903070;
	public static final int fragment_screen_slide_page_screenshot = 2130903071;
	public static final int fragment_screen_slide_page_with_video = 2130903072;
	public static final int fragment_tutorial_screen = 2130903073;
	public static final int friends_gem_list = 2130903074;
	public static final int friends_recommendation_layout = 2130903075;
	public static final int gem_list_layout = 2130903076;
	public static final int gem_plus_dialog = 2130903077;
	public static final int gridview_adapter_friend = 2130903078;
	public static final int history_box_dropdown = 2130903079;
	public static final int image_detail_fragment = 2130903080;
	public static final int image_detail_pager = 2130903081;
	public static final int invite_friend_list_item = 2130903082;
	public static final int layout_custom_video_player = 2130903083;
	public static final int listview_adapter_from_friends = 2130903084;
	public static final int listview_adapter_user_activities = 2130903085;
	public static final int main_entry = 2130903086;
	/**
	 * The six messenger_button_send_ layouts run from 2130903087 to 2130903092, with the blue
	 * constants first, then the white ones, each in the order large, round, small.
	 */
	public static final int messenger_button_send_blue_large = 2130903087;
	public static final int messenger_button_send_blue_round = 2130903088;
	public static final int messenger_button_send_blue_small = 2130903089;
	public static final int messenger_button_send_white_large = 2130903090;
	public static final int messenger_button_send_white_round = 2130903091;
	public static final int messenger_button_send_white_small = 2130903092;
	public static final int recommendation_layout = 2130903093;
	public static final int recommended_app = 2130903094;
	public static final int screenshot_bottombar = 2130903095;
	public static final int screenshot_dialog = 2130903096;
	public static final int screenshot_topbar = 2130903097;
	public static final int search_box_dropdown = 2130903098;
	public static final int search_page_drop_down_list = 2130903099;
	public static final int search_page_list_view = 2130903100;
	public static final int settings_layout = 2130903101;
	public static final int sign_up_layout = 2130903102;
	/**
	 * splash_screen is also an R$id name with a different value, 2131361948.
	 */
	public static final int splash_screen = 2130903103;
	public static final int tag_item_layout = 2130903104;
	public static final int tag_layout = 2130903105;
	public static final int tag_layout_in_app_info = 2130903106;
	public static final int tag_search_page = 2130903107;
	public static final int tutorial_app = 2130903108;
	public static final int tutorial_app_bottom_layout = 2130903109;
	/**
	 * tutorial_screen also exists in R$id as 2131362115, a separate constant.
	 */
	public static final int tutorial_screen = 2130903110;
	public static final int tutorial_tool_tip = 2130903111;
	public static final int update_map = 2130903112;
	public static final int user_friends_grid_view_header = 2130903113;
	public static final int user_profile_header = 2130903114;
	public static final int user_sliding_menu = 2130903115;
	/**
	 * As the last of the 77 entries, it gets 2130903040 + 76 = 2130903116, the highest value in
	 * this class.
	 */
	public static final int user_timeline_layout = 2130903116;
}
