package com.zallero.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An extended ImageView for associating a particular
 * index value.
 */
public class FilmItemImageView extends ImageView {

	/**
	 * Starts at 0. The view only stores the index, and callers give it meaning.
	 */
	private int index;
	
	public FilmItemImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		index = 0;
	}

	/**
	 * Get the associated index.
	 * @return index
	 */
	public int getIndex() { return index; }
	
	/**
	 * Set the associated index.
	 * @param _index
	 */
	public void setIndex(int _index) {
		index = _index;
	}
}
