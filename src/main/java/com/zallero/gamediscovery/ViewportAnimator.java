package com.zallero.gamediscovery;

import android.graphics.PointF;

/**
 * Collects the settings for one viewport animation. Setters return this so calls can be chained,
 * and start() writes the settings into the view.
 */
public final class ViewportAnimator {
	private final GameGridView view;
	
	/**
	 * Scale that is eventually reached when the animation finishes.
	 */
	private final float targetScale;
	
	/**
	 * Point the animation moves to.
	 */
	private final PointF focusPoint;
	
	/**
	 * Anchor point that is kept in place during the animation; no constructor sets it.
	 */
	private final PointF targetPoint;
	
	/**
	 * Duration of the animation in milliseconds. 
	 */
	private long duration = 500;
	
	/**
	 * Easing type, one of GameGridView.EASING_TYPES.
	 */
	private int easing = 2;
	
	/**
	 * Passed on to the animation state; the clamped target scale is stored either way.
	 */
	private boolean animateScale = true;
	
	/**
	 * Determines if we should adjust the focus point to fit on the screen.
	 */
	private boolean animateFocus = true;
	
	/**
	 * Callback handed to the animation state.
	 */
	private ActionRunnable callback = null;
	
	/**
	 * Targets the given scale and focus point.
	 */
	ViewportAnimator(GameGridView view, float targetScale, PointF focusPoint, ActionRunnable callback) {
		this.view = view;
		this.targetScale = targetScale;
		this.focusPoint = focusPoint;
		this.targetPoint = null;
		this.callback = callback;
	}
	
	/**
	 * Keeps the current view center as focus, so only the scale changes.
	 */
	ViewportAnimator(GameGridView view, float targetScale, ActionRunnable callback) {
		this.view = view;
		this.targetScale = targetScale;
		this.focusPoint = view.getCenter();
		this.targetPoint = null;
		this.callback = callback;
	}
	
	/**
	 * Keeps the current scale and moves to the given point.
	 */
	ViewportAnimator(GameGridView view, PointF targetPoint, ActionRunnable callback) {
		this.view = view;
		this.targetScale = view.currentScale;
		this.focusPoint = targetPoint;
		this.targetPoint = null;
		this.callback = callback;
	}
	
	final ViewportAnimator setAnimateFocus(boolean animate) {
		this.animateFocus = animate;
		return this;
	}
	
	/**
	 * @param easing One of GameGridView.EASING_TYPES.
	 */
	public ViewportAnimator setEasing(int easing) {
		// Unknown values are rejected here, before they can reach the animation state.
		if (!GameGridView.EASING_TYPES.contains(easing)) throw new IllegalArgumentException("Unknown easing type: "+easing);
		this.easing = easing;
		return this;
	}
	
	/**
	 * No range check; the value is copied to the animation state as given.
	 */
	public ViewportAnimator setDuration(long duration) {
		this.duration = duration;
		return this;
	}
	
	public ViewportAnimator setAnimateScale(boolean yes) {
		animateScale = yes;
		return this;
	}
	
	public void start() {
		// Clamp first, so the focus point below is fitted for the scale that will actually be
		// reached.
		float scale = GameGridView.clampScale(view, targetScale);
		
		PointF absTarget;
		// With focus adjustment off, the point is used exactly as passed.
		if (animateFocus) {
			absTarget = GameGridView.adjustFocusPoint(view, focusPoint, scale);
		} else {
			absTarget = focusPoint;
		}
		
		// A new state object replaces any animation already running rather than merging with it.
		view.animationState = new AnimationState();
		view.animationState.x = view.currentScale;
		view.animationState.y = scale;
		view.animationState.startTime = System.currentTimeMillis();
		
		view.animationState.controlPoint = absTarget;
		view.animationState.startPoint = view.getCenter();
		view.animationState.endPoint = absTarget;
		
		// Focus travels from the target's current on-screen position to the view's middle, so the
		// target ends up centered.
		view.animationState.pivot = view.mapToScreen(absTarget);
		// Integer division: for a 1081 px wide view the end x is 540, not 540.5.
		view.animationState.anchor = new PointF(view.getWidth() / 2, view.getHeight() / 2);
		
		view.animationState.duration = duration;
		view.animationState.enabled = animateScale;
		view.animationState.repeatCount = easing;
		view.animationState.startTime = System.currentTimeMillis();
		view.animationState.callback = callback;
		
		if (targetPoint != null) {
			// Fix to the anchor point. Models view coordinates for targetPoint.
			float offsetX = targetPoint.x - (view.animationState.startPoint.x * scale);
			float offsetY = targetPoint.y - (view.animationState.startPoint.y * scale);
			PointF offset = new PointF(offsetX, offsetY);
			
			ZoomState zs = new ZoomState(scale, offset);
			GameGridView.setZoomState(view, true, zs);
			
			PointF dst = view.animationState.anchor;
			
			view.animationState.anchor = new PointF(targetPoint.x + (zs.offset.x - offsetX), dst.y);
		}
		
		view.invalidate();
	}
}
