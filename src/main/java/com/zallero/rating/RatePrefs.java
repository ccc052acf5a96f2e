package com.zallero.rating;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Keeps what the rate prompt remembers between launches: the install date, the launch count, the
 * date of the last "later" and whether the user still agrees to be asked.
 */
final class RatePrefs {

	private static final String PREF_FILE_NAME = "app_rater";
	private static final String KEY_INSTALL_DATE = "install_date";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	private static final String KEY_REMIND_DATE = "remind_date";
	private static final String KEY_AGREE_SHOW_DIALOG = "agree_show_dialog";

	private RatePrefs() {
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * A launch is the first one while no install date is stored.
	 */
	static boolean isFirstLaunch(Context context) {
		return getInstallDate(context) == 0;
	}

	static void setInstallDate(Context context) {
		getPrefs(context).edit().putLong(KEY_INSTALL_DATE, new Date().getTime()).apply();
	}

	static long getInstallDate(Context context) {
		return getPrefs(context).getLong(KEY_INSTALL_DATE, 0);
	}

	static int getLaunchCount(Context context) {
		return getPrefs(context).getInt(KEY_LAUNCH_COUNT, 0);
	}

	static void setLaunchCount(Context context, int launchCount) {
		getPrefs(context).edit().putInt(KEY_LAUNCH_COUNT, launchCount).apply();
	}

	/**
	 * 0 until the user first picks "later", so the reminder wait has then long passed.
	 */
	static long getRemindDate(Context context) {
		return getPrefs(context).getLong(KEY_REMIND_DATE, 0);
	}

	static void setRemindDate(Context context) {
		getPrefs(context).edit().putLong(KEY_REMIND_DATE, new Date().getTime()).apply();
	}

	static void setAgreeShowDialog(Context context, boolean agree) {
		getPrefs(context).edit().putBoolean(KEY_AGREE_SHOW_DIALOG, agree).apply();
	}

	/**
	 * False once the user has opted out.
	 */
	static boolean shouldShowDialog(Context context) {
		return getPrefs(context).getBoolean(KEY_AGREE_SHOW_DIALOG, true);
	}
}
