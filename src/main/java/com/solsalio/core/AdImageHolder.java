/*
 * Bundles an ImageView, the Drawable meant for it and an ImageLoadThread so the three can be
 * passed along as one object.
 */
package com.solsalio.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AdImageHolder {
	private ImageLoadThread loader;

	ImageView imageView;

	Drawable drawable;

	public AdImageHolder(ImageLoadThread imageLoader,
			ImageView imageView, Drawable drawable) {
		this.loader = imageLoader;
		this.imageView = imageView;
		this.drawable = drawable;
	}
}
