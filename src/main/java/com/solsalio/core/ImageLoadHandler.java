/*
 * Applies a drawable posted by ImageLoadThread on the handler's thread. It sets it as the image
 * when the loader's setAsImage is true and as the background otherwise. Null message objects are
 * ignored.
 */
package com.solsalio.core;

import android.os.Handler;
import android.os.Message;

/**
 * 由于不能在非UI线程中更新图片因此采用handler机制设置图片
 *
 */
final class ImageLoadHandler extends Handler {

	 private ImageLoadThread loader;

	ImageLoadHandler(ImageLoadThread loader) {
		this.loader = loader;
	}

	public final void handleMessage(Message message) {
		AdImageHolder holder = (AdImageHolder) message.obj;
		
		if (holder != null){
			if(loader.setAsImage){
				holder.imageView.setImageDrawable(holder.drawable);
			}else{
				holder.imageView.setBackgroundDrawable(holder.drawable);
				
			}
		}
	}

}
