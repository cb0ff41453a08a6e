/*
 * Handles the reset dialog's confirm button: it resets the total score through the activity and
 * clears stored scores with a new ScoreStore. It reaches the activity through the owning runner's
 * optionsScene.
 */
package com.quatavia.glasstower.scene;

import android.content.DialogInterface;

import com.quatavia.glasstower.config.ScoreStore;

//按钮重置
final class ResetConfirmListener
  implements DialogInterface.OnClickListener
{
  private ResetDialogRunner owner;

  ResetConfirmListener(ResetDialogRunner runner)
  {
    this.owner = runner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.optionsScene.activity.resetTotalScore();
    new ScoreStore().clearScores();
  }
}
