/*
 * Holds one xml resource id, 0x7f050000, the only constant of this type here.
 */
package com.quatavia.glasstower.view;

public final class R$xml {

	/**
	 * 更多游戏配置文件
	 */
	public static final int moregame = 0x7f050000;
}
