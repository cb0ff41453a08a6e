/*
 * Defines version 1 of the database shared by DownloadDao and DownloadRecordStore and creates its
 * three tables on first open. Any version change drops all three tables and creates them again, so
 * stored progress and the other rows are lost on upgrade.
 */
package com.quatavia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载数据库辅助类
 */
public final class DownloadDbHelper extends SQLiteOpenHelper {
	/**
	 * Passes no cursor factory and version 1; raising that number makes the platform call
	 * onUpgrade.
	 */
	public DownloadDbHelper(Context ct, String name) {
		super(ct, name, null, 1);
	}

	/**
	 * IF NOT EXISTS lets onUpgrade call this again after its drops without failing.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		// 创建游戏排行榜记录表
		db.execSQL("CREATE TABLE IF NOT EXISTS TB_RANKLIST("
				+ "_id integer primary key autoincrement,"
				+ "gameId varchar(50) ," + "username varchar(30),"
				+ "score integer," + "time varchar(30))");

		// 创建下载管理记录表
		db.execSQL("CREATE TABLE IF NOT EXISTS TB_FILEDOWN ("
				+ "id integer primary key autoincrement, "
				+ "downpath varchar(100), " + "threadid INTEGER, "
				+ "downlength INTEGER)");

		// 创建更多游戏记录表
		db.execSQL("CREATE TABLE IF NOT EXISTS TB_MOREGAME("
				+ "id integer primary key autoincrement, "
				+ "name varchar(50) ,"
				+ "describe varchar(1000) ,"

				+ "icon varchar(100) , " + "url varchar(100) ,"
				+ "packageName varchar(100))");
	}

	/**
	 * Ignores both version numbers, so every upgrade wipes all tables.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS TB_RANKLIST");
		db.execSQL("DROP TABLE IF EXISTS TB_FILEDOWN");
		db.execSQL("DROP TABLE IF EXISTS TB_MOREGAME");

		onCreate(db);
	}
}
