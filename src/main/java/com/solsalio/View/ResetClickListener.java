/*
 * Click handler that calls reset(false) on the AdCard it was created with.
 */
package com.solsalio.View;

import android.view.View;

/********************************
 * 重置
 ********************************/
final class ResetClickListener implements View.OnClickListener {
  private AdCard outer;

  ResetClickListener(AdCard ac) {
    outer = ac;
  }

  public void onClick(View v) {
    outer.reset(false);
  }

}
