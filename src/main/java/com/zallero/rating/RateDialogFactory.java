/*
 * Builds the rating AlertDialog: its positive button opts out of future prompts, an optional
 * neutral button asks to be reminded later, and the negative button opens the store listing.
 */
package com.zallero.rating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.zallero.base.R;

/**
 * Internal factory to generate an AlertDialog to prompt user to rate
 */
final class RateDialogFactory {
	
	static Dialog createDialog(Context context, boolean showNeutralButton, boolean showTitle, final RateCallback callback, View promptView) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context,3);
			
		builder.setMessage(R.string.rate_dialog_message);
		if (promptView != null){
			builder.setView(promptView);
		}
		
		// Labels and roles pair as shown: the positive slot carries the rate_dialog_no text with
		// the opt-out listener, the negative slot the ok text with the store listener.
		builder.setPositiveButton(R.string.rate_dialog_no,  new RateNoClickListener(context, callback));
		if (showNeutralButton) {
			builder.setNeutralButton(R.string.rate_dialog_cancel, new RateLaterClickListener(context, callback));
		}
		builder.setNegativeButton(R.string.rate_dialog_ok, new RateStoreClickListener(context, callback));
		AlertDialog dialog = builder.create();
		
		// Title handling happens after create, and the no-title request is made on the built
		// dialog before any caller shows it.
		if (showTitle) {
			dialog.setTitle(R.string.rate_dialog_title);
		} else {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		return dialog;
	}
}
