package com.solsalio.View;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.solsalio.ad.AdInfo;
import com.solsalio.data.AdRequestTask;
import com.solsalio.core.ApkDownloader;

/**
 * The device type sent with the download request depends on the dialog's selected index. Indices
 * 4, 5 and 7 map to 3; every other index maps to 2.
 */
final class DownloadClickListener2 implements View.OnClickListener {
  private final Context context;
  private final AdInfo app;
  private final int preId;
  private final int index;
  private final AlertDialog dialog;

  DownloadClickListener2(Context context, AdInfo item, int preId, int index, AlertDialog alertDialog) {
    this.context = context;
    this.app = item;
    this.preId = preId;
    this.index = index;
    this.dialog = alertDialog;
  }

  public void onClick(View v) {
    int devType = 2;
    switch (index) {
      case 0:
      case 1:
        devType = 2;
        break;
      case 2:
      case 3:
        devType = 2;
          break;
        case 4:
        case 5:
          devType = 3;
          break;
        case 6:
          devType = 2;
          break;
        case 7:
          devType = 3;
          break;
        case 8:
          devType = 2;
          break;
        case 9:
          devType = 2;
          break;
        default:
          break;
    }
    new AdRequestTask(3, context, app,
        index, devType, preId).start();
    new ApkDownloader(context, app.url, "正在下载应用", "正在下载应用"
        + app.title, "", app, index, preId);
    // The dialog is closed only after the request and the download have both been started.
    dialog.cancel();
  }
}
