/*
 * Reads and writes single-row download progress in the TB_FILEDOWN table, keyed by the download
 * path, which the callers pass as the URL. Each method opens its own database handle from the
 * helper and closes it before returning, so callers need no setup or teardown. Inserts and updates
 * run inside a transaction that commits only when the statement did not throw. getDownloadLength
 * answers -1 when no row exists, which callers use to tell a fresh download from a resumed one.
 */
package com.quatavia.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;

/**
 * 下载记录访问对象，用于获取和存储下载进度记录
 */
public final class DownloadDao {
	/**
	 * 数据库辅助对象
	 */
	private DownloadDbHelper dbHelper;

	/**
	 * 日期格式化对象
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * 构造器，创建数据库辅助对象
	 * 
	 * @param context
	 *            上下文对象
	 * @param dbName
	 *            数据库名
	 */
	public DownloadDao(Context context, String dbName) {
		super();

		this.dbHelper = new DownloadDbHelper(context, dbName);
	}

	/**
	 * 按路径删除下载记录
	 * 
	 * @param downPath
	 *            将要删除记录的下载路径
	 */
	public final void deleteByPath(String downPath) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		// Removes every row for the path, including any per-thread rows written by
		// DownloadRecordStore.
		db.execSQL("delete from TB_FILEDOWN where downpath=?",
				new Object[] { downPath });
		db.close();
	}

	/**
	 * 插入下载记录
	 * 
	 * @param downPath
	 *            下载路径
	 * @param downLength
	 *            下载进度
	 */
	public final void insertRecord(String downPath, int downLength) {
		// No check for an existing row is made, so two calls for one path leave two rows.
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		db.beginTransaction();

		try {
			db.execSQL(
					"insert into TB_FILEDOWN(downpath,downlength) values(?,?)",
					new Object[] { downPath, downLength });
			db.setTransactionSuccessful();
		} finally {
			// Runs on failure too, so the transaction is rolled back and the handle is closed even
			// when the insert throws.
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 获取下载文件的进度
	 * 
	 * @param downPath
	 *            下载路径
	 * @return 下载的长度
	 */
	public final int getDownloadLength(String downPath) {
		// Stays -1 when no row matches the path.
		int downLength = -1;
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select  downlength from TB_FILEDOWN where downpath=?",
				new String[] { downPath });
		// Only the first matching row is read, and without an ORDER BY the query does not define
		// which row comes first.
		if (cursor.moveToNext()) {
			downLength = cursor.getInt(0);
		}

		cursor.close();
		db.close();
		return downLength;
	}

	/**
	 * 更新下载长度
	 * 
	 * @param downPath
	 *            下载路径
	 * @param downLength
	 *            下载的长度
	 */
	public final void updateDownloadLength(String downPath, int downLength) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		db.beginTransaction();

		try {
			// When no row exists for the path, nothing changes and no error is raised.
			db.execSQL("update TB_FILEDOWN set downlength=? where downpath=?",
					new Object[] { downLength, downPath });
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

		db.close();
	}
}
