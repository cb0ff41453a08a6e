/*
 * Run on the UI thread by ShareManager.showDialog, it shows the share dialog first and then starts
 * ConfigFetchThread, so the share text loads while the menu is open.
 */
package com.quatavia.share;

final class ShowDialogTask implements Runnable {

	private ShareManager manager;

	ShowDialogTask(ShareManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		new ShareDialog(this.manager, this.manager.activity).show();
		new ConfigFetchThread(this).start();
	}

}
