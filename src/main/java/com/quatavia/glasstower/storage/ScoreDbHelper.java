/*
 * Stores per-level scores in one SQLite table, glass_score, which onCreate builds when the
 * database file is first opened; each row holds an autoincrement id, a level name, a score and a
 * live count. Each query method opens the database, reads through a cursor and closes both in a
 * finally block, so callers get plain values and keep no open handles.
 */
package com.quatavia.glasstower.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quatavia.glasstower.entity.BrickData;

/**
 * 关卡分数数据库帮助类
 */
public final class ScoreDbHelper extends SQLiteOpenHelper {

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 */
	public ScoreDbHelper(Context context) {
		// The database file is glasstower.db at schema version 1.
		super(context, "glasstower.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists glass_score (id integer primary key autoincrement,levelsName varchar(50),score integer,live integer )");
		Log.i("SQLiteHelper", "onCreate");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 分数记录总数
	 * 
	 * @return glass_score 表中的记录条数
	 */
	public int countScores() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery("Select * from glass_score", null);
			// The count is taken from a cursor over every row, so an empty table gives 0; the
			// cursor and the database are closed after the value is read.
			return cursor.getCount();
		} finally {
			if (null != cursor)
				cursor.close();
			if (null != db)
				db.close();
		}
	}

	public BrickData findScore(String levelsName) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		BrickData brick = null;
		try {
			db = this.getWritableDatabase();
			// id,levelsName,score,live
			cursor = db.rawQuery("SELECT * FROM glass_score where levelsName=?",
					new String[] { levelsName });
			// Only the first row the query returns is read, so a duplicate level name yields that
			// row alone; with no match, brick stays null. Columns are read by position in the
			// order id, levelsName, score, live.
			if (cursor.moveToFirst()) {
				brick = new BrickData();
				brick.setId(cursor.getInt(0));
				brick.setName(cursor.getString(1));
				brick.setScore(cursor.getString(2));
				brick.setLives(cursor.getString(3));
			}
		} catch (Exception e) {
			// Any failure while opening or reading also returns null, the same result as no match,
			// so callers cannot tell the two apart.
			e.printStackTrace();
			return null;
		} finally {
			if (null != cursor)
				cursor.close();
			if (null != db)
				db.close();
		}
		return brick;
	}

}
