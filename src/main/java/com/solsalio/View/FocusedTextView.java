/*
 * TextView that always reports itself as focused. It forwards focus and window-focus callbacks
 * only when focus is gained, so a loss is never passed on to TextView.
 */
package com.solsalio.View;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class FocusedTextView extends TextView {

  public FocusedTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public FocusedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isFocused() {
    return true;
  }

  /**
   * A loss of focus is dropped here, so TextView only ever sees this view gaining focus.
   */
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    if (focused)
      super.onFocusChanged(focused, direction, previouslyFocusedRect);
  }

  public void onWindowFocusChanged(boolean hasWindowFocus) {
    if (hasWindowFocus)
      super.onWindowFocusChanged(hasWindowFocus);
  }

}
