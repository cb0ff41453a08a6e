/*
 * Stores per-thread download progress in the TB_FILEDOWN table of the QuataVia database, one row
 * per thread id for each download URL, and writes single strings to the "s" shared preferences.
 * loadThreadLengths reads the rows for a URL, saveThreadLengths replaces them and deleteRecords
 * drops them. Each call opens and closes its own database handle.
 */
package com.quatavia.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quatavia.db.DownloadDbHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DownloadRecordStore {
	private DownloadDbHelper dbHelper;
	private Context context;

	public DownloadRecordStore(Context context) {
		this.context = context;
		dbHelper = new DownloadDbHelper(context, "QuataVia");
	}

	public final Map loadThreadLengths(String downloadUrl) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select threadid, downlength from TB_FILEDOWN where downpath=?",
						new String[] { downloadUrl });
		Map threadMap = new HashMap();

		while (cursor.moveToNext()) {
			// Keys are thread ids and values are lengths; if two rows share a thread id, the last
			// one read wins. An empty map means nothing is saved for the URL.
			threadMap.put(cursor.getInt(0), cursor.getInt(1));
		}

		cursor.close();
		db.close();

		return threadMap;
	}

	public final void savePreference(String key, String value) {
		// Mode 0 is private mode; commit writes synchronously, and its boolean result is ignored.
		SharedPreferences.Editor prefsEditor = this.context.getSharedPreferences("s", 0).edit();
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

	public final void saveThreadLengths(String downloadUrl, Map threadMap) {
		System.out.println("哥 save 来没 。。。。。");

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();

		try {
			// The delete and the inserts share one transaction, so a failure rolls back to the old
			// rows instead of leaving a partial set.
			db.execSQL("delete from TB_FILEDOWN where downpath=?",
					new Object[] { downloadUrl });
			Iterator<Map.Entry> iterator = threadMap.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry entry = iterator.next();

				db.execSQL(
						"insert into TB_FILEDOWN(downpath, threadid, downlength) values(?,?,?)",
						new Object[] { downloadUrl, entry.getKey(),
								entry.getValue() });
			}

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

		db.close();
	}

	public final void deleteRecords(String downloadUrl) {
		// A single statement, run without a transaction.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("delete from TB_FILEDOWN where downpath=?",
				new Object[] { downloadUrl });
		db.close();
	}
}
