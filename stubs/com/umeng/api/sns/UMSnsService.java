package com.umeng.api.sns;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.api.exp.UMSNSException;

import java.util.Map;

/**
 * Stand-in for Umeng's SNS share SDK, which can't be had. No SNS account can be reached, so the
 * content goes to the platform's share chooser.
 */
public final class UMSnsService {
	/** Shares the map's values, one a line. */
	public static void share(Context context, Map<String, String> content) throws UMSNSException {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", content.values()));
		context.startActivity(Intent.createChooser(send, null));
	}
}
