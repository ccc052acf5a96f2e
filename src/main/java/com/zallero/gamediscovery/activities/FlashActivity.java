/*
 * Splash screen that sizes the logo to the display, starts MainActivity and then closes itself.
 */
package com.zallero.gamediscovery.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zallero.base.R;

public class FlashActivity extends Activity {

	private void layoutSplashImage() {

		ImageView flashImage = (ImageView) findViewById(R.id.splashscreen_imageview);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// The logo takes a third of the screen height, and its width keeps a 377:484 ratio. For
		// example, a 1920 px tall display gives a height of 640 and a width of 640*377/484 = 498.
		// Since 640 is not below 600, logo_726 is picked.
		int height = size.y / 3;
		int width = height * 377 / 484;

		if (height < 300) {
			flashImage.setBackgroundResource(R.drawable.logo_242);
		} else if (height < 600) {
			flashImage.setBackgroundResource(R.drawable.logo_484);
		} else {
			flashImage.setBackgroundResource(R.drawable.logo_726);
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flashImage.getLayoutParams();
		params.width = width;
		params.height = height;
		flashImage.setLayoutParams(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		layoutSplashImage();

		try {
			// A failure to start MainActivity is swallowed, and finish still runs. The splash is
			// never left on the back stack.
			startActivity(new Intent(this, MainActivity.class));
		} catch (Exception e) {

		}

		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

}
