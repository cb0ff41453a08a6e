package com.solsalio.View;

import android.app.Activity;
import android.view.View;

/********************************
 * 关闭
 * 
 * 按钮
 * 
 ********************************/
final class CloseClickListener2 implements View.OnClickListener {
  private CurtainPage outer;

  CloseClickListener2(CurtainPage c) {
    outer = c;
  }

  /**
   * Requires the page's context to be an Activity.
   */
  public void onClick(View v) {
    ((Activity) outer.context).finish();
  }

}
