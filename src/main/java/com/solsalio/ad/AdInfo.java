/*
 * Holds one advertisement's fields and builds an instance from JSON through fromJson. Each key is
 * copied only when present, so absent keys keep the field defaults. Relative icon and url paths
 * become full addresses by prefixing LogConfig.baseUrl[0]. For display type 1 the icon image is
 * fetched through ImageLoader during parsing.
 */
package com.solsalio.ad;

import android.graphics.drawable.Drawable;

import com.solsalio.core.ImageLoader;
import com.solsalio.core.LogConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 广告信息
 * 
 */
public final class AdInfo {
	/**
	 * 广告的id
	 */
	public long adId = -1;
	public String title = null;//标题
	public String adWords;//广告语
	public String description;//广告描述
	public String icon = null;//图标url地址
	public String appPackageName; // 应用包名
	public long size;//大小
	public String provider = "\u03b4\u05aa";//广告商
	private String label;
	private int level = -1;
	private Drawable cachedIcon = null;
	public Drawable iconImage = null;// 图标
	public String promoter;//推广员
	public int landingType; // 跳转类型
	public int displayType; // 展现形式
	public String url = null; // 跳转地址，landingType为2、3、4时为完整地址
	public String category;//广告类别
	public boolean selected = false;
	public String price;//价格
	public double bid;
	public int rank;

	public AdInfo() {

	}

	/**
	 * 构造
	 * 
	 * @param title
	 *            标题
	 */
	public AdInfo(String title, String adWords, String description,
			String label, int level) {
		this.title = title;
		this.adWords = adWords;
		this.description = description;
		// size gets a fixed default of 160000 because this constructor takes no size.
		this.size = 160000;
		this.label = label;
		this.level = level;
	}

	/**
	 * A JSONException, such as a key holding a value of the wrong type, stops parsing at that key.
	 * It is printed, and the partly filled ad is still returned, so the result is never null.
	 */
	public static AdInfo fromJson(JSONObject obj){
		AdInfo ad = new AdInfo();
		try {
			if(obj.has("title")) {
				ad.title = obj.getString("title");
			}
			if(obj.has("ad_words")) {
				ad.adWords = obj.getString("ad_words");
			}
			if(obj.has("description")) {
				ad.description = obj.getString("description");
			}
			if(obj.has("promoter")) {
				ad.promoter = obj.getString("promoter");
			}
			if(obj.has("category")) {
				ad.category = obj.getString("category");
			}
			if(obj.has("size")) {
				ad.size = obj.getLong("size");
			}
			if(obj.has("price")) {
				ad.price = obj.getString("price");
			}
			if(obj.has("provider")) {
				ad.provider = obj.getString("provider");
			}
			if(obj.has("app_package_name")) {
				ad.appPackageName = obj.getString("app_package_name");
			}
			// landing_type is read before url because it decides below whether url gets the base
			// prefix.
			if(obj.has("landing_type")) {
				ad.landingType = obj.getInt("landing_type");
			}
			if(obj.has("icon")) {
				// The icon path is always prefixed with LogConfig.baseUrl[0]. It is read before
				// display_type, whose type 1 loads the icon.
				ad.icon = LogConfig.baseUrl[0] + obj.getString("icon");
			}
			if(obj.has("display_type")) {
				ad.displayType = obj.getInt("display_type");
				// The image loads on the calling thread while parsing; a failure is printed and
				// iconImage stays null.
				if(ad.displayType == 1) {
					try {
						ad.iconImage = ImageLoader.loadDrawable(ad.icon);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if(obj.has("url")) {
				String url = obj.getString("url");
				// Types 2, 3 and 4 carry a full address and are kept as given. Any other type,
				// including the default 0 when landing_type is absent, is prefixed: type 1 with
				// "a/b" becomes baseUrl[0] + "a/b".
				if(ad.landingType==2||ad.landingType==3 || ad.landingType==4) {
					ad.url = url;
				} else {
					ad.url = LogConfig.baseUrl[0] + url;
				}
			}
			if(obj.has("bid")) {
				ad.bid = obj.getDouble("bid");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ad;
	}

}
