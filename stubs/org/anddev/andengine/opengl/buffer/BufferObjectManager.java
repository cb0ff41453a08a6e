// Stand-in for AndEngine's BufferObjectManager: nothing is ever loaded on a GPU, so nothing needs freeing.
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
	private static final BufferObjectManager ACTIVE_INSTANCE = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance() {
		return ACTIVE_INSTANCE;
	}

	public void unloadBufferObject(Object bufferObject) {
	}
}
