/*
 * States an ApkDownloader records; DownloadThread reads them to choose the download target.
 */
package com.solsalio.core;

enum DownloadError {
    None, EnviromentError, SdcardError;
}
