/*
 * Names and places downloaded files: it takes a name from a URL, checks for a finished file while
 * creating the folder, and renames the .tmp file once the download is done.
 */
package com.quatavia.core.config;

import java.io.File;

/**
 * File names and places of downloads: a download is written to "name.tmp" and renamed to "name"
 * when done.
 */
public final class FileUtils {
	/** The last path segment of url, e.g. ".../apk/game.apk" gives "game.apk". */
	public static String getFileName(String url) {
		// With no '/' in the url, lastIndexOf gives -1 and the whole url is returned; a url ending
		// in '/' gives an empty name.
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * Whether dir holds the finished file (ext is added when fileName lacks it). Creates dir when
	 * missing, so that the download can write there.
	 */
	public static boolean hasFile(String dir, String fileName, String ext) {
		new File(dir).mkdirs();
		return new File(dir, fileName.endsWith("." + ext) ? fileName : fileName + "." + ext).isFile();
	}

	/** Renames dir/fileName.tmp to dir/fileName and returns it, or null when there is no .tmp. */
	public static File moveDownloadedFile(File dir, String fileName) {
		File done = new File(dir, fileName);
		// renameTo returns false both when the .tmp is absent and when the rename fails, and
		// either case gives null.
		return new File(dir, fileName + ".tmp").renameTo(done) ? done : null;
	}
}
