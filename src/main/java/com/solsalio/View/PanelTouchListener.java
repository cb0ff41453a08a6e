package com.solsalio.View;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class PanelTouchListener implements View.OnTouchListener {
	private AdCard panel;
	private boolean dragging;

	PanelTouchListener(AdCard panel) {
		this.panel = panel;
	}

	private int deltaX;
	private int deltaY;

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		Log.d("Panel2", "state: " + panel.state + " x: " + event.getX() + " y: " + event.getY());

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			deltaX = 0;
			deltaY = 0;

			// Start with a one-pixel offset away from the panel's edge.
			if (!panel.locked)
				if (panel.orientation == 1)
					deltaY = panel.position == 0 ? -1 : 1;
				else
					deltaX = panel.position == 2 ? -1 : 1;

			dragging = true;

		} else {
			// Runs once per press. The seed is scaled and shared with the fling listener, then
			// negated so later events are shifted back.
			if (dragging) {
				panel.prepareDrag();

				deltaX *= panel.dragScaleX;
				deltaY *= panel.dragScaleY;

				// Hand the initial offset to the fling listener.
				panel.flingListener.scrollOffsetX = deltaX;
				panel.flingListener.scrollOffsetY = deltaY;

				// Reverse the offset for the events that follow.
				dragging = false;
				deltaX = -deltaX;
				deltaY = -deltaY;
			}

			event.offsetLocation(deltaX, deltaY);

		}

		boolean result = panel.gestureDetector.onTouchEvent(event);

		// A release the gesture detector did not consume still posts flingRunnable to the UI thread.
		if (result == false)
			if (event.getAction() == MotionEvent.ACTION_UP)
				panel.post(panel.flingRunnable);

		return false;
	}
}
