/*
 * Close button of the curtain page: it finishes the Activity the page was created in.
 */
package com.solsalio.View;

import android.app.Activity;
import android.view.View;

/********************************
 * 关闭
 * 
 * 按钮
 * 
 ********************************/
final class CurtainCloseClickListener implements View.OnClickListener {
  private CurtainPage outer;

  CurtainCloseClickListener(CurtainPage c) {
    outer = c;
  }

  /**
   * Requires the page's context to be an Activity.
   */
  public void onClick(View v) {
    ((Activity) outer.context).finish();
  }

}
