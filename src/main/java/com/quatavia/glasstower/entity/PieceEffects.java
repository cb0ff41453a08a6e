/*
 * Keeps eight blue and eight red fragment sprites on layer 4, built once by the constructor and
 * replayed whenever a brick breaks. spawnPieces restarts the fragments of the given colour, each
 * flying from the break point to a random target while turning once over one second, after which
 * HideListener hides it. Every call also has a one-in-ten chance to play the laser sound and float
 * a random bonus icon over a coloured background at one screen edge. That bonus may add a life
 * through GameConfig. Colours other than red and blue get no fragments but still roll for the
 * bonus.
 */
package com.quatavia.glasstower.entity;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.shape.modifier.RotationModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.Sprite;

import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.TextureLoader;

/**
 * 砖头破裂后的碎片效果，并随机出现奖励
 * 
 */
public final class PieceEffects {

    /**
     * Must provide layer 4 for the fragments and a top layer for the bonus sprites.
     */
    private Scene scene;

    /**
     * Index 0, "live1", is the only bonus that changes state here; bonusIndex ranges over all seven
     * names.
     */
    private String[] bonusNames = { "live1", "change", "magnet", "frozen", "touch down", "double",
            "random", };

    /**
     * One sprite per texture, piece_red_1 to piece_red_8 (and the blue ones likewise); they are
     * reused on each spawn, so a second break of the same colour restarts all eight from the new
     * point.
     */
    private Sprite[] redSprites = new Sprite[8];
    private Sprite[] blueSprites = new Sprite[8];

    public PieceEffects(Scene pscene) {
        this.scene = pscene;
        initSprites();
    }

    /**
     * Takes start then end points and reorders them for MoveModifier's (duration, fromX, toX,
     * fromY, toY); the fragment moves and turns 360 degrees over 1 s, then HideListener hides it.
     */
    private ParallelShapeModifier createPieceMove(float startCx, float startCy, float endCx, float endCy,
            Sprite sprite) {
        return new ParallelShapeModifier(new HideListener(this, sprite), new MoveModifier(1.0f, startCx,
                endCx, startCy, endCy), new RotationModifier(1.0f, 0.0f, 360.0f));
    }

    /**
     * Placed at (-100, -100), outside the visible area, so they already exist on the layer before
     * the first spawn.
     */
    private void initSprites() {
        for (int i = 0; i < 8; i++) {
            blueSprites[i] = new Sprite(-100.0f, -100.0f,
                    TextureLoader.getRegion(("piece_blue_" + (i + 1))));
            scene.getLayer(4).addEntity(blueSprites[i]);
            redSprites[i] = new Sprite(-100.0f, -100.0f,
                    TextureLoader.getRegion(("piece_red_" + (i + 1))));
            scene.getLayer(4).addEntity(redSprites[i]);
        }
    }

    public final void spawnPieces(final float cx, final float cy, String color) {
        if (color.equals("blue")) {
            for (int i = 0; i < 8; i++) {
                blueSprites[i].setVisible(true);
                // Clearing drops any flight still running before the new one is added.
                blueSprites[i].clearShapeModifiers();
            }
            // nextInt(400) + 200 spans 200..599: piece 0 moves straight to such a y, piece 1 moves
            // up by 0..299, piece 2 moves left by 0..299, piece 3 moves sideways to such an x, and
            // pieces 4 to 7 fly to random points.
            blueSprites[0].addShapeModifier(createPieceMove(cx, cy, cx, new Random().nextInt(400) + 200, blueSprites[0]));
            blueSprites[1].addShapeModifier(createPieceMove(cx, cy, cx, cy - new Random().nextInt(300), blueSprites[1]));
            blueSprites[2].addShapeModifier(createPieceMove(cx,
                    cy, cx - new Random().nextInt(300), cy, blueSprites[2]));
            blueSprites[3].addShapeModifier(createPieceMove(cx, cy, new Random().nextInt(400) + 200, cy,
                    blueSprites[3]));
            blueSprites[4].addShapeModifier(createPieceMove(cx,
                    cy, new Random().nextInt(300), new Random().nextInt(400) + 200, blueSprites[4]));
            blueSprites[5].addShapeModifier(createPieceMove(cx,
                    cy, new Random().nextInt(400) + 200, new Random().nextInt(400) + 200,
                    blueSprites[5]));
            blueSprites[6].addShapeModifier(createPieceMove(cx,
                    cy, new Random().nextInt(400) + 200, new Random().nextInt(400) + 200,
                    blueSprites[6]));
            blueSprites[7].addShapeModifier(createPieceMove(cx, cy, new Random().nextInt(400) + 200, new Random().nextInt(400),
                    blueSprites[7]));
        } else if (color.equals("red")) {
            for (int i = 0; i < 8; i++) {
                redSprites[i].setVisible(true);
                redSprites[i].clearShapeModifiers();
            }
            // Same targets as the blue branch.
            redSprites[0].addShapeModifier(createPieceMove(cx, cy, cx, new Random().nextInt(400) + 200, redSprites[0]));
            redSprites[1].addShapeModifier(createPieceMove(cx, cy, cx, cy - new Random().nextInt(300), redSprites[1]));
            redSprites[2].addShapeModifier(createPieceMove(cx, cy, cx - new Random().nextInt(300), cy, redSprites[2]));
            redSprites[3].addShapeModifier(createPieceMove(cx, cy, new Random().nextInt(400) + 200, cy, redSprites[3]));
            redSprites[4].addShapeModifier(createPieceMove(cx, cy, new Random().nextInt(300), new Random().nextInt(400) + 200, redSprites[4]));
            redSprites[5].addShapeModifier(createPieceMove(cx, cy, new Random().nextInt(400) + 200, new Random().nextInt(400) + 200, redSprites[5]));
            redSprites[6].addShapeModifier(createPieceMove(cx, cy, new Random().nextInt(400) + 200, new Random().nextInt(400) + 200, redSprites[6]));
            redSprites[7].addShapeModifier(createPieceMove(cx, cy, new Random().nextInt(400) + 200, new Random().nextInt(400), redSprites[7]));
        }
        // Ranges 1..10, and the bonus fires only on 5, so about one break in ten.
        int randomNum = (new Random().nextInt(10) + 1);
       if (randomNum == 5) {
            GameConfig.activity.playLaserSound();
            int side = (new Random().nextInt(2) + 1);
            int bgColour = (new Random().nextInt(2) + 1);
            // Ranges 0..6, one index for each of the seven names.
            int bonusIndex = (new Random().nextInt(7));
            String bonusName = bonusNames[bonusIndex];
            float finalX = 0.0f;
            // side is 1 for x 285 and 2 for x 0; bgColour picks a blue or red
            // background.
            if (side == 1) {
                finalX = 285f;
            }
            String randomName = "red_random_bg";
            if (bgColour == 1) {
                randomName = "blue_random_bg";
            }
            if (bonusName.equals(bonusNames[0])) {
                if (GameConfig.gameState.equals("runing"))
                    GameConfig.lives++;
            }
            Sprite spriteBg = new Sprite(finalX, 0, TextureLoader
                    .getRegion(randomName));
            // The first move in the sequence starts at the break point, so this initial position
            // is overridden at once.
            final Sprite sprite = new Sprite(finalX, GameConfig.screenHeight - 20, TextureLoader
                    .getRegion(bonusName));
            // Step one moves the icon in 1 s from the break point to (finalX + 5, screenHeight -
            // 20); step two lifts it 480 px in 1 s with no size change; DualHideListener then
            // hides both. With screenHeight 800 it ends at y 300.
            SequenceShapeModifier seq = new SequenceShapeModifier(new DualHideListener(
                    this, sprite, spriteBg), new MoveModifier(1.0f, cx, finalX + 5, cy,
                    GameConfig.screenHeight - 20), new ParallelShapeModifier(new MoveModifier(1.0f,
                    finalX + 5, finalX + 5, GameConfig.screenHeight - 20,
                    GameConfig.screenHeight - 500), new ScaleModifier(1.0f, 1.0f, 1.0f)));
            // The background is added first so the icon, added after it, draws on top.
            this.scene.getTopLayer().addEntity(spriteBg);
            sprite.addShapeModifier(seq);
            this.scene.getTopLayer().addEntity(sprite);
        }

    }

}
