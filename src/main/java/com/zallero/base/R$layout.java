package com.zallero.base;

/**
 * Resource IDs for layout files, passed to calls such as setContentView or LayoutInflater.inflate.
 * Each value packs package, type and entry: 0x7f03004c is package 0x7f, type 0x03, entry 0x004c =
 * 76. The 77 fields here therefore cover entries 0 through 76 with no gaps. These are compile-time
 * constants, so the Java compiler copies each value into every class that reads it. Renumbering
 * here without recompiling those classes leaves them holding old IDs.
 */
public final class R$layout {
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
