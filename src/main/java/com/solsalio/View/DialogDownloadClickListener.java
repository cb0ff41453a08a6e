/*
 * OK button of the download dialog. It maps the style to a request mode, starts an AdRequestTask
 * carrying the app, style, mode and preId, creates an ApkDownloader for the app's url and then
 * closes the dialog.
 */
package com.solsalio.View;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.solsalio.ad.AdInfo;
import com.solsalio.data.AdRequestTask;
import com.solsalio.core.ApkDownloader;

/**
 * The download dialog's OK button. The mode sent with the download request depends on the style
 * type: styles 4, 5 and 7 map to 3; every other style maps to 2.
 */
final class DialogDownloadClickListener implements View.OnClickListener {
  private final Context context;
  private final AdInfo app;
  private final int preId;
  private final int styleType;
  private final AlertDialog dialog;

  DialogDownloadClickListener(Context context, AdInfo item, int preId, int styleType, AlertDialog alertDialog) {
    this.context = context;
    this.app = item;
    this.preId = preId;
    this.styleType = styleType;
    this.dialog = alertDialog;
  }

  public void onClick(View v) {
    // Starts at 2, so unlisted styles such as 10 or -1 keep mode 2; the switch raises only 4, 5
    // and 7 to 3.
    int mode = 2;
    switch (styleType) {
      case 0:
      case 1:
        mode = 2;
        break;
      case 2:
      case 3:
        mode = 2;
          break;
        case 4:
        case 5:
          mode = 3;
          break;
        case 6:
          mode = 2;
          break;
        case 7:
          mode = 3;
          break;
        case 8:
          mode = 2;
          break;
        case 9:
          mode = 2;
          break;
        default:
          break;
    }
    // Started here and not awaited, so the request runs beside the download.
    new AdRequestTask(3, context, app,
        styleType, mode, preId).start();
    // The second text is the first followed by the app's title; styleType and preId go along with
    // the app.
    new ApkDownloader(context, app.url, "正在下载应用", "正在下载应用"
        + app.title, "", app, styleType, preId);
    // The dialog is closed only after the request and the download have both been started.
    dialog.cancel();
  }
}
