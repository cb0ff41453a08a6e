/*
 * Resolves the push-up in and push-up out animation resource ids by name, first making sure the
 * shared ResLoader has been created from the given context.
 */
package com.solsalio.View.res;

import android.content.Context;
import com.solsalio.core.ResLoader;

public final class AnimResIds {

	public static int getPushUpInId(Context context) {
		ResLoader.getInstance(context);
		return ResLoader.getAnimId("exchange_push_up_in");
	}

	public static int getPushUpOutId(Context context) {
		ResLoader.getInstance(context);
		return ResLoader.getAnimId("exchange_push_up_out");
	}
}
