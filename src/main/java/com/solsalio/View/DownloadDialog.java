/*
 * Builds, but does not show, an AlertDialog that offers one app for download. The layout is chosen
 * by screen orientation. It is filled with the app's ad words, provider, name, size, description
 * and icon, and the dialog is stretched to full height. The OK button gets a
 * DialogDownloadClickListener carrying the app, preId, styleType and the dialog itself, and the
 * cancel button gets a CancelClickListener for the dialog. The caller must call show on the
 * returned dialog.
 */
package com.solsalio.View;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsalio.ad.AdInfo;
import com.solsalio.core.ExchangeUtils;
import com.solsalio.core.ImageLoadThread;
import com.solsalio.core.LogConfig;
import com.solsalio.core.ResLoader;
import com.solsalio.View.res.ViewIdResolver;

public final class DownloadDialog {

  /**
   * Shared by all dialogs. Each create call overwrites it.
   */
  static int selectedIndex;

  private static int layoutId;

  public static AlertDialog create(final Context context,final AdInfo app, int styleType, int preId) {
    // Stores the style type, not a list position, in the shared static field.
    selectedIndex = styleType;
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setInverseBackgroundForced(true);

    AlertDialog alertDialog = builder.create();
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    if (!ExchangeUtils.isPortrait(context)) {
      // ResLoader ids are looked up through static methods, and each lookup here is preceded by a
      // getInstance call with the context.
      ResLoader.getInstance(context);
      layoutId = ResLoader.getLayoutId("exchange_download_dialog_landscape");
    } else {
      ResLoader.getInstance(context);
      layoutId = ResLoader.getLayoutId("exchange_download_dialog");
    }
    View v = inflater.inflate(layoutId, null);
    // Zero spacing lets the inflated layout fill the dialog's content area.
    alertDialog.setView(v, 0, 0, 0, 0);

    ResLoader.getInstance(context);
    TextView tv_title = (TextView) v.findViewById(ResLoader.getIdId("exchange_download_popup_title"));
    tv_title.setText(app.adWords);

    TextView tv_provider = (TextView) v.findViewById(ViewIdResolver.getProviderId(context));
    tv_provider.setText("开发：" + app.provider);
    TextView tv_title_app = (TextView) v.findViewById(ViewIdResolver.getNameId(context));
    tv_title_app.setText("名称：" + app.title);
    ResLoader.getInstance(context);
    TextView tv_size = (TextView) v.findViewById(ResLoader.getIdId("exchange_size"));
    // Setting the view to GONE instead of leaving it blank means the hidden size takes no layout
    // space.
    if (LogConfig.showSize) {
      tv_size.setText(LogConfig.formatSize(app.size));
    } else {
      tv_size.setVisibility(View.GONE);
    }
    TextView tv_desc = (TextView) v.findViewById(ViewIdResolver.getDescriptionId(context));
    tv_desc.setText(app.description);
    ResLoader.getInstance(context);
    ImageView img = (ImageView) v.findViewById(ResLoader.getIdId("exchange_photo"));
    new ImageLoadThread(context, img, app.icon).start();

    ResLoader.getInstance(context);
    Button okBtn = (Button) v.findViewById(ResLoader.getIdId("exchange_ok"));
    // The dialog is passed in so the listener can act on it once OK is clicked.
    okBtn.setOnClickListener(new DialogDownloadClickListener(context, app, preId, styleType,
        alertDialog));

    ResLoader.getInstance(context);
    Button cancelBtn = (Button) v.findViewById(ResLoader.getIdId("exchange_cancel"));
    cancelBtn.setOnClickListener(new CancelClickListener(alertDialog));

    // Full height is set after create, on the window's existing attributes.
    WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
    lp.height = WindowManager.LayoutParams.FILL_PARENT;
    alertDialog.getWindow().setAttributes(lp);
    return alertDialog;
  }

}
