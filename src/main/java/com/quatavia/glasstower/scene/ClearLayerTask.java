/*
 * Runnable that empties the layer at index 2, handing each PhysicsBrick to the scene's removeBlock
 * before detaching it, then clears touch areas and update handlers, resets the scene and asks the
 * activity to start the stored level.
 */
package com.quatavia.glasstower.scene;

import com.quatavia.glasstower.entity.PhysicsBrick;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.sprite.BaseSprite;

//清空所有实体类
@SuppressWarnings("unused")
final class ClearLayerTask implements Runnable {
	
	private GameScene game;
	private int level;

	ClearLayerTask(GameScene game, int level) {
		this.game = game;
		this.level = level;
	}

	@SuppressWarnings("unchecked")
	public final void run() {

		ILayer brickLayer = game.getLayer(2);
		
		// Entity 0 is removed on each pass, so the next entity shifts into slot 0 and the count is
		// read again.
		while (game.getLayer(2).getEntityCount() > 0) {
			@SuppressWarnings("rawtypes")
			IEntity e = brickLayer.getEntity(0);
			
			if (e instanceof PhysicsBrick)
				this.game.removeBlock((BaseSprite) e);
			
			if (e != null)
				brickLayer.removeEntity(0);
		}

		game.clearTouchAreas();
		game.clearUpdateHandlers();
		game.resetScene();
		game.activity.startLevel(level);

	}
}
