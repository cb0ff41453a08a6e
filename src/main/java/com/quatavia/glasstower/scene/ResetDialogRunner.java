/*
 * Runs on the UI thread. It builds and shows the reset confirmation the first time and caches it
 * in optionsScene.resetDialog. Later runs show the cached dialog again only if it is not already
 * showing, so repeated taps never stack dialogs.
 */
package com.quatavia.glasstower.scene;

import android.app.AlertDialog;

//弹出重置游戏数据对话框
final class ResetDialogRunner
  implements Runnable
{
  final OptionsScene optionsScene;

  ResetDialogRunner(OptionsScene scene)
  {
    this.optionsScene = scene;
  }

  public final void run()
  {
    if (this.optionsScene.resetDialog == null) {
      // The negative button has no listener and only closes the dialog.
      this.optionsScene.resetDialog = new AlertDialog.Builder(this.optionsScene.activity).setTitle("重置游戏").setMessage("是否要初始化所有数据?").setPositiveButton("是", new ResetConfirmListener(this)).setNegativeButton("否", null).show();
    }
    else if (!this.optionsScene.resetDialog.isShowing())
      this.optionsScene.resetDialog.show();
  }
}
