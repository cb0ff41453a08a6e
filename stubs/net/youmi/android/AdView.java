package net.youmi.android;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Youmi banner, which can't be had: an empty banner-sized view, so that showing
 * and hiding it really happen.
 */
public class AdView extends RelativeLayout {
	public AdView(Context context) {
		super(context);
		setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
	}
}
