/*
 * Runs an ApkDownloader's download on its own thread, choosing the target from the task's state,
 * and then clears the shared static downloading flag.
 */
package com.solsalio.core;

final class DownloadThread extends Thread {
    private ApkDownloader task;
    
    DownloadThread(ApkDownloader task) {
    	super();
        this.task = task;
    }
    
    @Override
    public final void run() {
        boolean toSdcard = false;
        // On an sdcard error the download runs only if the task is enabled, and then not to the
        // sdcard.
        if (this.task.state == DownloadError.SdcardError) {
            if (this.task.enabled) {
            	this.task.download(toSdcard);
            }
        } else {
            toSdcard = true;    
            this.task.download(toSdcard);
        }
        // Cleared whether or not a download actually ran.
        ApkDownloader.downloading = false;
    }
}
