/*
 * TextView that always reports itself as focused, and keeps the HorizontalAdView it was created
 * for.
 */
package com.solsalio.View;

import android.content.Context;
import android.widget.TextView;

final class FocusedLabel extends TextView {

  private HorizontalAdView outer;

  FocusedLabel(HorizontalAdView ad, Context c) {
    super(c);
    outer = ad;
  }

  public boolean isFocused() {
    return true;
  }
}
