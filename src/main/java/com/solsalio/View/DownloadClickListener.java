/*
 * On a click from a CurtainPage, starts an AdRequestTask for the given app and constructs an
 * ApkDownloader for its URL, with the app's title added to the progress text.
 */
package com.solsalio.View;

import android.view.View;

import com.solsalio.ad.AdInfo;
import com.solsalio.data.AdRequestTask;
import com.solsalio.core.ApkDownloader;

final class DownloadClickListener implements View.OnClickListener {
    private CurtainPage page;

    private final AdInfo app;

    DownloadClickListener(CurtainPage host, AdInfo app) {
        page = host;

        this.app = app;
    }

    @Override
    public final void onClick(View v) {
        new AdRequestTask(3, page.context, app, page.styleType, 2, 0).start();

        new ApkDownloader(page.context, app.url, "正在下载应用", "正在下载应用" + app.title, "", app, page.styleType, 0);

    }

}
