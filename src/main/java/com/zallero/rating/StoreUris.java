/*
 * Builds a store link by appending the package name to the app_store string; a null package gives
 * null.
 */
package com.zallero.rating;

import android.content.Context;
import android.net.Uri;

import com.zallero.base.R;

final class StoreUris {
	
	static Uri buildStoreUri(Context context, String packageName){
		if (packageName == null) {
			return null;
		}

		String link = context.getResources().getString(R.string.app_store);
		Uri uri = Uri.parse(link + packageName);
		return uri;
	}
}
