package com.quatavia.glasstower.config;

import com.quatavia.glasstower.view.MainActivity;

import org.json.JSONArray;

/**
 * 游戏的常量和静态变量的配置类
 */
public final class GameConfig {

	//设置游戏窗口的宽度
	public static final Integer screenWidth = 320;
	
	//设置游戏窗口的高度
	public static final Integer screenHeight = 480;
	
	//初始化生命值
	public static Integer lives = 3;
	
	//本关当前得分
	public static Integer score = 0;
	
	//总成绩
	public static Integer totalScore = 0;
	
	private static Integer tempCount = 0;
	
	//本关最好成绩
	public static int levelBestScore = 0;
	
	private static Integer tempTotal = 0;
	
	//游戏状态
	public static String gameState = "runing";
	
	//游戏进行中的标志
	public static boolean playing = false;
	
	private static boolean active = true;
	
	//音效开启状态标志
	public static boolean soundEnabled = true;
	
	//背景音乐开启状态标志
	public static boolean musicEnabled = false;
	
	/**  
	* @Fields activity : 存放游戏窗口的实例对象
	*/ 
	public static MainActivity activity = null;
	
	/**
	 * GameUtils.getBackgroundName maps stages 1 to 7 to fixed backgrounds, picks one at random for
	 * 8, and returns an empty name for any other value.
	 */
	public static int stage = 1;
	
	public static Integer level = 0;
	
	public static boolean menuOpen = false;
	
	public static boolean hasWon = false;
	
	//Set by showGameOver when the last life is lost
	public static boolean gameLost = false;
	
	//Stars for a won level, 1 to 3, taken from the lives left
	public static int stars = 1;
	
	public static Integer levelDialogShown = 0;
	
	//存放JSON数据的实例
	public static JSONArray levelData;
	
	/**
	 * The class holds only static fields, so an instance carries no state.
	 */
	public GameConfig() {
		
	}

}
