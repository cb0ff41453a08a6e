/*
 * Opens the platform SMS composer through an ACTION_SENDTO intent with an empty smsto: recipient,
 * prefilled with share text. The text is the profile's SMS subject value, or the share_note
 * resource when that value is null.
 */
package com.quatavia.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quatavia.core.config.Constants;

final class SmsShareTask implements Runnable {

	private ShareSession session;
	private Activity activity;

	SmsShareTask(ShareSession session, Activity activity) {
		this.session = session;
		this.activity = activity;
	}

	@Override
	public void run() {
		String body = Constants.userProfile.getSmsSubject();
		if (body == null) {
			body = this.activity.getResources().getString(R.string.share_note);
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SENDTO);
		// With no number after smsto: the user enters the recipient, and the sms_body extra
		// prefills the message.
		intent.setData(Uri.parse("smsto:"));
		intent.putExtra("sms_body", body);
		this.activity.startActivity(intent);
	}

}
