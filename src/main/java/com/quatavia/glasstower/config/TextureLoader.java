/*
 * Builds AndEngine textures from images under the assets folder img/ and keeps each resulting
 * region in a static map keyed by name, so the static getRegion and getTiledRegion serve any
 * caller once an instance has loaded them. Every load creates a Texture of the given size with
 * bilinear premultiplied-alpha filtering, cuts a region from the image at 0,0, stores the region,
 * then hands the texture to the engine. Lookups made before the matching load call return null.
 */
package com.quatavia.glasstower.config;

import com.quatavia.glasstower.view.MainActivity;

import java.util.HashMap;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 
 * 图片纹理的加载类，使用该类可以实例化图片纹理对象，并获得所实例的图片纹理对象
 */
public final class TextureLoader {

	//提供外部获得游戏窗口实例
	private MainActivity activity;
	//读取图片纹理对象的HashMap实例
	private static HashMap regions = new HashMap();
	
	/**
	 * The activity supplies the assets and the engine for every load, so it must be ready before
	 * any load method runs.
	 */
	public TextureLoader(MainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 根据图片名称获取图片纹理
	 * @param textureName 图片纹理名称
	 * @return TextureRegion 图片纹理对象
	 */
	public static TextureRegion getRegion(String textureName) {	
		// Returns null for a name that no load call has registered.
		return (TextureRegion) regions.get(textureName);
	}
	
	/**
	 * 根据平铺图片名称获取平铺图片纹理
	 * @param textureName 平铺图片名称
	 * @return TiledTextureRegion 平铺图片
	 */
	public static TiledTextureRegion getTiledRegion(String textureName) {
		// Throws ClassCastException if the name was last registered by loadTexture.
		return (TiledTextureRegion) regions.get(textureName);
	}

	/**
	 * 创建图片纹理对象
	 * @param width 图片纹理的宽度
	 * @param height 图片纹理的高度
	 * @param textureName 图片名称
	 * @param imageName 图片对应的文件名
	 */
	private void loadTexture(int width, int height, String textureName,String imageName) {		
		//新建图片纹理
		Texture mTexture = new Texture(width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//将上面创建的纹理对象注册到regions和TextureManager中
		registerTexture(textureName, mTexture, TextureRegionFactory
				.createFromAsset(mTexture, activity, "img/" + imageName, 0, 0));
		
	}
	
	/**
	 * 创建平铺纹理对象
	 * @param width 平铺图片的宽度
	 * @param height 平铺图片的高度
	 * @param textureName 平铺图片名称
	 * @param imageName 平铺图片对应的文件名
	 * @param number 平铺的行数
	 */
	private void loadTiledTexture(int width,int height,String textureName,
			String imageName,int number) {
		//加载平铺纹理并设置纹理采样
	   	Texture texture=new Texture(width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
	   	//将上面创建的纹理对象注册到regions和TextureManager中
		registerTexture(textureName,texture,TextureRegionFactory
				.createTiledFromAsset(texture, activity, "img/"+imageName, 0, 0, 1, number));
	}
	
	/**
	 * 注册图片纹理到regions和引擎的纹理管理器中
	 * @param textureName 图片纹理名称
	 * @param texture 图片纹理对象
	 * @param region 图片纹理区域对象
	 */
	private void registerTexture(String textureName,Texture texture,BaseTextureRegion region) {
		// The map holds the region, not the texture; registering the same name again replaces the
		// entry, and the earlier texture is not unloaded here.
		regions.put(textureName, region);
		// Hands the texture to the engine's TextureManager, reached through activity.getEngine(),
		// so the engine must already exist.
		activity.getEngine().getTextureManager().loadTexture(texture);
	}
	/**
	 * 创建并初始化图片
	 */
	public final void loadAllTextures() {
		//加载菜单界面和游戏状态图片
		loadTexture(512,1024, "options", "options.jpg");
		// Calls run in order and the last one for a name wins in the map, which matters for names
		// loaded more than once.
		loadTexture(512, 512, "exit_menu", "exit_menu.png");
		loadTexture(512, 512, "passButton", "passButton.png");
		// Tiles are cut as one column and three rows, so each of the three frames spans the full
		// image width and a third of its height.
		loadTiledTexture(512, 512, "breakage", "breakage.png", 3);
		loadTexture(512, 128, "small_backage1", "small_backage1.png");
		loadTexture(512, 128, "small_backage2", "small_backage2.png");
		loadTexture(512, 128, "small_backage3", "small_backage3.png");
		loadTexture(512, 128, "small_backage4", "small_backage4.png");
		loadTexture(512, 128, "small_backage5", "small_backage5.png");
		loadTexture(512, 128, "small_backage6", "small_backage6.png");
		loadTexture(512, 128, "small_backage7", "small_backage7.png");
		loadTexture(512, 128, "small_backage8", "small_backage8.png");
		loadTexture(512, 512, "help_page1", "help_page1.jpg");
		// The key differs from the file: lookups use motion, not halo.
		loadTexture(512, 512, "motion", "halo.png");
		loadTexture(512, 32, "cont_image", "jixu.png");
		loadTexture(128, 128, "blue_halo", "blue_halo.png");
		loadTexture(64, 64, "blue_square", "blue_square.png");
		// lucency is loaded again at the end of this method, and that second call replaces this
		// entry.
		loadTexture(512, 512, "lucency", "red_lucency.png");
		
		// red_square is also loaded by loadBackgroundTextures; whichever of the two methods runs
		// last owns the map entry.
		loadTiledTexture(64, 64, "red_square", "red_square.png", 1);
		// blue_square was loaded above with loadTexture; this replaces its map entry, so from
		// here on only getTiledRegion returns it.
		loadTiledTexture(64, 64, "blue_square", "blue_square.png", 1);
		// A count of 1 gives one frame covering the whole image; the tiled form is what
		// getTiledRegion casts to.
		loadTiledTexture(128, 64, "blue_triangle", "blue_triangle.png", 1);
		loadTiledTexture(128, 64, "red_triangle", "red_triangle.png", 1);
		loadTiledTexture(128, 64, "green_triangle", "green_triangle.png", 1);
		loadTiledTexture(512, 64, "blue_short_rectangle",
				"blue_short_rectangle.png", 1);
		loadTiledTexture(512, 64, "red_short_rectangle",
				"red_short_rectangle.png", 1);
		loadTiledTexture(128, 64, "blue_big_rectangle",
				"blue_big_rectangle.png", 1);
		loadTiledTexture(128, 64, "red_big_rectangle", "red_big_rectangle.png",
				1);
		loadTiledTexture(64, 128, "blue_big_rectangle_v",
				"blue_big_rectangle_v.png", 1);
		loadTiledTexture(64, 128, "red_big_rectangle_v", "red_big_rectangle_v.png", 1);
		loadTiledTexture(256, 64, "red_long_rectangle", "red_long_rectangle.png", 1);
		loadTiledTexture(256, 64, "blue_long_rectangle", "blue_long_rectangle.png", 1);
		loadTiledTexture(128, 64, "black_triangle", "black_triangle.png", 1);	
		//加载砖块碎片图片
		loadTexture(64, 64, "piece_blue_1", "piece_blue_1.png");
		loadTexture(64, 64, "piece_blue_2", "piece_blue_2.png");
		loadTexture(64, 64, "piece_blue_3", "piece_blue_3.png");
		loadTexture(64, 64, "piece_blue_4", "piece_blue_4.png");
		loadTexture(64, 64, "piece_blue_5", "piece_blue_5.png");
		loadTexture(64, 64, "piece_blue_6", "piece_blue_6.png");
		loadTexture(64, 64, "piece_blue_7", "piece_blue_7.png");
		loadTexture(64, 64, "piece_blue_8", "piece_blue_8.png");
		loadTexture(64, 64, "piece_red_1", "piece_red_1.png");
		loadTexture(64, 64, "piece_red_2", "piece_red_2.png");
		loadTexture(64, 64, "piece_red_3", "piece_red_3.png");
		loadTexture(64, 64, "piece_red_4", "piece_red_4.png");
		loadTexture(64, 64, "piece_red_5", "piece_red_5.png");
		loadTexture(64, 64, "piece_red_6", "piece_red_6.png");
		loadTexture(64, 64, "piece_red_7", "piece_red_7.png");
		loadTexture(64, 64, "piece_red_8", "piece_red_8.png");
		loadTexture(512, 64, "all", "all.png");
		// These keys differ from their files: blue_random_bg comes from blue_bg.png and
		// red_random_bg from live_bg.png.
		loadTexture(64, 1024, "blue_random_bg", "blue_bg.png");
		loadTexture(64, 1024, "red_random_bg", "live_bg.png");

		loadTexture(64, 64, "live1", "live1.png");
		loadTexture(64, 64, "change", "change.png");
		loadTexture(64, 64, "magnet", "magnet.png");
		// This key holds a space, unlike its file name, so callers must pass touch down exactly.
		loadTexture(64, 64, "touch down", "touch_down.png");
		loadTexture(64, 64, "frozen", "frozen.png");
		loadTexture(64, 64, "double", "double.png");
		loadTexture(64, 64, "random", "random.png");
		loadTexture(64, 64, "checkbox_checked", "checkbox_checked.png");

		loadTexture(512, 128, "pass1", "pass1.png");
		loadTexture(512, 128, "pass2", "pass2.png");
		loadTexture(512, 64, "gameOver", "gameOver1.png");
		loadTexture(512, 512, "score1", "score1.png");
		loadTexture(512, 512, "score2", "score2.png");
		loadTexture(512, 512, "score3", "score3.png");
		loadTexture(64, 32, "ten", "ten.png");
		// _ten is taken from ten_1.png, next to ten from ten.png.
		loadTexture(64, 32, "_ten", "ten_1.png");
		loadTexture(64, 32, "score20", "score20.png");
		loadTexture(64, 32, "score_20", "score_20.png");
		loadTexture(64, 32, "score30", "score30.png");
		loadTexture(64, 32, "score_30", "score_30.png");
		loadTexture(64, 32, "score_40", "score_40.png");
		loadTexture(64, 32, "score40", "score40.png");
		loadTexture(64, 32, "live_score1", "live_score1.png");
		loadTexture(64, 32, "live_score2", "live_score2.png");
		loadTexture(64, 32, "live_score3", "live_score3.png");
		loadTexture(512, 128, "menu_tap1", "menu_tap1.png");
		loadTexture(512, 32, "bottom", "bottom.png");
		loadTexture(64, 64, "close", "close.png");
		// Second load of lucency: a new Texture and region replace the entry made earlier in this
		// method.
		loadTexture(512, 512, "lucency", "red_lucency.png");
		loadTexture(512, 1024, "menu01", "menu_01.png");
	}
	
	/**
	 * 加载启动画面和关卡背景图片
	 */
	public final void loadBackgroundTextures() {
		// The background keys below match the names GameUtils.getBackgroundName returns, so its
		// result can be passed straight to getRegion. A stage outside 1 to 8 gives a name not
		// registered here, so getRegion then returns null.
		loadTexture(512, 512, "quatavia", "quatavia_bg.jpg");
		loadTexture(128, 64, "blue_rectangle3", "blue_rectangle3.png");
		// Same call as in loadAllTextures; the tiled red_square is rebuilt on a new Texture each
		// time this runs.
		loadTiledTexture(64, 64, "red_square", "red_square.png", 1);
		// bg02 reads the same file as floral_x1 below, but each call builds its own Texture, so
		// the image is loaded twice under two keys.
		loadTexture(512, 512, "bg02", "floral_x1.png");
		loadTexture(512, 512, "floral_x1", "floral_x1.png");
		loadTexture(512, 512, "city_x1", "city_x1.png");
		loadTexture(512, 512, "night", "night.png");
		loadTexture(512, 512, "sacura", "sacura.png");
		loadTexture(512, 512, "spots", "spots.png");
		loadTexture(512, 512, "stripes", "stripes.png");
		loadTexture(512, 512, "blue_x1", "blue_x1.png");

	}
	
}
