// Stand-in for AndEngine's TouchOptions.
package org.anddev.andengine.engine.options;

public class TouchOptions {
	private boolean runOnUpdateThread;

	/** When true, touches wait for the next engine update instead of reaching the scene at once. */
	public void setRunOnUpdateThread(boolean runOnUpdateThread) {
		this.runOnUpdateThread = runOnUpdateThread;
	}

	public boolean isRunOnUpdateThread() {
		return runOnUpdateThread;
	}
}
