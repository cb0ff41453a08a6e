package com.quatavia.share;

import android.app.Dialog;

final class ShowDialogTask implements Runnable {

	private ShareManager manager;

	ShowDialogTask(ShareManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		// Runs on the UI thread. The dialog is shown first, and the config fetch then runs on its
		// own thread.
		Dialog dialog = new ShareDialog(this.manager, this.manager.activity);
		dialog.show();
		ConfigFetchThread fetchThread = new ConfigFetchThread(this);
		fetchThread.start();
	}

}
