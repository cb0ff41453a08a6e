/*
 * Looks up drawable and animation ids by name through ResLoader, so the ad views need no generated
 * R ids. Each lookup first calls ResLoader.getInstance with the context and then uses the static
 * getter.
 */
package com.solsalio.View.res;

import android.content.Context;
import com.solsalio.core.ResLoader;

/** Drawables and animations of the ad views; the curtain page loads the way the landing page does. */
public final class ResourceIdResolver {

	private static int drawable(Context context, String name) {
		// Called for every lookup before the static getter reads; its return value is not kept.
		ResLoader.getInstance(context);
		return ResLoader.getDrawableId(name);
	}

	public static int topHandleDrawableId(Context context) { return drawable(context, "exchange_handle_top"); }
	public static int bottomHandleDrawableId(Context context) { return drawable(context, "exchange_handle_bottom"); }
	public static int loadingDrawableId(Context context) { return drawable(context, "exchange_loading"); }
	/**
	 * Uses the same name as the loading drawable, so both return one id.
	 */
	public static int getBackgroundDrawableId(Context context) { return drawable(context, "exchange_loading"); }

	public static int loadingAnimationId(Context context) {
		ResLoader.getInstance(context);
		return ResLoader.getAnimId("exchange_loading");
	}

	public static int getAnimationId(Context context) { return loadingAnimationId(context); }
}
