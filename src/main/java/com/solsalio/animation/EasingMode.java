package com.solsalio.animation;

/**
 * This enum is to represent the mode of easing.
 * 
 */
public enum EasingMode {

	/**
	 * Easing is applied at the beginning of the transition;
	 */
	IN,

	/**
	 * Easing is applied at the ending time of the transition;
	 */
	OUT,

	/**
	 * Easing is both applied at the beginning and ending of the transition.
	 */
	INOUT;

}
