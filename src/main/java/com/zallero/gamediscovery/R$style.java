/*
 * Gives each style and theme resource of the app an integer ID for calls such as setTheme or a
 * Dialog constructor that takes a theme ID; the class holds only constants and no state.
 */
package com.zallero.gamediscovery;

public final class R$style {
	/**
	 * AppBaseTheme has the lowest ID, 2131165184, followed by
	 * com_mixpanel_android_SurveyActivityTheme at 2131165185 and this one at 2131165186. IDs then
	 * rise with the rest of the list, up to tooltip_bubble_text at 2131165216.
	 */
	public static final int ActivityTheme = 2131165186;
	public static final int AppBaseTheme = 2131165184;
	public static final int AppTheme = 2131165187;
	public static final int AppThemeDark = 2131165188;
	public static final int AppThemeDark_FullScreen = 2131165189;
	public static final int DropDownListViewStyle = 2131165190;
	public static final int FullHeightDialog = 2131165191;
	public static final int MessengerButton = 2131165192;
	/**
	 * The MessengerButtonText styles are listed before the MessengerButton_ styles but hold the
	 * later IDs, 2131165199 to 2131165205. The button styles take 2131165193 to 2131165198.
	 */
	public static final int MessengerButtonText = 2131165199;
	public static final int MessengerButtonText_Blue = 2131165200;
	public static final int MessengerButtonText_Blue_Large = 2131165201;
	public static final int MessengerButtonText_Blue_Small = 2131165202;
	public static final int MessengerButtonText_White = 2131165203;
	public static final int MessengerButtonText_White_Large = 2131165204;
	public static final int MessengerButtonText_White_Small = 2131165205;
	public static final int MessengerButton_Blue = 2131165193;
	public static final int MessengerButton_Blue_Large = 2131165194;
	public static final int MessengerButton_Blue_Small = 2131165195;
	public static final int MessengerButton_White = 2131165196;
	public static final int MessengerButton_White_Large = 2131165197;
	public static final int MessengerButton_White_Small = 2131165198;
	public static final int bdp_update_dialog_style = 2131165206;
	public static final int bdp_update_dialog_style_fullscreen = 2131165207;
	public static final int bdp_update_progress_download = 2131165208;
	public static final int com_facebook_button = 2131165209;
	public static final int com_facebook_button_like = 2131165210;
	public static final int com_facebook_button_send = 2131165211;
	public static final int com_facebook_button_share = 2131165212;
	public static final int com_facebook_loginview_default_style = 2131165213;
	public static final int com_facebook_loginview_silver_style = 2131165214;
	public static final int com_mixpanel_android_SurveyActivityAnimation = 2131165215;
	public static final int com_mixpanel_android_SurveyActivityTheme = 2131165185;
	public static final int tooltip_bubble_text = 2131165216;

	public R$style() {}
}
