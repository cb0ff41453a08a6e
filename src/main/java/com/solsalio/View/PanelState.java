/*
 * Five plain enum constants with no fields or methods, naming panel states.
 */
package com.solsalio.View;

public enum PanelState {

	ABOUT_TO_ANIMATE,

	ANIMATING,

	READY,

	TRACKING,

	FLYING

}
