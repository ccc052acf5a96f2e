/*
 * Handles the later button: storing the remind date restarts the wait between reminders, then the
 * button id goes to the callback if one is set.
 */
package com.zallero.rating;

import android.content.Context;
import android.content.DialogInterface;

final class RateLaterClickListener implements DialogInterface.OnClickListener {
	final Context context;
	final RateCallback callback;

	RateLaterClickListener(final Context context, final RateCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		RatePrefs.setRemindDate(context);
		if (null != callback) {
			callback.onRateResult(which);
		}
	}
}
