/*
 * Tutorial handler where each click advances tutorialPage and updates the shared splash views.
 * Page 1 sets the title, image and text. Page 2 swaps the text panel for the button. Page 3 clears
 * the splash image and offers sign-up, and any other page only clears the image.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallero.base.R;

class TutorialClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	final TextView title;
	final ImageView image;
	final TextView content;
	final View panel;
	final Button button;
	
	TutorialClickListener(MainActivity activity, TextView title, ImageView image,
			TextView content, View panel, Button button) {
		this.activity = activity;
		this.title = title;
		this.image = image;
		this.content = content;
		this.panel = panel;
		this.button = button;
	}
	
	@Override
	public void onClick(View v) {
		// The page is incremented first, so a click on page 0 shows page 1.
		activity.tutorialPage += 1;
		
		switch (activity.tutorialPage) {
			case 1: {
				title.setText(R.string.tutorial_title_text_1);
				activity.setImageResourceRecycle(image, R.drawable.tutorial_image_1);
				content.setText(R.string.tutorial_content_text_1);
				break;
			}
			case 2: {
				title.setText(R.string.tutorial_title_text_2);
				activity.setImageResourceRecycle(image, R.drawable.tutorial_image_2);
				panel.setVisibility(View.GONE);
				button.setVisibility(View.VISIBLE);
				break;
			}
			case 3: {
				activity.clearSplashBackground(image);
				activity.showSignUpOnStart();
				break;
			}
			// ContinueClickListener moves page 3 to 4 itself, so this branch only clears the
			// image.
			default: {
				activity.clearSplashBackground(image);
			}
		}
	}
	
}
