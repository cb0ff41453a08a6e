/*
 * Dialog button listener that opens the given file with an ACTION_VIEW intent typed as an Android
 * package archive, so the system installer handles it, launched from the controller's activity.
 */
package com.quatavia.download;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class InstallClickListener implements DialogInterface.OnClickListener {
    private DownloadController controller;
    private File file;

    InstallClickListener(DownloadController controller, File file) {
	super();
	this.controller = controller;
	this.file = file;
    }

    @Override
    public final void onClick(DialogInterface d, int i) {
	Intent autoInstall = new Intent(Intent.ACTION_VIEW);

	autoInstall.setDataAndType(Uri.fromFile(this.file),
		"application/vnd.android.package-archive");
	this.controller.activity.startActivity(autoInstall);
    }
}
