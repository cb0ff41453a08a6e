/*
 * A touchable animated sprite tied to a Box2D body; the box, plain and triangle bricks extend it
 * and differ only in createBody. setScene and setPhysicsWorld must be called before createBody,
 * breakBrick or a touch, since these use both fields. A touch down while GameConfig.playing is set
 * breaks the brick. Breaking removes its connector and body, unregisters the touch area and hides
 * the sprite. For red or blue bricks it then changes the shared GameConfig score and lives and
 * floats a score sprite, and it asks the scene's blockSpawner for fragments.
 */
package com.quatavia.glasstower.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.TextureLoader;
import com.quatavia.glasstower.scene.GameScene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PhysicsBrick extends AnimatedSprite {

    /**
     * Created once by createBody, which subclasses override; once set, later calls return it.
     */
    protected Body body;

    private int id;

    private Scene scene;

    /**
     * Density 1, elasticity 0.01 and friction 0.5, used for every body shape built from this
     * brick.
     */
    private FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.01f, 0.5f);

    private static String defaultKind = "1";

    private PhysicsWorld physicsWorld;

    private String shape;

    private String bodyType;

    private String color;

    /**
     * Stored through setLastPosition and read back by the getters; nothing in this class moves the
     * brick by it.
     */
    private float lastX = 0.0f;

    private float lastY = 0.0f;

    /**
     * Texture key chosen by addScore and read straight after in breakBrick; a shape that matches
     * no branch leaves it unchanged, which is null on a fresh brick.
     */
    private String scoreKey;

    public PhysicsBrick(float pX, float pY, int id, String shape, String bdtype, String color,
            TiledTextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.id = id;
        this.shape = shape;
        this.bodyType = bdtype;
        this.color = color;
    }

    /**
     * Picks the score sprite for the given brick shape and adds the matching score.
     */
    private void addScore(String kind, int t, int b, int s, int r) {
        // Each shape uses one of the four amounts: square t, triangle and both big rectangles b,
        // short rectangle s, long rectangle r. A negative amount picks the underscored key, so a
        // red long_rectangle adds -40 with "score_40" and a blue square adds 10 with "ten".
        if (kind.equals("square")) {
            scoreKey = "ten";
            if ((t < 0)) {
                scoreKey = "_ten";
            }
            GameConfig.score += t;
        } else if (kind.equals("triangle") || "big_rectangle".equals(kind)
                || "big_rectangle_v".equals(kind)) {
            scoreKey = "score20";
            if (b < 0) {
                scoreKey = "score_20";
            }
            GameConfig.score += b;
        } else if (kind.equals("short_rectangle")) {
            scoreKey = "score30";
            if (s < 0) {
                scoreKey = "score_30";
            }
            GameConfig.score += s;
        } else if (kind.equals("long_rectangle")) {
            scoreKey = "score40";
            if (r < 0) {
                scoreKey = "score_40";
            }
            GameConfig.score += r;
        }
    }

    /**
     * Box body through the stored world; later calls return the cached body.
     */
    public Body createBody() {
        if (body != null) {
            return body;
        }
        body = PhysicsFactory.createBoxBody(this.physicsWorld, this, this.getBodyType(),
                this.fixtureDef);
        return this.body;
    }

    /**
     * x and y are the scene coordinates of the touch.
     */
    public final void breakBrick(final float x, final float y) {
        PhysicsConnector connector = physicsWorld.getPhysicsConnectorManager()
                .findPhysicsConnectorByShape(this);
        // After the first break the connector is gone, so later calls do nothing and the brick
        // scores once.
        if (connector != null) {
            physicsWorld.unregisterPhysicsConnector(connector);
            if (connector.getBody() != null) {
                physicsWorld.destroyBody(connector.getBody());
                scene.unregisterTouchArea(this);
                this.setVisible(false);
                // Scoring happens only for red and blue bricks in state "runing", as spelled in
                // GameConfig (other colours have no score sprite); pieces spawn in any state.
                if (GameConfig.gameState.equals("runing") && (color.equals("red") || color.equals("blue"))) {
                    String shape = this.shape;
                    String color = this.color;
                    if (color.equals("red")) {
                        // The life is taken before scoring; 2 drops to 1, and 0 would drop to -1
                        // and be clamped back to 0.
                        GameConfig.lives--;
                        addScore(shape, -10, -20, -30, -40);
                        if (GameConfig.lives <= 0) {
                            GameConfig.lives = 0;
                        }
                    } else if (color.equals("blue")) {
                        addScore(shape, 10, 20, 30, 40);
                    }
                    // The score sprite appears at the touch point, except that x < 0 moves it to
                    // (0, 460) and x > 260 to (260, 460).
                    float cx = x;
                    float cy = y;
                    if (x < 0) {
                        cx = 0.0f;
                        cy = 460.0f;
                    }
                    if (x > 260) {
                        cx = 260.0f;
                        cy = 460.0f;
                    }
                    Sprite effectSp = new Sprite(cx, cy,
                            TextureLoader.getRegion(scoreKey));
                    // A single step: over 1 s the sprite rises 100 px while scaling 1 to 1 (no
                    // size change), then BrickHideListener hides it.
                    effectSp.addShapeModifier(new SequenceShapeModifier(new BrickHideListener(this,
                            effectSp), new ParallelShapeModifier(new MoveModifier(1f, cx, cx, cy,
                            cy - 100), new ScaleModifier(1f, 1f, 1f))));
                    this.scene.getTopLayer().addEntity(effectSp);
                }
                ((GameScene) this.scene).blockSpawner.spawnPieces(x, y, this.color);
            }
        }
    }

    /**
     * @param scene
     *            the scene to set
     */
    public final void setScene(Scene scene) {
        this.scene = scene;
    }

    /**
     * @param pPhysWorld the pPhysWorld to set
     */
    public final void setPhysicsWorld(PhysicsWorld pPhysWorld) {
        this.physicsWorld = pPhysWorld;
    }

    /**
     * @return the body type
     */
    public final BodyType getBodyType() {
        // Only "static" gives a static body; "dynamic", null or any other string gives a dynamic
        // one.
        if (!("dynamic".equals(bodyType))) {
            if ("static".equals(bodyType)) {
                return BodyDef.BodyType.StaticBody;
            } else {
                return BodyDef.BodyType.DynamicBody;
            }
        } else {
            return BodyDef.BodyType.DynamicBody;
        }
    }

    /**
     * @param x the x to set
     * @param y the y to set
     */
    public final void setLastPosition(float x, float y) {
        this.lastX = x;
        this.lastY = y;
    }

    @Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        // The superclass result is ignored.
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // Breaks only on touch down while GameConfig.playing is true. Always returns true, so the
        // touch is consumed.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            if (GameConfig.playing) {
                breakBrick(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
            }
        }
        return true;
    }

    /**
     * @return the physicsWorld
     */
    public final PhysicsWorld getPhysicsWorld() {
        return physicsWorld;
    }

    /**
     * @return the fixtureDef
     */
    public final FixtureDef getFixtureDef() {
        return fixtureDef;
    }

    /**
     * @return the color
     */
    public final String getColor() {
        return color;
    }

    /**
     * @return the lastX
     */
    public final float getLastX() {
        return lastX;
    }

    /**
     * @return the lastY
     */
    public final float getLastY() {
        return lastY;
    }

}
