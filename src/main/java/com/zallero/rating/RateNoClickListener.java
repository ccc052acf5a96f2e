/*
 * Handles the decline button: RatePrefs stores that the dialog should not appear again, then the
 * button id goes to the callback if set.
 */
package com.zallero.rating;

import android.content.Context;
import android.content.DialogInterface;

final class RateNoClickListener implements DialogInterface.OnClickListener {
	final Context context;
	final RateCallback callback;

	RateNoClickListener(final Context context, final RateCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		RatePrefs.setAgreeShowDialog(context,false);
		if (null != callback) {
			callback.onRateResult(which);
		}
	}
}
