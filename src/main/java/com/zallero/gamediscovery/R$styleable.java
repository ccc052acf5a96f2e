/*
 * Pairs arrays of attribute IDs with index constants for reading custom XML attributes. A view
 * passes an array such as SignInButton to obtainStyledAttributes and reads each value from the
 * returned TypedArray at the index named View_attribute. An array and its indexes only work
 * together, so each index must match its attribute's position in its own array.
 */
package com.zallero.gamediscovery;

public final class R$styleable {
	/**
	 * Worked example: LoadingImageView_circleCrop is 2, so it reads the third entry of
	 * LoadingImageView, 2130771970. imageAspectRatioAdjust at 0 reads 2130771968.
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
	/**
	 * At 3, this is the last valid index of the four-entry SubsamplingScaleImageView array and
	 * points at 2130771977; an index of 4 would be out of range.
	 */
	public static final int SubsamplingScaleImageView_zoomEnabled = 3;
	/**
	 * The six like_view indexes cover 0 through 5 with none repeated, but they are listed by name,
	 * so position 0 is foreground_color and 5 is horizontal_alignment.
	 */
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
	 * Entries rise by one within and across the arrays, from 2130771968 here to 2130771989 at the
	 * end of com_facebook_profile_picture_view.
	 */
	public static final int[] LoadingImageView = { 2130771968, 2130771969, 2130771970 };
	public static final int[] SignInButton = { 2130771971, 2130771972, 2130771973 };
	public static final int[] SubsamplingScaleImageView = { 2130771974, 2130771975, 2130771976, 2130771977 };
	public static final int[] com_facebook_like_view = { 2130771978, 2130771979, 2130771980, 2130771981, 2130771982,
			2130771983 };
	public static final int[] com_facebook_login_view = { 2130771984, 2130771985, 2130771986, 2130771987 };
	public static final int[] com_facebook_profile_picture_view = { 2130771988, 2130771989 };

	public R$styleable() {}
}
