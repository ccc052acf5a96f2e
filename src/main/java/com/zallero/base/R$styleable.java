package com.zallero.base;

public final class R$styleable {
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
