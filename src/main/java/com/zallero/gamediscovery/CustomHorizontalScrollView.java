/*
 * Turns a horizontal scroll view into a snapping pager over equal-width items laid out in a
 * LinearLayout child. setStackSize and configureStack set the item count, width and offset that
 * bound scrolling; touch handling finds the nearest index from scrollX, replaces the native fling
 * with a one-item step in the fling direction, and smooth-scrolls to that index. Each snap also
 * moves an attached ScrollViewPager and fades neighbouring items by their distance from the
 * current one.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zallero.utils.AlphaCurve;

public class CustomHorizontalScrollView extends HorizontalScrollView {
	
	int itemWidth = 1;
	int startOffset = 0;
	
	private int stackSize;
	private int currentIndex;
	
	int scrollX;
	private int remainder;

	
	private ScrollViewPager pager = null;
	private boolean flinging = false;
	private int flingDirection;
	private boolean indexChanged = false;
	private boolean dragIndexChanged = false;
	/**
	 * Example: configureStack with duplicateSize 4 gives centerOffset 2, so item i is drawn by
	 * child 2 + i.
	 */
	private int centerOffset = 0;	// firstVisibleChild(0) + centerOffset is where we put center child
	private int minScrollX = 0;
	private int maxScrollX = 0;
	
	private boolean touchLocked = false; 

	public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private int calculateIndex() {
		// Rounds to the nearest item: with itemWidth 100 and startOffset 20, scrollX 170 gives 1
		// with remainder 50 (not above 50) so index 1, while scrollX 171 gives remainder 51 and
		// index 2.
		int index = (scrollX - startOffset) / itemWidth;
		remainder = (scrollX - startOffset) % itemWidth;
		
		if (remainder > itemWidth / 2) {
			index++;
		}
		
		// Compared against currentIndex before the caller overwrites it, so indexChanged tells
		// whether the release landed on a new item.
		if (index != currentIndex) {
			indexChanged = true;
		} else {
			indexChanged = false;
		}
		
		return index;
	}
	
	private void scrollToIndex(int index) {
		smoothScrollTo(startOffset + index * itemWidth, 0);
		
		if (pager != null) {
			pager.setCurrentItem(index, true);
		}
		
		updateItemAlpha(false);
	}
	
	
	public void configureStack(int itemWidth, int startOffset, int duplicateSize) {
		this.itemWidth = itemWidth;
		this.startOffset = startOffset;
		this.centerOffset = duplicateSize / 2;
		minScrollX = startOffset;
		// Uses the current stackSize; setStackSize recomputes this bound with the stored width and
		// offset, so whichever of the two runs last sets it.
		maxScrollX = startOffset + (stackSize - 1) * itemWidth;
	}
	
	public void updateItemAlpha(boolean isUserScroll) {
		LinearLayout viewGroup = (LinearLayout)this.getChildAt(0);
		
		if (viewGroup == null || stackSize <= 0) {
			return;
		}
		
		int childCount = viewGroup.getChildCount();
		
		// Only programmatic snaps force the current item fully opaque; during a user scroll it
		// keeps its alpha.
		if (!isUserScroll) {
			// we will use center child to update
			if (childCount > currentIndex + centerOffset) {
				View centerItem = viewGroup.getChildAt(currentIndex + centerOffset);
				centerItem.setAlpha(1.0f);
			}
		}
		
		// update left part
		int i = currentIndex - 1;
		while (i >= 0 && (centerOffset + i) < childCount) {
			// Distance from the current item, 1 for the nearest neighbour, drives AlphaCurve so
			// farther items get their own alpha.
			int alphaIndex = currentIndex - i;
			float alpha = AlphaCurve.alphaForDistance(alphaIndex);
			
			View item = viewGroup.getChildAt(centerOffset + i);
			item.setAlpha(alpha);
			
			i--;
		}
		
		// update right part
		i = currentIndex + 1;
		while(i < stackSize && (centerOffset + i) < childCount) {
			int alphaIndex = i - currentIndex;

			float alpha = AlphaCurve.alphaForDistance(alphaIndex);
			
			View item = viewGroup.getChildAt(centerOffset + i);
			item.setAlpha(alpha);
			
			i++;
		}
	}
	
	@Override
	protected void onScrollChanged(int scrollX, int scrollY, int oldx, int oldy) {
		super.onScrollChanged(scrollX, scrollY, oldx, oldy);
		this.scrollX = scrollX;
		
		// Pins the view to the first item position and moves the pager back to page 0 when
		// scrolled too far left.
		if (this.scrollX < minScrollX) {
			scrollTo(minScrollX, 0);
			pager.setCurrentItem(0, true);
		}
		
		// Past the last item the view is pinned at maxScrollX.
		if (this.scrollX > maxScrollX) {
			scrollTo(maxScrollX, 0);
		}
	}
	
	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}
	
	@Override
	public void fling(int velocityX) {
		// use scroll & smooth scroll instead, so disable fling
		flinging = true;
		
		if (velocityX > 0) {
			// The native fling is suppressed; only the direction is kept, 0 for positive velocity
			// and 1 otherwise, for the next ACTION_UP.
			flingDirection = 0;
		} else {
			flingDirection = 1;
		}
	}
	
	@Override
	public boolean performClick() {
		super.performClick();
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		super.onTouchEvent(ev);
		
		performClick();
		
		// While locked, super still receives the event but the method reports it as unhandled.
		if (touchLocked) {
			return false;
		}
		
		if (this.scrollX > maxScrollX) {
			return true;
		}
		
		switch(ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			currentIndex = calculateIndex();
			// user drag the screen, move the page to correct position from the 1st page
			// when user fling the screen, we simulate scroll by tapping by only taping next page or previous page
			if (flinging && !indexChanged && !dragIndexChanged) {
				if (flingDirection == 0) {
					// fling right, indexChanged == false, means if auto-calculated current index does not change. 
					// However since we are using fling, we need to change current index to next page
					currentIndex++;
					if (currentIndex >= stackSize) {
						currentIndex = stackSize - 1;
					}
				} else if (flingDirection == 1) {
					// fling left
					currentIndex--;
					if (currentIndex < 0) {
						currentIndex = 0;
					}
				}
				
				
			}
			
			scrollToIndex(currentIndex);
			// Fling and drag flags are cleared on every release so they never carry into the next
			// gesture.
			flinging = false;
			dragIndexChanged = false;
			break;
			
		case MotionEvent.ACTION_MOVE:
			int tmpIndex = calculateIndex();
			// Crossing the halfway point of an item mid-drag snaps at once and sets
			// dragIndexChanged, so the following release adds no fling step.
			if (tmpIndex != currentIndex) {
				currentIndex = tmpIndex;
				dragIndexChanged = true;
				// update unvisited items
				scrollToIndex(currentIndex);
			}
			
			break;
		}
		
		return true;
	}

	public void setPager(ScrollViewPager pager) {
		this.pager = pager;
	}

	public void setStackSize(int stackSize) {
		this.stackSize = stackSize;
		maxScrollX = startOffset + (this.stackSize - 1) * itemWidth;
		// A new stack starts on its last item.
		currentIndex = stackSize - 1;
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}
}
