package com.solsalio.core;

final class DownloadThread extends Thread {
    private ApkDownloader task;
    
    DownloadThread(ApkDownloader task) {
    	super();
        this.task = task;
    }
    
    @Override
    public final void run() {
        boolean state = false;
        if (this.task.state == DownloadError.SdcardError) {
            if (this.task.enabled) {
            	ApkDownloader.access$1600(this.task, state);
            }
        } else {
            state = true;    
            ApkDownloader.access$1600(this.task, state);
        }
        ApkDownloader.downloading = false;
    }
}
