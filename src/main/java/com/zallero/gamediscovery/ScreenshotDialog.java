package com.zallero.gamediscovery;

import android.app.Dialog;
import android.content.Context;

/**
 * Full-screen dialog that shows one screenshot in its large size; the caller sets the content
 * view and loads the image into it.
 */
class ScreenshotDialog extends Dialog {

	ScreenshotDialog(Context context, int theme) {
		super(context, theme);
	}
}
