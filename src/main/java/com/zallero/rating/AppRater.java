package com.zallero.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zallero.base.R;

import java.util.Date;

/**
 * This class contains initial configuration to control when show rate dialog
 * for the app when specified conditions are met. To use with auto-showing
 * feature, make sure calling {@link #recordLaunch()} at
 * {@link android.app.Application#onCreate} or {@link Activity#onCreate} and
 * {@link #showIfNeeded(Activity)} at {@link Activity#onResume()}.
 * <p>
 * Note: The default conditions setting are designed to prevent app
 * disturbing(for example, showing right after app's launching), you can change
 * it by your favor by invoking setter functions.
 * </p>
 */
public class AppRater {

	/**
	 * Holds the only instance. The static showIfNeeded reads it directly, so getInstance must have
	 * run first.
	 */
	private static AppRater instance;

	/**
	 * Show the rate dialog if at least this many days have passed since the app
	 * was installed.
	 */
	private int daysUntilPrompt = 10;
	/**
	 * Show the rate dialog if the user has launched the app at least this many
	 * times. For example, set to 10 launches.
	 */
	private int launchesUntilPrompt = 10;
	/**
	 * Show the rate dialog if at least this many days have passed since the
	 * user last chose to be reminded later.
	 */
	private int daysBetweenReminders = 1;

	/**
	 * Set to true to auto show rate dialog whenever call to
	 * {@link #showIfNeeded(Activity)}.
	 */
	private boolean forceShow = false;
	private boolean showNeutralButton = true;
	private boolean showTitle = true;
	
	private View promptView;

	private Context appContext;
	private RateCallback callback;
	private int reminderCount = -1;

	/**
	 * Constructor with global context
	 * 
	 * @param context
	 *            Context
	 */
	private AppRater(Context context) {
		// Only the application context is kept, so the singleton does not hold on to an Activity.
		appContext = context.getApplicationContext();
	}

	/**
	 * Init AppRater with application context to isolate context from caller
	 * 
	 * @param context
	 *            Context
	 */
	public static AppRater getInstance(Context context) {
		// Checked again inside the lock so two threads cannot both create an instance. The context
		// passed on later calls is ignored.
		if (instance == null) {
			synchronized (AppRater.class) {
				if (instance == null) {
					instance = new AppRater(context);
				}
			}
		}
		return instance;
	}

	private boolean hasElapsedDays(long start, int days) {
		long curTime = new Date().getTime();
		long diff = curTime - start;
		// The 24L makes the product long. In int arithmetic, 25 days (2,160,000,000 ms) would
		// overflow. For example, 10 days is 864,000,000 ms.
		return diff >= (days * 24L * 60 * 60 * 1000);
	}

	/**
	 * Show the app rate dialog if it is forced or the configured conditions
	 * are met.
	 * 
	 * @param activity
	 *            Activity context
	 * @return true if the rate dialog was requested
	 * 
	 */
	public static boolean showIfNeeded(Activity activity) {
		// forceShow skips every condition check, including the stored opt-out.
		boolean result = (instance.forceShow || instance.shouldShowRate());
		if (result) {
			instance.showDialog(activity);
		}
		return result;
	}

	/**
	 * Check if amount of application launched exceed a certain value
	 * 
	 * @return true if condition is matched otherwise false
	 */
	private boolean hasEnoughLaunches() {
		return RatePrefs.getLaunchCount(appContext) >= launchesUntilPrompt;
	}

	/**
	 * Check if enough days have passed since the app was installed.
	 * 
	 * @return true if condition is matched otherwise false
	 */
	private boolean hasEnoughDays() {
		long start = RatePrefs.getInstallDate(appContext);
		return hasElapsedDays(start, daysUntilPrompt);
	}

	/**
	 * Check if the user has enough days since the app were reminded as well.
	 * 
	 * @return true if condition is matched otherwise false
	 */
	private boolean hasEnoughReminderDays() {
		long reminded = RatePrefs.getRemindDate(appContext);
		return hasElapsedDays(reminded, daysBetweenReminders);
	}

	/**
	 * Set the number of launches to prompt rate dialog
	 * 
	 * @param launches
	 * @return current instance
	 */
	public AppRater setLaunchesUntilPrompt(int launches) {
		this.launchesUntilPrompt = launches;
		return this;
	}

	/**
	 * Set the number of days until prompt rate dialog
	 * 
	 * @param days
	 * @return current instance
	 */
	public AppRater setDaysUntilPrompt(int days) {
		this.daysUntilPrompt = days;
		return this;
	}

	/**
	 * Set the number of days until you can prompt rate dialog again
	 * 
	 * @param days
	 * @return current instance
	 */
	public AppRater setDaysBetweenReminders(int days) {
		this.daysBetweenReminders = days;
		return this;
	}

	/**
	 * Set callback to collect rate results if necessary
	 * 
	 * @param callback
	 * @return current instance
	 */
	public AppRater setCallback(RateCallback callback) {
		this.callback = callback;
		return this;
	}

	/**
	 * Set force show dialog whenever call {@link #showIfNeeded(Activity)}
	 * without detecting condition matching
	 * 
	 * @param force
	 * @return current instance
	 */
	public AppRater setForceShow(boolean force) {
		this.forceShow = force;
		return this;
	}

	/**
	 * Set the dialog will has a neutral button then user can later decide to
	 * rate or not. If {@link #showIfNeeded(Activity)} is called, it will
	 * prompt the dialog again after the reminder days have passed.
	 * 
	 * @param showNeutral
	 * @return current instance
	 */
	public AppRater setShowNeutralButton(boolean showNeutral) {
		showNeutralButton = showNeutral;
		return this;
	}

	/**
	 * <p>
	 * Call this method at application's onCreate or activity's onCreate which
	 * is used as a launcher.
	 * </p>
	 * Count & record the number of launch, and on the first launch the system
	 * time as the time of the app install
	 */
	public void recordLaunch() {
		// Record the install time on first launch
		if (RatePrefs.isFirstLaunch(appContext)) {
			// The install date is set only when RatePrefs reports a first launch; later launches
			// leave it unchanged.
			RatePrefs.setInstallDate(appContext);
		}

		// Increment launch counter
		int launchCount = RatePrefs.getLaunchCount(appContext);
		// This is a read-then-write increment, so two concurrent calls can count as one launch.
		launchCount++;
		RatePrefs.setLaunchCount(appContext, launchCount);
	}

	/**
	 * Show rate dialog on screen
	 * 
	 * @param activity
	 *            Activity context
	 */
	public void showDialog(Activity activity) {
		// A finishing activity cannot show a dialog, so nothing is shown and no buttons are
		// styled.
		if (!activity.isFinishing()) {
			Dialog dialog = RateDialogFactory.createDialog(activity, showNeutralButton, showTitle,callback, promptView);
			dialog.show();

			((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.background_rate_button);
			((AlertDialog)dialog).getButton(AlertDialog.BUTTON_NEUTRAL).setBackgroundResource(R.drawable.background_rate_button);
			((AlertDialog)dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.background_rate_button);
			
		}
	}

	/**
	 * Determine to show dialog or not based on configured logic
	 * 
	 * @return true if success
	 */
	public boolean shouldShowRate() {
		// Conditions are checked in order and stop at the first false. The stored opt-out is
		// checked before any date or count is read.
		return RatePrefs.shouldShowDialog(appContext) && hasEnoughLaunches()
				&& hasEnoughDays() && hasEnoughReminderDays();
	}
}
