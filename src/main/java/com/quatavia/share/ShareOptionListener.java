/*
 * Runs the share action for the icon index given at construction and then dismisses the dialog.
 * Index 0 posts an SmsShareTask to the UI thread, 1 opens an email chooser built from the profile
 * text, 2 passes a map to UMSnsService.share, and 3 shows a MoreGameView. Any other index does
 * nothing.
 */
package com.quatavia.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.api.exp.UMSNSException;
import com.umeng.api.sns.UMSnsService;
import com.quatavia.core.moregame.MoreGameView;
import com.quatavia.core.config.Constants;
import com.quatavia.reserved.EmptyHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享处理点击事件
 * 
 * 
 */
final class ShareOptionListener implements OnClickListener {

	private ShareDialog dialog;
	private int index = 0;

	public ShareOptionListener(ShareDialog dialog, int index) {
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// index is the icon's position in ShareManager.iconIds, assigned by ShareDialog's loop.
		switch (index) {
		case 0:
			ShareSession session = new ShareSession();
			Activity activity = this.dialog.manager.activity;
			activity.runOnUiThread(new SmsShareTask(session, activity));
			this.dialog.dismiss();
			break;
		case 1:
			this.shareByEmail(this.dialog);
			this.dialog.dismiss();
			break;
		case 2:
			new EmptyHolder();
			activity = this.dialog.manager.activity;
			try {
				Map<String, String> hashMap = new HashMap<String, String>();
				hashMap.put("", "");
				UMSnsService.share(activity, hashMap);
			} catch (UMSNSException e) {
				e.printStackTrace();
			}
			this.dialog.dismiss();
			break;
		case 3:
			MoreGameView gameView = new MoreGameView();
			
			gameView.show(dialog.manager.activity);
			
			this.dialog.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Subject and body come from the profile values set by ConfigFetchThread. They fall back to
	 * string resources only when a value is null.
	 */
	private void shareByEmail(ShareDialog dialog) {
		String subject = Constants.userProfile.getEmailSubject();
		if (subject == null) {
			subject = dialog.manager.activity.getResources().getString(R.string.email_subject);
		}
		String body = Constants.userProfile.getEmailBody();
		if (body == null) {
			body = dialog.manager.activity.getResources().getString(R.string.email_boby);
		}

		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);

		String shareStr = dialog.manager.activity.getResources().getString(R.string.share_title);
		// createChooser lets the user pick which app handles the ACTION_SEND intent, and
		// share_title is used as the chooser's title.
		dialog.manager.activity.startActivity(Intent.createChooser(intent, shareStr));
	}

}
