/*
 * List button of the curtain page: it hands the page's ad catalog to ListCurtainActivity and
 * starts that Activity.
 */
package com.solsalio.View;

import android.content.Intent;
import android.view.View;

/********************************
 * 点开
 ********************************/
final class CurtainOpenListClickListener implements View.OnClickListener {
  private CurtainPage owner;

  CurtainOpenListClickListener(CurtainPage or) {
    owner = or;
  }

  public void onClick(View v) {
    // The catalog goes to the new Activity through a static field. It must be set before
    // startActivity.
    ListCurtainActivity.adCache = owner.catalog;
    // appContext only names the package for the component; the start itself goes through the
    // page's own context.
    Intent new_act = new Intent(owner.appContext, ListCurtainActivity.class);
    owner.context.startActivity(new_act);
  }

}
