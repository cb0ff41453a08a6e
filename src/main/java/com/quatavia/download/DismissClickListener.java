/*
 * Dialog button listener that only dismisses its dialog; the install dialog uses it for its
 * decline button.
 */
package com.quatavia.download;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private DownloadController controller;

    DismissClickListener(DownloadController controller) {
	super();
	this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface d, int i) {
	d.dismiss();
    }
}
