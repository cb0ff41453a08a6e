/*
 * showDialog records the activity and posts a ShowDialogTask to that activity's UI thread, which
 * builds the dialog. The dialog and its listeners then read activity and iconIds from here and
 * write table and closeButton back.
 */
package com.quatavia.share;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TableLayout;

public final class ShareManager {

	Activity activity;

	TableLayout table;

	ImageView closeButton;

	private String[] labels = {"短信推荐", "邮件推荐", "微博推荐", "更多游戏"};

	/**
	 * An icon's position is the index that ShareOptionListener switches on: 0 SMS, 1 email, 2
	 * UMSnsService share, 3 more games.
	 */
	public int[] iconIds = { R.drawable.b_message, R.drawable.b_weixin, R.drawable.b_weibo,
			R.drawable.b_moregame };

	public void showDialog(Activity activity) {
		this.activity = activity;
		this.activity.runOnUiThread(new ShowDialogTask(this));
	}

}
