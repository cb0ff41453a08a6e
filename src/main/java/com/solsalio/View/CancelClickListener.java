/*
 * Cancel button of the download dialog: it cancels the dialog, which also fires the dialog's
 * cancel listener if one is set, and starts nothing.
 */
package com.solsalio.View;

import android.app.AlertDialog;
import android.view.View;

/** Closes the download dialog without downloading. */
final class CancelClickListener implements View.OnClickListener {
	private AlertDialog dialog;

	CancelClickListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
