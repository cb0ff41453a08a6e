package com.quatavia.glasstower.config;

import java.util.Random;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * 游戏的工具类
 */
public final class GameUtils {
	
	//关卡的各种背景图片
	private static String[] backgroundNames = {"floral_x1","city_x1","night","sacura","spots","stripes","blue_x1"};

	/**
	 * 根据当前的关卡获取所对应的背景图片的名字，第8关随机选择
	 * @return backgroundName 背景图片的名字
	 */
	public static String getBackgroundName(){
		String backgroundName = "";
		int stage = GameConfig.stage;
		// nextInt(7) gives 0 to 6, so stage 8 draws a stage from 1 to 7 and may get a different
		// background on every call.
		if(stage == 8 ){
			Random rand = new Random();
			stage = rand.nextInt(7)+1;
		}	
		switch(stage){
			case 1 : backgroundName = "floral_x1";	break;
			case 2 : backgroundName = "night"; 	break;
			case 3 : backgroundName = "city_x1"; break;
			case 4 : backgroundName = "stripes";	break;
			case 5 : backgroundName = "sacura";	break;
			case 6 : backgroundName = "spots"; break;
			case 7 : backgroundName = "blue_x1"; break;
			// Any stage outside 1 to 8 leaves the name empty.
			default : break;
		}
		return backgroundName;
	}
	
	/**
	 * 判断某点是否在某个矩形范围内
	 * @param x : 需要判断的点的x坐标
	 * @param y : 需要判断的点的y坐标
	 * @param rxb : 被判断的矩形框的左边界
	 * @param ryb : 被判断的矩形框的上边界
	 * @param rxe : 被判断的矩形框的右边界
	 * @param rye : 被判断的矩形框的下边界
	 * @return 在区域内返回true，否则返回false
	 */
	public static boolean pointInRect(float x,float y,int rxb,int ryb,int rxe,int rye){
		// All bounds are exclusive, so a point on an edge counts as outside: for rect 0,0,100,50,
		// x=100 is outside and x=99.5 is inside.
		return (x > rxb && x < rxe && y > ryb && y < rye) ? true : false;
	}
	
	/**
	 * 判断触摸点是否在某个矩形范围内
	 * @param touch : 触摸事件
	 * @param rxb : 被判断的矩形框的左边界
	 * @param ryb : 被判断的矩形框的上边界
	 * @param rxe : 被判断的矩形框的右边界
	 * @param rye : 被判断的矩形框的下边界
	 * @return 在区域内返回true，否则返回false
	 */
	public static boolean touchInRect(TouchEvent touch,int rxb,int ryb,int rxe,int rye){
		// Same exclusive test as pointInRect, applied to the event's coordinates.
		return (touch.getX() > rxb && touch.getX() < rxe && touch.getY() > ryb && touch.getY() < rye) ? true : false;
	}
}
