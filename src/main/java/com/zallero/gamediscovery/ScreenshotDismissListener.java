/*
 * Cleans up when the full-screen screenshot dialog closes. It cancels the network requests filed
 * under the dialog's key, then takes the bitmap out of the dialog's image view and recycles it.
 * Any exception during the bitmap release is caught and printed, so the final dismiss call still
 * runs.
 */
package com.zallero.gamediscovery;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zallero.base.R;
import com.zallero.utils.AppSingleton;

class ScreenshotDismissListener implements DialogInterface.OnDismissListener{
    final ScreenshotView screenshotView;
    final String key;
    final ScreenshotDialog dialog;

    ScreenshotDismissListener(ScreenshotView screenshotView, String key, ScreenshotDialog dialog){
        this.screenshotView = screenshotView;
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface){
        AppSingleton appSingleton = AppSingleton.getInstance();
        if(appSingleton != null){
            // Cancels by the key this listener was built with, so the load for this dialog stops
            // once the dialog closes.
            appSingleton.cancelRequests(key);
        }

        // release the full screen bitmap
        try{
            if(dialog != null){
                ImageView imageView = (ImageView)dialog.findViewById(R.id.fullscreen_screenshot_image);
                if(imageView != null){
                    Drawable drawable = imageView.getDrawable();
                    if(drawable != null && drawable instanceof BitmapDrawable){
                        // The drawable is cleared before the bitmap is recycled, so the ImageView
                        // never draws a bitmap that has already been freed.
                        imageView.setImageDrawable(null);
                        ((BitmapDrawable)drawable).getBitmap().recycle();
                    }
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        dialog.dismiss();
    }
}
