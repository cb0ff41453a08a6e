/*
 * Turns touch gestures on an AdCard into panel motion by writing directly into the card's fields.
 * onDown arms a READY card and makes its content visible. onScroll drags the panel by accumulating
 * finger travel, clamped to the content size. onFling, or a plain tap, posts the card's
 * flingRunnable to finish the move. The card's state field gates the sequence: a gesture that
 * starts while the card is not READY is refused.
 */
package com.solsalio.View;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** fling手势监听 */
final class FlingGestureListener implements GestureDetector.OnGestureListener {
	private AdCard adItemView;
	float scrollOffsetX;
	float scrollOffsetY;

	FlingGestureListener(AdCard adItemView) {
		this.adItemView = adItemView;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		this.scrollOffsetX = 0;
		this.scrollOffsetY = 0;
		// Only a READY card starts a gesture; in any other state onDown returns false, so the
		// touch is reported as unhandled.
		if (this.adItemView.state == PanelState.READY) {
			this.adItemView.state = PanelState.ABOUT_TO_ANIMATE;

			// The prior visibility is saved before the content is forced visible, so that earlier
			// state is kept on the card.
			this.adItemView.contentWasVisible = this.adItemView.contentView
					.getVisibility() == View.VISIBLE;

			if (!this.adItemView.contentWasVisible) {
				this.adItemView.contentView.setVisibility(View.VISIBLE);
			}
		} else {
			return false;
		}

		return true;
	}

	@Override
	public final boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		this.adItemView.state = PanelState.FLYING;
		// Orientation 1 takes the vertical velocity; any other value takes the horizontal one.
		this.adItemView.velocity = this.adItemView.orientation == 1 ? velocityY
				: velocityX;
		this.adItemView.post(this.adItemView.flingRunnable);
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {

		this.adItemView.state = PanelState.TRACKING;

		float translationX = 0;
		float translationY = 0;

		if (this.adItemView.orientation == 1) {
			// distanceY is the previous position minus the current one, so subtracting it adds up
			// travel since onDown. For example, moving down 30 px and then 20 px gives
			// scrollOffsetY 50.
			this.scrollOffsetY -= distanceY;

			// Position 0 allows only upward travel, down to -contentHeight; other positions allow
			// only downward travel. So a 500 px drag on a 300 px panel stops at 300.
			if (this.adItemView.position == 0) {
				translationY = AdCard.clamp(this.scrollOffsetY, -this.adItemView.contentHeight,
						0);
			} else {
				translationY = AdCard.clamp(this.scrollOffsetY, 0
						,this.adItemView.contentHeight);
			}
		} else {
			this.scrollOffsetX -= distanceX;

			// Position 2 moves only leftward, down to -contentWidth; every other position moves
			// only rightward, up to contentWidth.
			if (this.adItemView.position == 2) {
				translationX = AdCard.clamp(this.scrollOffsetX,
						-this.adItemView.contentWidth, 0);
			} else {
				translationX = AdCard.clamp(this.scrollOffsetX, 0
						, this.adItemView.contentWidth);
			}
		}

		// The card is redrawn only when the clamped offset changes, so dragging past a limit
		// causes no invalidate.
		if (translationX != this.adItemView.offsetX
				|| translationY != this.adItemView.offsetY) {
			this.adItemView.offsetX = translationX;
			this.adItemView.offsetY = translationY;
			this.adItemView.invalidate();
		}

		return true;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		// A tap posts flingRunnable without touching state or velocity, so the card keeps whatever
		// values it already has.
		this.adItemView.post(this.adItemView.flingRunnable);
		return true;
	}
}
