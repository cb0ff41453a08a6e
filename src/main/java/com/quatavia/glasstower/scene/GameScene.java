package com.quatavia.glasstower.scene;

import android.opengl.GLES11;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.GameUtils;
import com.quatavia.glasstower.config.JsonAssets;
import com.quatavia.glasstower.config.TextureLoader;
import com.quatavia.glasstower.entity.BoxBrick;
import com.quatavia.glasstower.entity.PhysicsBrick;
import com.quatavia.glasstower.entity.PieceEffects;
import com.quatavia.glasstower.entity.PlainBrick;
import com.quatavia.glasstower.entity.TriangleBrick;
import com.quatavia.glasstower.view.MainActivity;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains a scene corresponding to the entire space where the game is played
 * in.
 */
public final class GameScene extends Scene {

	private TextureLoader textures;
	MainActivity activity;
	private PhysicsWorld physicsWorld;
	String levelJson;
	private JSONObject levelData;

	private Sprite closeButton;
	public Sprite continueSprite,gameOverSprite;
	Sprite motionSprite;

	private ChangeableText scoreText;
	private ChangeableText livesText;
	private int levelIndex = 0;
	boolean checkingBlue = true;
	boolean unsettled = false;
	public boolean timerStarted;

	public GameMenu menu;
	public LevelOverlay hud;
	public PieceEffects blockSpawner;

	/** Checks the level result once no blue blocks remain. */
	TimerHandler checkTimer;

	public GameScene(TextureLoader textures, MainActivity activity) {
		// Six layers are used. Layer 2 holds the bricks and the motion sprite, layer 3 the score
		// and lives labels, and layer 4 the close button and menu sprites. The bottom layer holds
		// the floor, and the top layer holds the game-over and checkbox sprites.
		super(6);
		clearChildScene();
		clearUpdateHandlers();
		clearTouchAreas();

		this.textures = textures;
		this.activity = activity;

		// Initialize the top left lives text indicator
		livesText = new ChangeableText(5, 5, MainActivity.font, "生命:" + GameConfig.lives, "lives: XXXX".length());

		// The label above reserves 11 characters, the length of "lives: XXXX", so prefix plus
		// count must fit. Standard alpha blending lets the 0.5 alpha show it half transparent.
		livesText.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		livesText.setAlpha(0.5F);

		// Initialize the top left score text indicator
		scoreText = new ChangeableText(5, 30, MainActivity.font, "积分:" + GameConfig.score, "score: XXXX".length());

		scoreText.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		scoreText.setAlpha(0.5F);

		// Add the elements to the HUD layer
		getLayer(3).addEntity(scoreText);
		getLayer(3).addEntity(livesText);

		motionSprite = new Sprite(10, 10, TextureLoader.getRegion("motion"));
		getLayer(2).addEntity(motionSprite);
		// Hidden until showMotion places it.
		motionSprite.setVisible(false);

		closeButton = new TouchButtonSprite(this, TextureLoader.getRegion("close"));

		// Registered as a touch area here, and re-registered by loadLevel and
		// setButtonsEnabled(true).
		registerTouchArea(closeButton);
		getLayer(4).addEntity(closeButton);

		Sprite bottomSprite = new Sprite(20, 455, TextureLoader.getRegion("bottom"));

		// Set up the physics world
		physicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 1), false, 3, 2);
		
		// The world above steps at a fixed 30 per second with gravity (0, 1) pointing down the
		// screen. This rectangle is the invisible floor: 2 px high, 20 px above the bottom, inset
		// 28 px on each side. With a 320-wide screen it spans x 28 to 292.
		Shape shape = new Rectangle(28, GameConfig.screenHeight - 20,
				GameConfig.screenWidth - 56, 2);
		shape.setVisible(false);

		// Density 0, elasticity 0.01, friction 0.5. A kinematic body ignores gravity and
		// collisions, so the floor never moves.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.01f, 0.5f);
		PhysicsFactory.createBoxBody(physicsWorld, shape,
				BodyDef.BodyType.KinematicBody, wallFixtureDef);

		// Add all elements to their layers
		getBottomLayer().addEntity(shape);
		getBottomLayer().addEntity(bottomSprite);

		// Construct all the needed objects
		hud = new LevelOverlay(this, activity);
		// These are built last because GameMenu adds its sprites to layer 4 and the top layer,
		// which must already exist.
		menu = new GameMenu(this, activity);
		blockSpawner = new PieceEffects(this);
	}

	/** Shows the motion sprite centered on the given point and fades it. */
	void showMotion(float x, float y) {
		// Centres the sprite on (x, y). For example, a 40x40 sprite at (100, 100) is placed at
		// (80, 80).
		float spriteX = x - motionSprite.getWidth() / 2;
		float spriteY = y - motionSprite.getHeight() / 2;
		if (!motionSprite.isVisible()) {
			motionSprite.setVisible(true);
		}
		motionSprite.setPosition(spriteX, spriteY);
		// Two alpha fades run in parallel: 1 to 0 over 2 s, and 0 to 1 over 1 s.
		motionSprite.addShapeModifier(new ParallelShapeModifier(new AlphaModifier(2, 1, 0), new AlphaModifier(1, 0, 1)));
	}

	/**
	 * Builds one physics brick per entry of the level's "glassBox" array. Without that array, no
	 * bricks and no GameUpdateHandler are added.
	 */
	private void loadBlocks() {
		if (levelData.has("glassBox")) {
			try {
				JSONArray jsonArray = levelData.getJSONArray("glassBox");
				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {
					PhysicsBrick brick = null;

					JSONObject brickData = (JSONObject) jsonArray.get(i);
					// Each entry needs numeric x and y. Otherwise parseFloat throws
					// NumberFormatException, which the JSONException catch below does not handle.
					float x = Float.parseFloat(brickData.optString("x"));
					float y = Float.parseFloat(brickData.optString("y"));
					String type = brickData.optString("type");
					String clour = brickData.optString("clour");
					String motion = brickData.optString("motion");
					int rotate_x = brickData.optInt("rotate");
					// The texture name joins colour and type with an underscore: "blue" and
					// "square" give "blue_square".
					TiledTextureRegion textures = TextureLoader.getTiledRegion(clour + "_" + type);
					
					// The type picks the brick class, and each class gets the same arguments.
					if ("square".equals(type)) {
						brick = new BoxBrick(x, y, rotate_x, type,motion,clour,textures);
					} else if("twist".equals(type)){
						
					}else if ("triangle".equals(type)) {
						brick = new TriangleBrick(x, y,rotate_x, type,motion,clour,textures);
					} else if ("short_rectangle".equals(type) ||
							"long_rectangle".equals(type) ||
							"big_rectangle".equals(type) || 
							"big_rectangle_v".equals(type)) {
						brick = new PlainBrick(x, y,rotate_x, type,motion,clour,textures);
					}
					// "twist" and unknown types make no brick, so the entry is skipped.
					if (brick == null)
						continue;
					
					// "rotate" is applied as the sprite rotation; 0 leaves the sprite as created.
					if (rotate_x != 0) {
						brick.setRotation(rotate_x);
					}
					
				
					// World and scene are handed over before createBody is called.
					brick.setPhysicsWorld(physicsWorld);
					brick.setScene(this);
					Body body = brick.createBody();
					registerTouchArea(brick);
					getLayer(2).addEntity(brick);
					// The first two flags make the sprite follow the body's position and rotation.
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(brick, body, true, true, false, false));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			registerUpdateHandler(new GameUpdateHandler(this));
		}
	}

	/** Clears the blocks and shows the game over image. */
	void showGameOver() {
		try {
			// Sets the lost state before clearing, and refreshLabels shows 0 lives.
			GameConfig.gameState = "pause";
			GameConfig.lives = 0;
			GameConfig.playing = false;
			GameConfig.gameLost = true;
			refreshLabels();
			ILayer layer = getLayer(2);
			// Always removes index 0 until layer 2 is empty. Each brick gets breakBrick before it
			// is taken out.
			while (getLayer(2).getEntityCount() > 0) {
				IEntity iEntity = layer.getEntity(0);
				if (iEntity instanceof PhysicsBrick) {
					PhysicsBrick brick = (PhysicsBrick) iEntity;
					brick.breakBrick(brick.getX(), brick.getY());
				}
				layer.removeEntity(0);
			}
			gameOverSprite = new Sprite(10, 10, TextureLoader.getRegion("gameOver"));
			// The continue image starts parked off screen at (-100, -100).
			continueSprite = new Sprite(-100, -100, TextureLoader.getRegion("cont_image"));
			// Centres the image on (160, 180). A 200x100 image lands at (60, 130).
			float y = 180 - gameOverSprite.getHeight() / 2;
			float x = 160 - gameOverSprite.getWidth() / 2;
			gameOverSprite.setPosition(x, y);
			// Scales from 0.1 to 1, and GameOverModifierListener is attached to the sequence.
			SequenceShapeModifier modifier = new SequenceShapeModifier(new GameOverModifierListener(this), new ScaleModifier(1, 0.1f, 1));
			gameOverSprite.addShapeModifier(modifier);
			activity.playGameOverSound();
			getTopLayer().addEntity(gameOverSprite);
			getTopLayer().addEntity(continueSprite);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Puts back the per-level result check, so the next level is checked afresh for blue bricks. */
	final void resetScene() {
		checkingBlue = true;
		unsettled = false;
	}

	/** Refreshes the score and lives data shown at the top left. */
	final void refreshLabels() {
		scoreText.setText("积分:" + GameConfig.score);
		livesText.setText("生命:" + GameConfig.lives);
	}

	/** Removes hidden sprites and blocks that are hidden or have fallen down. */
	void removeHiddenEntities() {
		for (int i = 0; i < getTopLayer().getEntityCount(); i++) {
			IEntity iEntity = getTopLayer().getEntity(i);
			if (iEntity instanceof Sprite) {
				Sprite sprite = (Sprite) iEntity;
				if (!sprite.isVisible()) {
					getTopLayer().removeEntity(i--);
					// The vertex buffer is unloaded only after the sprite has left the layer.
					BufferObjectManager.getActiveInstance().unloadBufferObject(sprite.getVertexBuffer());
				}
			} else if (iEntity instanceof AnimatedSprite && !((AnimatedSprite) iEntity).isVisible()) {
				AnimatedSprite animatedSprite = (AnimatedSprite) iEntity;
				getTopLayer().removeEntity(i--);
				BufferObjectManager.getActiveInstance().unloadBufferObject(animatedSprite.getVertexBuffer());
			}
		}
		for (int i = 0; i < getLayer(2).getEntityCount(); i++) {
			IEntity iEntity = getLayer(2).getEntity(i);
			if (iEntity instanceof PhysicsBrick) {
				PhysicsBrick brick = (PhysicsBrick) iEntity;
				// While not playing, every brick loses its touch area on each pass.
				// setButtonsEnabled(true) registers them again.
				if (!GameConfig.playing) {
					unregisterTouchArea(brick);
				}
				// A brick counts as fallen once y exceeds screenHeight - 50; on a 480-high screen
				// that is past 430.
				if (brick.getY() > GameConfig.screenHeight - 50 || !brick.isVisible()) {
					getLayer(2).removeEntity(i--);
					// The glass sound plays, then the brick breaks where it lies, then the labels
					// are refreshed.
					activity.playGlassSound();
					brick.breakBrick(brick.getX(), brick.getY());
					refreshLabels();
					BufferObjectManager.getActiveInstance().unloadBufferObject(brick.getVertexBuffer());
				}
			}
		}
	}

	/** Updates the level state and checks for succeeding/losing conditions. */
	public final void updateState() {
		// Layer 2 is scanned on each call until a pass finds no blue brick. After that, the scan
		// stops.
		if (checkingBlue) {
			boolean hasBlueBlocks = false;
			for (int i = 0, sceneSize = getLayer(2).getEntityCount(); i < sceneSize; i++) {
				IEntity iEntity = getLayer(2).getEntity(i);
				if (iEntity instanceof PhysicsBrick) {
					// Every brick must return a non-null colour here.
					String blockType = ((PhysicsBrick) iEntity).getColor();
					if (blockType.equals("blue")) {
						hasBlueBlocks = true;
						break;
					}
				}
			}
			/** If no more blue blocks exist, stop checking for them. */
			if (!hasBlueBlocks) {
				checkingBlue = false;
			}
		}
		// Once no blue blocks remain, check the result every second.
		if (!checkingBlue && GameConfig.playing && !timerStarted) {
			timerStarted = true;
			checkTimer = new TimerHandler(1, true, new ResultTimerCallback(this));
			registerUpdateHandler(checkTimer);
		}
	}

	/** Completely loads a level into the parent scene. */
	public final void loadLevel(int level) {
		timerStarted = false;
		GameConfig.levelDialogShown = 0;
		levelIndex = level;
		// GameConfig.level is clamped to the last entry. With 10 levels, asking for 12 stores 9.
		GameConfig.level = (level >= GameConfig.levelData.length()) ? GameConfig.levelData.length() - 1 : level;
		GameConfig.gameState = "runing";
		// Give the player at least three lives.
		if (GameConfig.lives <= 3) {
			GameConfig.lives = 3;
		}
		GameConfig.score = 0;
		registerTouchArea(closeButton);
		closeButton.setVisible(true);
		// The level's "data" field names the JSON asset that JsonAssets reads.
		levelJson = GameConfig.levelData.optJSONObject(GameConfig.level).optString("data");
		levelData = JsonAssets.readJsonObject(activity.getApplicationContext(), levelJson);

		Sprite backgroundSprite;

		// Stage 0 uses the background named in the level file; other stages use GameUtils.
		if (GameConfig.stage == 0) {
			backgroundSprite = new Sprite(0, 0, TextureLoader.getRegion(levelData.optString("background")));
		} else {
			String bgName = GameUtils.getBackgroundName();
			System.out.println("backgroundName ====>" + bgName);
			backgroundSprite = new Sprite(0, 0, TextureLoader.getRegion(bgName));
		}

		setBackground(new SpriteBackground(backgroundSprite));
		setOnSceneTouchListener(new GameTouchListener(this));

		// The same running state that closeMenu sets for a game still in play.
		GameConfig.playing = true;
		menu.closeMenu();

		hud.hidePass();
		refreshLabels();
		registerUpdateHandler(physicsWorld);
		// loadBlocks comes last because it needs levelData read above.
		loadBlocks();
	}

	/**
	 * Removes the physics body and the touch area of a destroyed block.
	 */
	public final void removeBlock(BaseSprite shape) {
		// A shape with no connector is left untouched.
		PhysicsConnector physicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(shape);
		if (physicsConnector != null) {
			physicsWorld.unregisterPhysicsConnector(physicsConnector);
			Body body = physicsConnector.getBody();
			if (body != null) {
				physicsWorld.destroyBody(physicsConnector.getBody());
				// The touch area is dropped only when a body was found and destroyed.
				unregisterTouchArea(shape);
			}
		}
	}

	/**
	 * Enables/disables all the buttons, used by the GameMenu when it is enabled
	 * (so as to not accidentally press any buttons in the game).
	 */
	public final void setButtonsEnabled(boolean enabled) {
		// Disabling only moves the button off screen; its touch area stays registered.
		if (!enabled) {
			closeButton.setPosition(-288, -288);
		} else {
			// Enabling puts the button back at (288, 0) and registers it and every brick for
			// touches again.
			closeButton.setPosition(288, 0);
			registerTouchArea(closeButton);
			for (int i = 0; i < getLayer(2).getEntityCount(); i++) {
				IEntity iEntity = getLayer(2).getEntity(i);
				if (iEntity instanceof PhysicsBrick) {
					registerTouchArea((PhysicsBrick) iEntity);
				}
			}
		}
	}

	public final void loadLevelLater(int level) {
		// The level is cleared and loaded later on the engine's update thread.
		this.activity.runOnUpdateThread(new ClearLayerTask(this, level));
	}
}
