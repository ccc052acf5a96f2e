/*
 * Retry click handler that reaches the fragment through its holder. It hides its text view, shows
 * the retry-loading message, clears sourceRequested and calls fetchData again.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;
import android.widget.TextView;

import com.zallero.base.R;

class RetryClickListener implements View.OnClickListener {
    final ErrorMessageListener holder;
    final TextView view;
    
    RetryClickListener(ErrorMessageListener e, TextView tv) {
        holder=e;
        view=tv;
    }
    
	@Override
	public void onClick(View v) {
		view.setVisibility(View.GONE);
		holder.fragment.descriptionView.setText(R.string.retry_loading);
		// Cleared just before fetchData, so the fetch starts with the flag false.
		holder.fragment.sourceRequested=false;	
		holder.fragment.fetchData();
	}	
}
