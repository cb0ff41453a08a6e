/*
 * Loads a drawable from a URL on a background thread and posts it, with the target ImageView, to
 * an ImageLoadHandler that applies it. The handler is created while the object is constructed, so
 * it binds to the constructing thread's Looper. If loading yields null, a placeholder drawable
 * resource is used instead.
 */
package com.solsalio.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 异步加载图片类，为初始化操作
 */
public final class ImageLoadThread extends Thread {

	private ImageView imageView;
	private Context context;
	private String url;
    Boolean setAsImage = false;
	private Handler handler = new ImageLoadHandler(this);

	public ImageLoadThread(Context context, ImageView imageView, String url) {
		// The three-argument form defaults to applying the drawable as the background.
		this(context, imageView, url, Boolean.valueOf(false));
	}
	public ImageLoadThread(Context context, ImageView imageView, String url,Boolean setAsImage) {
		this.context = context;
		this.imageView = imageView;
		this.url = url;
		this.setAsImage = setAsImage;
	}

	public final void run() {
		Drawable drawable = ImageLoader.loadDrawable(url);
		Message message = new Message();
		if (drawable == null) {
			drawable = context.getResources().getDrawable(ResLoader.getInstance(context).getDrawableId("exchange_zhanwei"));
			message.obj = new AdImageHolder(this, imageView, drawable);
		} else {
			message.obj = new AdImageHolder(this, imageView, drawable);
		}
		handler.sendMessage(message);
	}
}
