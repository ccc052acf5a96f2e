package com.zallero.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the store page for this package, then turns off future prompts.
 */
final class RateStoreClickListener implements DialogInterface.OnClickListener {
	final Context context;
	final RateCallback callback;

	RateStoreClickListener(final Context context, final RateCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final String applicationPackage = context.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW, StoreUris.buildStoreUri(context, applicationPackage));
		// If no activity handles the intent, startActivity throws; the opt-out and callback below
		// still run.
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No app can open the store link.
		}
		RatePrefs.setAgreeShowDialog(context,false);
		if (null != callback) {
			callback.onRateResult(which);
		}
	}
}
