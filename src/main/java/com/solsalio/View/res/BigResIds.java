/*
 * Maps each banner layout used by the big handler and the banners to its resource id by name. Each
 * getter first creates the ResLoader singleton with the context, because the lookups read R
 * classes that only its constructor loads.
 */
package com.solsalio.View.res;

import android.content.Context;
import com.solsalio.core.ResLoader;

public final class BigResIds {

	public static int getBottomHandlerId(Context context) {
		ResLoader.getInstance(context);
		return ResLoader.getLayoutId("exchange_big_handler_bottom_handler");
	}

	public static int getFlipperContentId(Context context) {
		ResLoader.getInstance(context);
		return ResLoader.getLayoutId("exchange_big_handler_flipper_content");
	}

	public static int getNormalBannerId(Context context) {
		ResLoader.getInstance(context);
		return ResLoader.getLayoutId("exchange_normal_banner");
	}

	/**
	 * This resolves the highlight banner layout; as with every lookup here, a name with no
	 * matching field gives -1.
	 */
	public static int getItemLayoutId(Context context) {
		ResLoader.getInstance(context);
		return ResLoader.getLayoutId("exchange_highlight_banner");
	}
}
