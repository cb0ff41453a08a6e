/*
 * Routes a click on an ad's action by the landingType of the adapter's current ad: 1 starts an APK
 * download, 2 and 4 open the URL in LandingWebViewActivity, 3 downloads and also opens the URL
 * with ACTION_VIEW, and any other value opens PearlCurtainActivity at the list's position. Every
 * path also starts an AdRequestTask on holder.context.
 */
package com.solsalio.View;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.solsalio.ad.AdInfo;
import com.solsalio.data.AdRequestTask;
import com.solsalio.core.ApkDownloader;

final class ActionClickListener implements View.OnClickListener {
    private AdListAdapter holder;

    /**
     * Read only by the last branch; the others act on holder.adData.getCurrentAd() at click time.
     */
    private final AdInfo item;

    ActionClickListener(AdListAdapter holder, AdInfo item) {
        this.holder = holder;

        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        AdInfo currentAdInfo = holder.adData.getCurrentAd();
        if (currentAdInfo.landingType == 1) { // 应用下载

            new AdRequestTask(3, holder.context, currentAdInfo, holder.styleType, 1, 0).start();

            // Only the constructor is called and nothing keeps the instance; the type 1 task gets
            // 3 as its first argument where the other paths pass 2.
            new ApkDownloader(holder.context, currentAdInfo.url, "下载应用", "正在下载" + currentAdInfo.title, "", currentAdInfo,
                holder.styleType, 0);


        } else if (currentAdInfo.landingType == 2 || currentAdInfo.landingType == 4) { // 落地页
            try {
                new AdRequestTask(2, holder.context, currentAdInfo, holder.styleType, 1, 0).start();
                Intent browserIntent =
                    new Intent(holder.context, Class.forName("com.solsalio.View.LandingWebViewActivity"));
                browserIntent.putExtra("url", currentAdInfo.url);
                holder.context.startActivity(browserIntent);
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            }
        } else if (currentAdInfo.landingType == 3) { // 下载并打开链接

            new ApkDownloader(holder.context, currentAdInfo.url, "下载应用", "正在下载" + currentAdInfo.title, "", currentAdInfo,
                holder.styleType, 0);
            new AdRequestTask(2, holder.context, currentAdInfo, holder.styleType, 1, 0).start();
            Uri uri = Uri.parse(currentAdInfo.url);
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
            holder.context.startActivity(downloadIntent);
        } else {
            new AdRequestTask(2, holder.context, this.item, holder.styleType, 1, 0).start();
            // The list's ads are handed over through a static field, not the Intent. Only their
            // position travels in the bundle.
            PearlCurtainActivity.adCache = holder.adData;
            Intent i = new Intent(holder.context, PearlCurtainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", holder.adData.position);
            i.putExtras(bundle);
            holder.context.startActivity(i);
        }
    }

}
