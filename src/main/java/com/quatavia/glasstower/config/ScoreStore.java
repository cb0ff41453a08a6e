/*
 * Keeps one score row per level name in the SQLite table glass_score through ScoreDbHelper, which
 * is built from GameConfig.activity, so that field must be set before a ScoreStore is made.
 * saveScore merges a new result with the stored one, keeping the higher score and the higher live
 * count, and lets GameConfig.totalScore grow only by improvements. Each write opens a writable
 * database and closes it in finally.
 */
package com.quatavia.glasstower.config;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.quatavia.glasstower.entity.BrickData;
import com.quatavia.glasstower.storage.ScoreDbHelper;

/**
 * 游戏得分的数据存取类，类本身提供保存方法并以此作为数据存取接口给程序提供服务
 */
public final class ScoreStore {

	private ScoreDbHelper dbHelper;						//数据库连接帮助类对象

	public ScoreStore() {
		//构建ScoreDbHelper对象，在帮助类中创建数据库
		dbHelper = new ScoreDbHelper(GameConfig.activity);
	}
	
	/**
	 * 通过关卡名称查询成绩
	 * @param  name 关卡名称
	 * @return score 查询到的成绩对象，没有记录时为null
	 */
	public final BrickData findScore(String name){	
		//通过帮助类对象，从数据库中的查询成绩 
		BrickData score = dbHelper.findScore(name);	
		
		//查询结果为空时返回null
		if(score == null) {
			return null;
		}	
		return score;
	}
	
	/**
	 * 清空数据表中的所有成绩
	 */
	public final void clearScores() {
		SQLiteDatabase database = null;
		try {
		
			//获取一个可写的数据库实例
			database = dbHelper.getWritableDatabase();
	
			//清空数据表中的数据
	    	database.execSQL("Delete from glass_score");
		} catch (Exception e) {
			// Errors while clearing are printed and dropped, so callers cannot tell whether the
			// rows were removed.
			e.printStackTrace();
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}
	
	/**
	 * 保存一个关卡的成绩，已有记录时保留较好的分数和live值，并更新总分
	 * @param score 要保存的成绩对象
	 */
	public final void saveScore(BrickData score) {
		
		//从数据库中查询与关卡名称匹配的成绩
		BrickData s = dbHelper.findScore(score.getName());
		//提取当前的live值
		int live=Integer.parseInt(score.getLives());
		//提取当前的分数
		int point=Integer.parseInt(score.getScore());
		// The two parseInt calls above throw NumberFormatException for non-numeric text, before
		// anything is written; levelBestScore is set even if the write below fails.
		GameConfig.levelBestScore=point;
		
		//如果s为空，则在数据库中新增保存这个关卡的结果，并直接统计分数
		if (s == null) {
			SQLiteDatabase database = null;
			try {
			
				//获取一个可写的数据库实例
				database = dbHelper.getWritableDatabase();
				
				//使用sql命令将成绩数据插入数据库
				database.execSQL("insert into glass_score(levelsName,score,live) values(?,?,?)",
						new String[]{score.getName(),score.getScore(),score.getLives()});
				
				System.out.println("save success");
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				if (database != null) {
					database.close();
				}
			}
			// Runs after the finally block, so the total grows whether or not the insert worked;
			// e.g. a total of 100 and a first score of 40 give 140.
			GameConfig.totalScore = GameConfig.totalScore + GameConfig.levelBestScore;
		} 
		//如果s的内容不为空，则将已经存在的成绩更新，并判断是否需要统计分数
		else {
			//提取以前的分数
			int oldScore=Integer.parseInt(s.getScore());
			//提取以前的live值
			int oldLive=Integer.parseInt(s.getLives());
			// Only the gain counts: stored 50 and new 80 add 30 to the total; a lower or equal
			// score adds nothing.
			if(point>oldScore){
				GameConfig.totalScore=GameConfig.totalScore+point-oldScore;
			}
			//如果当前的分数少于以前的成绩，则保留以前的分数
			if(point<oldScore){
				// The passed object is changed, so the caller's BrickData afterwards holds the
				// stored best.
				score.setScore(oldScore+"");
				GameConfig.levelBestScore=oldScore;
			}	
			if(live<oldLive){
				// Score and lives are kept apart, so a row can mix two plays: stored 50 with 3
				// lives and new 80 with 1 life save 80 and 3.
				score.setLives(oldLive+"");
			}
			SQLiteDatabase database = null;
			try {
			
				//获取一个可写的数据库实例
				database = dbHelper.getWritableDatabase();
				
				//更新该关卡记录的分数和live值
				ContentValues values = new ContentValues(); 
				values.put("score", score.getScore());
				values.put("live", score.getLives());
				database.update("glass_score", values, "levelsName=?",  new String[]{score.getName()}); 
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (database != null) {
					database.close();
				}
			}
			
		}
	}
	
	/**
	 * 获得数据库中记录的个数
	 * @return count 记录的个数
	 */
	public final int getCount(){
		//通过帮助类对象，从数据库中查询记录的个数
		return dbHelper.countScores();
	}
	
}
