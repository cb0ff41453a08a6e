/*
 * Click handler that writes a verbose log line and finishes the list activity it was built with.
 */
package com.solsalio.View;

import android.util.Log;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
  private ListCurtainActivity act;

  BackClickListener(ListCurtainActivity a) {
    act = a;
  }

  public void onClick(View v) {
    Log.v("exchange", "back clikced. ");
    act.finish();
  }

}
