/*
 * Resolves view ids in the exchange_* layouts by name at run time through ResLoader, each call
 * first passing the context to ResLoader.getInstance. Pairs such as getIconId and iconImageId,
 * getListId and listViewId, getScrollId and scrollViewId, and getBackgroundId and loadingImageId
 * look up the same name and so return the same id.
 */
package com.solsalio.View.res;

import android.content.Context;
import com.solsalio.core.ResLoader;

/** Ids of the views in the exchange_* layouts; where two names stand for one view they give one id. */
public final class ViewIdResolver {

	private static int id(Context context, String name) {
		// Done on every call, before getIdId reads ResLoader's static state.
		ResLoader.getInstance(context);
		return ResLoader.getIdId(name);
	}

	public static int getProgressBarId(Context context) { return id(context, "exchange_progress_bar"); }
	public static int getProgressTextId(Context context) { return id(context, "exchange_progress_text"); }
	public static int getIconId(Context context) { return id(context, "exchange_icon"); }
	public static int iconImageId(Context context) { return id(context, "exchange_icon"); }
	public static int getListId(Context context) { return id(context, "exchange_list"); }
	public static int listViewId(Context context) { return id(context, "exchange_list"); }
	public static int getScrollId(Context context) { return id(context, "exchange_scroll"); }
	public static int scrollViewId(Context context) { return id(context, "exchange_scroll"); }
	/**
	 * getBackgroundId and loadingImageId share the exchange_loading name, which ResourceIdResolver
	 * also uses for a drawable; an id and a drawable are different resource types, so the lookups
	 * don't clash.
	 */
	public static int getBackgroundId(Context context) { return id(context, "exchange_loading"); }
	public static int loadingImageId(Context context) { return id(context, "exchange_loading"); }
	public static int getTitleId(Context context) { return id(context, "exchange_title"); }
	public static int getSizeId(Context context) { return id(context, "exchange_size"); }
	public static int getAdWordsId(Context context) { return id(context, "exchange_ad_words"); }
	public static int getProviderId(Context context) { return id(context, "exchange_provider"); }
	public static int getNameId(Context context) { return id(context, "exchange_name"); }
	public static int getDescriptionId(Context context) { return id(context, "exchange_description"); }
	public static int getCloseButtonId(Context context) { return id(context, "exchange_close"); }
	/**
	 * AdHolder puts its open-list listener on this button and its download listener on the one
	 * below.
	 */
	public static int getListButtonId(Context context) { return id(context, "exchange_list_button"); }
	public static int getDownloadButtonId(Context context) { return id(context, "exchange_download"); }
	public static int backButtonId(Context context) { return id(context, "exchange_back"); }
	public static int actionButtonId(Context context) { return id(context, "exchange_action"); }
}
