/*
 * Holds the state of one update check for the game. startCheck stores the activity and starts a
 * DelayedCheckTask thread, which loads the remote update info once and keeps it in updateInfo. On
 * the UI thread, isUpdateAvailable compares the installed versionCode with the remote one and
 * records the update policy for the later download. startCheck must run first, because both later
 * steps read the activity it stores.
 */
package com.quatavia.core.update;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quatavia.core.net.GameApi;
import com.quatavia.core.config.Constants;
import com.quatavia.core.bean.UpdateInfo;

import org.json.JSONException;

/**
 * 更新检查器
 */
public final class UpdateChecker {
	/**
	 * 游戏当前激活的Activity对象
	 */
	Activity activity;

	/**
	 * 检查的游戏ID
	 */
	private String gameId;

	/**
	 * 已经检查的次数
	 */
	private int checkCount = 0;

	/**
	 * 上一次升级的时间
	 */
	private long lastUpdateTime = -1;

	/**
	 * 游戏更新信息对象
	 */
	private UpdateInfo updateInfo = null;

	/**
	 * 更新策略，作为下载模式使用
	 */
	int updatePolicy;

	/**
	 * 更新检查器的构造器
	 * 
	 * @param gameId
	 *            检查更新的游戏ID
	 */
	public UpdateChecker(String gameId) {
		this.gameId = gameId;
	}

	/**
	 * 获取游戏更新信息对象
	 * 
	 * @return 游戏更新信息
	 */
	final UpdateInfo loadUpdateInfo() {
		// Keeps the first non-null result; if the fetch throws JSONException the field stays null,
		// so the next call fetches again. The request id comes from Constants.gameId.
		if (null == this.updateInfo) {
			try {
				this.updateInfo = GameApi.fetchGameInfo(Constants.gameId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return this.updateInfo;
	}

	/**
	 * 检查是否有游戏更新
	 * 
	 * @return True表示有可用的更新，否则表示无可用更新
	 */
	final boolean isUpdateAvailable() {
		try {
			String packageName = this.activity.getPackageName();
			PackageManager pm = this.activity.getPackageManager();

			if (null == packageName || null == pm) {
				return false;
			}

			PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
			int localVersion = packageInfo.versionCode;
			UpdateInfo info = this.loadUpdateInfo();
			int remoteVersion = info.versionCode;

			// 记录更新策略
			this.updatePolicy = info.updatePolicy;
			// Only a strictly greater remote versionCode counts: local 5 and remote 5 gives false,
			// local 5 and remote 6 gives true.
			return localVersion < remoteVersion;
		} catch (PackageManager.NameNotFoundException e) {
			// A package the manager cannot find is treated as having no update.
			return false;
		}
	}

	/**
	 * 开始检查更新任务
	 * 
	 * @param activity
	 *            激活的Activity
	 */
	public final void startCheck(Activity activity) {
		this.activity = activity;
		new Thread(new DelayedCheckTask(this)).start();
	}
}
