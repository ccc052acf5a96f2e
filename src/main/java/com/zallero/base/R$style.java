package com.zallero.base;

/**
 * Style and theme IDs, type 0x07, used with setTheme or in layout style attributes. Underscores
 * stand for the dots in the XML names, so MessengerButton_Blue_Large is MessengerButton.Blue.Large
 * there. A dotted name inherits from its prefix unless it names another parent. Entry numbers are
 * not alphabetical: com_mixpanel_android_SurveyActivityTheme is 0x7f070001, before ActivityTheme
 * at 0x7f070002.
 */
public final class R$style {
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
