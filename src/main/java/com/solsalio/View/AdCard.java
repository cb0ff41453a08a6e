/*
 * A slide-out panel: a handle and a content view inside a vertical LinearLayout. Touch handling
 * updates offsetX, offsetY and state; dispatchDraw shifts the drawing by those offsets, and
 * flingRunnable turns the current state into a 400 ms TranslateAnimation. When the animation ends,
 * onAnimationEnd hides the content or leaves it shown, sets locked, tells the visibility listener
 * and then every extra animation listener. The fields are package-visible so that AdHolder and the
 * other classes of the package can set the views and drive the panel.
 */
package com.solsalio.View;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.solsalio.data.AdDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical panel of a handle and a content view that slides out beside it: above the handle at
 * position 0 (top of the screen), below it at position 1. Dragging, flinging or tapping the handle
 * (PanelTouchListener, FlingGestureListener), or setOpen (PanelToggleListener), ends in
 * flingRunnable, which slides the content to where it goes; the visibility listener then hears
 * whether it was shown or hidden.
 */
public final class AdCard extends LinearLayout implements Animation.AnimationListener {

	/**
	 * Set by the creator before finishSetup; contentView must already be laid out when
	 * flingRunnable or prepareDrag reads its height.
	 */
	View handleButton, contentView, overlayView;
	PanelState state = PanelState.READY;
	/** Whether the content was shown when the move began, so that the move hides it. */
	boolean contentWasVisible;
	boolean animating;
	/** True while the content is shown, so a drag starts from there rather than from hidden. */
	boolean locked;
	int orientation = 1;
	/**
	 * At 0 the content hides upward (negative y); at 1 it hides downward.
	 */
	int position;
	int contentHeight, contentWidth;
	/**
	 * velocity's sign decides a fling's direction; offsetX and offsetY are the current drag shift
	 * that dispatchDraw applies.
	 */
	float velocity, offsetX, offsetY, dragScaleX, dragScaleY;
	FlingGestureListener flingListener = new FlingGestureListener(this);
	GestureDetector gestureDetector;
	List<Animation.AnimationListener> animationListeners = new ArrayList<Animation.AnimationListener>();
	private AdVisibilityListener visibilityListener;
	private Interpolator interpolator = new LinearInterpolator();

	/**
	 * Slides the content from where it is to hidden or shown: a fling goes its way, a released drag
	 * to the nearer end, a tap to the other end.
	 */
	final Runnable flingRunnable = new Runnable() {
		public void run() {
			contentHeight = contentView.getHeight();
			// The hidden rest point is one content height away: a height of 200 gives -200 at
			// position 0 and 200 at position 1.
			int hidden = position == 0 ? -contentHeight : contentHeight;
			if (state == PanelState.FLYING) {
				// A fling toward the hidden side hides the content: a negative velocity at
				// position 0, a positive one at position 1.
				contentWasVisible = (position == 0) == (velocity < 0);
			} else if (state == PanelState.TRACKING) {
				// A released drag hides once it has moved more than half the height, e.g. 120 of
				// 200; at 80 it slides back to shown. The half uses integer division, so a height
				// of 201 gives 100.
				contentWasVisible = Math.abs(offsetY) > contentHeight / 2;
			}
			// Only ABOUT_TO_ANIMATE starts from a rest point (0 when shown, hidden when not);
			// every other state starts at the drag offset.
			float from = state == PanelState.ABOUT_TO_ANIMATE ? (contentWasVisible ? 0 : hidden) : offsetY;
			TranslateAnimation slide = new TranslateAnimation(0, 0, from, contentWasVisible ? hidden : 0);
			slide.setDuration(400);
			slide.setInterpolator(interpolator);
			slide.setAnimationListener(AdCard.this);
			// Cleared before the start because the animation now carries the shift; kept,
			// dispatchDraw would shift the panel a second time.
			offsetX = offsetY = 0;
			state = PanelState.ANIMATING;
			// Stays true until onAnimationEnd clears it.
			animating = true;
			startAnimation(slide);
		}
	};

	/** The flag and the ads are not used by the panel itself. */
	AdCard(Context context, int position, boolean flag, AdDataManager adData) {
		// position must be 0 or 1 as flingRunnable reads it; the gesture detector feeds
		// flingListener.
		super(context);
		setOrientation(VERTICAL);
		this.position = position;
		gestureDetector = new GestureDetector(context, flingListener);
	}

	void setVisibilityListener(AdVisibilityListener listener) {
		visibilityListener = listener;
	}

	void setPanelInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	/** Lets the handle drive the panel, once the handle and the content are added. */
	void finishSetup() {
		// Must run after handleButton is set, or the handle is null here.
		handleButton.setOnTouchListener(new PanelTouchListener(this));
	}

	/** Takes the content's size, now that it is laid out, as the scale of a drag's first step. */
	void prepareDrag() {
		contentHeight = contentView.getHeight();
		contentWidth = contentView.getWidth();
		dragScaleX = contentWidth;
		dragScaleY = contentHeight;
	}

	static float clamp(float value, float min, float max) {
		// Pins value into [min, max], e.g. clamp(250, -200, 200) gives 200.
		return Math.max(min, Math.min(max, value));
	}

	boolean isOpen() {
		// Read from the content's visibility, which onAnimationEnd sets to GONE after a hide.
		return contentView.getVisibility() == View.VISIBLE;
	}

	void setOpen(boolean open) {
		// Toggles only when the wanted state differs, so setOpen(true) on an open panel does
		// nothing.
		if (open != isOpen()) {
			// A one-off PanelToggleListener does what a tap on the handle does.
			new PanelToggleListener(this).onClick(handleButton);
		}
	}

	/**
	 * reset and resetPanel are just setOpen with the given value and with false.
	 */
	void reset(boolean open) {
		setOpen(open);
	}

	void resetPanel() {
		setOpen(false);
	}

	/** Draws the panel where a drag has moved it. */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Shifts only the drawing of the children, not the panel's bounds; flingRunnable zeroes
		// the offsets before it animates.
		canvas.translate(offsetX, offsetY);
		super.dispatchDraw(canvas);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Panel state is settled first, then visibility and the visibility listener, and only then
		// the extra listeners.
		state = PanelState.READY;
		animating = false;
		// After a show, locked is true, so the next drag starts from shown; after a hide it is
		// false.
		locked = !contentWasVisible;
		if (contentWasVisible) {
			// The content is made GONE only once the slide out has finished.
			contentView.setVisibility(View.GONE);
			if (visibilityListener != null) {
				visibilityListener.onAdHide(this);
			}
		} else if (visibilityListener != null) {
			visibilityListener.onAdShow(this);
		}
		// Extra listeners hear only the end, after the panel's own state is settled.
		for (Animation.AnimationListener listener : animationListeners) {
			listener.onAnimationEnd(animation);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
