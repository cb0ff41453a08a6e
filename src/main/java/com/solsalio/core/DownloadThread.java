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
            	this.task.download(state);
            }
        } else {
            state = true;    
            this.task.download(state);
        }
        ApkDownloader.downloading = false;
    }
}
