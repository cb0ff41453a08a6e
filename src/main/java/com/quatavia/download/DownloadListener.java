/*
 * Callback that receives the running total of downloaded bytes.
 */
package com.quatavia.download;

public abstract interface DownloadListener {
    public abstract void onProgress(int downloadedBytes);
}
