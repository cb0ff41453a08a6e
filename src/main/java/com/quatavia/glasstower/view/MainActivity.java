/*
 * Runs the game on an AndEngine BaseGameActivity, where the engine calls onLoadEngine,
 * onLoadResources, onLoadScene and onLoadComplete in turn. These read the online settings, load
 * the sounds, textures and font, show the splash scene and attach the optional ad view. After that
 * the show methods switch the engine between the menu, options, help, level and backdrop scenes
 * and hide or show the ad view, and most of them clear GameConfig.levelDialogShown. Settings live
 * in static GameConfig fields, are saved to SharedPreferences on pause and destroy, and are read
 * back on resume. The play methods play a sound only when soundEnabled is set.
 */
package com.quatavia.glasstower.view;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.mobclick.android.MobclickAgent;
import com.quatavia.core.config.Constants;
import com.quatavia.core.update.UpdateChecker;
import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.TextureLoader;
import com.quatavia.glasstower.scene.GameScene;
import com.quatavia.glasstower.scene.HelpScene;
import com.quatavia.glasstower.scene.LevelSelectDialog;
import com.quatavia.glasstower.scene.MenuScene;
import com.quatavia.glasstower.scene.OptionsScene;
import com.quatavia.glasstower.scene.PlainScene;
import com.quatavia.glasstower.scene.SplashScene;

import java.io.IOException;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {

	/**
	 * A single TextureLoader bound to this activity is passed to the splash, menu, options, help
	 * and level scenes.
	 */
	private TextureLoader resources = new TextureLoader(this);
	private Camera camera;
	private AlertDialog exitDialog;
	private Scene menuScene;
	private Scene settingsScene;
	private Scene logoScene;
	private HelpScene helpScene;
	private Scene backdropScene;
	/**
	 * Built on the first showLevel and reused afterwards.
	 */
	GameScene levelScene;
	AdView adView;
	private String preferencesName = "GameConfig";
	private Music bgMusic;
	private Sound tapSound, glassSound, laserSound, gameOverSound;
	/**
	 * Requested once in onLoadEngine with a listener whose callback is empty.
	 */
	public static com.solsalio.data.AdDataManager exchangeAds = new com.solsalio.data.AdDataManager();
	LevelSelectDialog levelDialog;
	/**
	 * Static and created in onLoadResources, so it is null until then.
	 */
	public static Font font;
	private static Texture fontTexture;
	private static Texture backgroundTexture;

	/**
	 * Ads change only while Constants.showYoumiAd is on, which is also the only case in which
	 * onLoadComplete creates adView. The change is posted to the UI thread because views must be
	 * changed there.
	 */
	private void setAdVisibility(int visibility) {
		if (Constants.showYoumiAd) {
			runOnUiThread(new AdVisibilityTask(this, visibility));
		}
	}

	/**
	 * Background music follows GameConfig.musicEnabled, the flag saved under the "music" key: it
	 * plays when true and pauses when false. bgMusic must already be loaded.
	 */
	public final void updateMusic() {
		if (GameConfig.musicEnabled) {
			if (!bgMusic.isPlaying())
				bgMusic.play();
		} else {
			if (bgMusic.isPlaying())
				bgMusic.pause();
		}
	}

	public final void showLevel(int levelToLoad) {
		setAdVisibility(View.INVISIBLE);

		// Indexes past the end are clamped to the last level: with 10 entries, a request for 12
		// loads index 9.
		if (levelToLoad >= GameConfig.levelData.length())
			levelToLoad = GameConfig.levelData.length() - 1;

		// The first call builds the scene and loads it at once through startLevel, which also
		// makes it the engine's scene. Later calls go through loadLevelLater on the existing
		// scene, and this branch does not call setScene itself.
		if (levelScene == null) {
			levelScene = new GameScene(resources, this);
			startLevel(levelToLoad);
		} else {
			levelScene.loadLevelLater(levelToLoad);
		}
		// timerStarted is cleared on both paths, after the load has been started.
		levelScene.timerStarted = false;
	}

	public final void playTapSound() {
		if (GameConfig.soundEnabled)
			tapSound.play();
	}

	public final void startLevel(int levelToLoad) {
		levelScene.loadLevel(levelToLoad);
		getEngine().setScene(levelScene);
		GameConfig.levelDialogShown = 0;
	}

	public final void playGlassSound() {
		if (GameConfig.soundEnabled)
			glassSound.play();
	}

	public final void showMenu() {
		setAdVisibility(View.VISIBLE);
		// resources.loadAllTextures runs only when the menu is first built; later calls reuse
		// menuScene.
		if (menuScene == null) {
			resources.loadAllTextures();
			menuScene = new MenuScene(resources, this);
		}
		getEngine().setScene(menuScene);
		GameConfig.levelDialogShown = 0;
	}

	public final void showSettings() {
		setAdVisibility(View.INVISIBLE);
		if (settingsScene != null) {
			settingsScene = null;
		}
		// A fresh OptionsScene replaces any earlier one on every call.
		settingsScene = new OptionsScene(resources, this);
		getEngine().setScene(settingsScene);
		GameConfig.levelDialogShown = 0;
	}

	/**
	 * The dialog is built on the UI thread. ShowDialogTask then sets levelDialogShown to 1, and the scene
	 * switches set it back to 0.
	 */
	public final void showLevelDialog() {
		setAdVisibility(View.INVISIBLE);
		runOnUiThread(new ShowDialogTask(this));
	}

	public final void showHelp() {
		setAdVisibility(View.INVISIBLE);
		if (helpScene == null) {
			helpScene = new HelpScene(resources, this);
		}

		GameConfig.levelDialogShown = 0;
		// The reused help scene has unlockTouch called on every visit before it becomes the active
		// scene.
		helpScene.unlockTouch();
		getEngine().setScene(helpScene);
	}

	public final void showBackdrop() {
		// Unlike the other scene switches, this one leaves levelDialogShown as it is.
		setAdVisibility(View.INVISIBLE);
		// backdropScene is the PlainScene created in onLoadComplete.
		getEngine().setScene(backdropScene);
	}

	public final void playLaserSound() {
		if (GameConfig.soundEnabled)
			laserSound.play();

	}

	public final void playGameOverSound() {
		if (GameConfig.soundEnabled)
			gameOverSound.play();
	}

	/**
	 * Key "sound" holds soundEnabled, "music" holds musicEnabled and "background" holds stage.
	 * onResume reads the same keys back.
	 */
	public final void saveSettings() {
		SharedPreferences.Editor prefsPrivateEditor = getSharedPreferences(preferencesName, MODE_PRIVATE).edit();
		prefsPrivateEditor.putBoolean("sound", GameConfig.soundEnabled);
		prefsPrivateEditor.putBoolean("music", GameConfig.musicEnabled);
		// total_score is written here too and is read back in onResume with a default of 0.
		prefsPrivateEditor.putInt("total_score", GameConfig.totalScore);
		prefsPrivateEditor.putInt("background", GameConfig.stage);
		prefsPrivateEditor.commit();
	}

	public final void resetTotalScore() {
		SharedPreferences.Editor prefsPrivateEditor = getSharedPreferences(preferencesName, MODE_PRIVATE).edit();
		// The static field is zeroed before it is written, so memory and storage agree, and the
		// other keys are left untouched.
		GameConfig.totalScore = 0;
		prefsPrivateEditor.putInt("total_score", GameConfig.totalScore);
		prefsPrivateEditor.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();	
		// Settings are saved again here before System.exit ends the process.
		saveSettings();
		System.exit(0);
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (menuScene != null && getEngine().getScene() == menuScene) {
				// The exit dialog is built and shown once, then shown again only when it is not
				// already visible, so repeated Back presses do not stack dialogs.
				if (exitDialog == null) {
					exitDialog = new AlertDialog.Builder(this).setTitle("退出游戏")
							.setMessage("确定退出游戏吗？")
							.setPositiveButton("是", new ExitClickListener(this))
							.setNegativeButton("否", null)
							.show();
				} else if (!exitDialog.isShowing()) {
					exitDialog.show();
				}
			} else if (getEngine().getScene() == levelScene) {
				// Back opens the in-game menu, and Back again closes it. Both run on the update
				// thread.
				if (!GameConfig.menuOpen) {
					runOnUpdateThread(new ResetLevelTask(this));
				} else {
					runOnUpdateThread(new ResumeLevelTask(this));
				}
			} else if (getEngine().getScene() != logoScene) {
				showMenu();
			}

		}
		return false;
	}

	@Override
	public void onLoadComplete() {
		backdropScene = new PlainScene();
		// The ad view is created only when showYoumiAd is on. It spans the width at the bottom
		// right and starts hidden until showMenu makes it visible.
		if (Constants.showYoumiAd) {
			adView = new AdView(this);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			this.addContentView(adView, params);
			adView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public Engine onLoadEngine() {
		// 开启友盟错误报告
		MobclickAgent.onError(this);
		// 在线获取参数设置
		String gameIdParams = MobclickAgent.getConfigParams(this, "GAME_ID_V"
				+ Constants.versionCode);
		// Each online parameter overrides its Constants field only when it is non-empty, so an
		// empty result keeps the built-in value. For the ad and update keys, only the exact
		// strings true and false change the flag, and any other text leaves it as is. The
		// recommend key turns showAdPanel off for anything other than true.
		if (!"".equals(gameIdParams)) {
			Constants.gameId = gameIdParams;
		}
		String showYoumiAdParams = MobclickAgent.getConfigParams(this,
				"IS_SHOW_YOUMI_AD_V" + Constants.versionCode);
		if (!"".equals(showYoumiAdParams)) {
			if (showYoumiAdParams.equals("true")) {
				Constants.showYoumiAd = true;
			} else if (showYoumiAdParams.equals("false")) {
				Constants.showYoumiAd = false;
			}
		}
		String autoUpdateParams = MobclickAgent.getConfigParams(this,
				"IS_YEAH_TOUCH_UPDATE_V" + Constants.versionCode);
		if (!"".equals(autoUpdateParams)) {
			if (autoUpdateParams.equals("true")) {
				Constants.autoUpdate = true;
			} else if (autoUpdateParams.equals("false")) {
				Constants.autoUpdate = false;
			}
		}
		// 在线参数：是否显示友盟推荐
		String recommendParams = MobclickAgent.getConfigParams(this,
				"IS_SHOW_UMENG_RECOMMEND_V1");
		if (!"".equals(recommendParams)) {
			if (recommendParams.equals("true")) {
				Constants.showAdPanel = true;
			} else {
				Constants.showAdPanel = false;
			}
		}
		MobclickAgent.updateOnlineConfig(this);
		// The check uses the flag after the online override above, the same condition under which
		// onLoadComplete creates adView.
		if (Constants.showYoumiAd) {
			// 初始化广告
			AdManager.init(Constants.appId, Constants.appSecret,
					Constants.adRefreshSeconds, Constants.youmiTestMode);
		}
		// 使用自有的更新检查，否则使用友盟的自动更新
		if (Constants.autoUpdate) {
			// Uses Constants.gameId after the online override above.
			UpdateChecker checker = new UpdateChecker(Constants.gameId);
			checker.startCheck(this);
		} else {
			MobclickAgent.setUpdateOnlyWifi(false); // 非 Wi-Fi 网络下也提醒更新
			MobclickAgent.update(this);
		}
		exchangeAds.request(this, new ExchangeAdListener(this));
		// The camera covers the screen size given in GameConfig, and FillResolutionPolicy
		// stretches that view to fill the display in portrait.
		camera = new Camera(0, 0, GameConfig.screenWidth.intValue(), GameConfig.screenHeight.intValue());
		EngineOptions options = new EngineOptions(true, ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera)
				.setNeedsMusic(true).setNeedsSound(true);
		// Touch events are delivered on the update thread, the same thread the Back handler posts
		// the level menu tasks to, so touch handling and those tasks run on one thread.
		options.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(options);
	}

	@Override
	public void onLoadResources() {
		resources.loadBackgroundTextures();

		try {

			// The background music loops; updateMusic starts or pauses it later.
			bgMusic = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "sounds/menu_music.ogg");
			bgMusic.setLooping(true);
			glassSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sounds/glass_floor2.ogg");
			tapSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sounds/menu_tap.ogg");
			laserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sounds/laser1.ogg");
			gameOverSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sounds/gameover.ogg");

		} catch (IOException ex) {
			// An IOException stops loading at the failing file and leaves that sound and every
			// later one unset; the exception is only printed.
			ex.printStackTrace();
		}
		
		backgroundTexture = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEngine.getTextureManager().loadTexture(backgroundTexture);
		// The 22-point antialiased font takes its glyphs from fontTexture, so that texture is
		// loaded first and the font is registered with the font manager afterwards.
		fontTexture = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEngine.getTextureManager().loadTexture(fontTexture);
		// The base path is set globally for FontFactory, so Droid.ttf is read from font/.
		FontFactory.setAssetBasePath("font/");
		font = FontFactory.createFromAsset(fontTexture, this, "Droid.ttf", 22,
				true, 0xffffffff);
		mEngine.getFontManager().loadFont(font);
		
		
	}

	@Override
	public Scene onLoadScene() {
		// The splash scene is the first scene the engine shows.
		logoScene = new SplashScene(resources, this);
		return logoScene;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The null check covers the time before onLoadResources has created bgMusic.
		if (bgMusic != null)
			bgMusic.pause();
		saveSettings();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// updateMusic runs before the saved flags are read below, so it uses the values already in
		// GameConfig.
		if (bgMusic != null)
			updateMusic();
		SharedPreferences prefs = getSharedPreferences(preferencesName, MODE_PRIVATE);
		// The saved sound and music flags fall back to their current GameConfig values when
		// absent, while the total score and stage fall back to 0.
		GameConfig.musicEnabled = prefs.getBoolean("music", GameConfig.musicEnabled);
		GameConfig.soundEnabled = prefs.getBoolean("sound", GameConfig.soundEnabled);
		GameConfig.totalScore = prefs.getInt("total_score", 0);
		GameConfig.stage = prefs.getInt("background", 0);
	}
}
