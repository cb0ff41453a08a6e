/*
 * Builds a full-screen dialog with a grid of level buttons, three per row, from
 * GameConfig.levelData, which is read from levels/levels.json the first time it is needed. Each
 * button's background shows saved progress from ScoreStore: the star count picks a star image, the
 * index equal to ScoreStore's count is highlighted, and buttons left on the plain image get no
 * listener. A level click passes the button id, which is the level index, to activity.showLevel.
 * Close and Back both dismiss the dialog and return to the menu.
 */
package com.quatavia.glasstower.scene;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.solsalio.View.AdDisplayer;
import com.quatavia.core.config.Constants;
import com.quatavia.glasstower.R;
import com.quatavia.glasstower.entity.BrickData;
import com.quatavia.glasstower.config.GameConfig;
import com.quatavia.glasstower.config.JsonAssets;
import com.quatavia.glasstower.config.ScoreStore;
import com.quatavia.glasstower.view.MainActivity;

import org.json.JSONObject;

public final class LevelSelectDialog extends Dialog implements
		View.OnClickListener {
	private AdDisplayer adView;
	private ImageButton closeButton;
	/**
	 * Sets both the number of rows and the number of cells filled per row.
	 */
	private final int levelsPerRow = 3;
	private LinearLayout levelContainer;
	private MainActivity activity;

	public LevelSelectDialog(Context context) {
		super(context, android.R.style.Theme_InputMethod);

		this.activity = ((MainActivity) context);
	}

	/**
	 * Level buttons use their zero-based level index as their view id, so any id other than
	 * button_close is treated as a level to open.
	 */
	public final void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.button_close:
			dismiss();
			activity.showBackdrop();
			this.activity.showMenu();

			break;
		default:
			this.activity.playTapSound();
			this.activity.showLevel(id);
			dismiss();
		}

	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// Window features are requested before setContentView, which Android requires for them to
		// take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.dialog_grid);

		this.levelContainer = ((LinearLayout) findViewById(R.id.level_container));

		this.closeButton = ((ImageButton) findViewById(R.id.button_close));

		this.closeButton.setOnClickListener(this);

		// The parsed array is cached in GameConfig, so later dialogs reuse it instead of reading
		// the asset again.
		if (GameConfig.levelData == null)
			GameConfig.levelData = JsonAssets.readJsonArray(this.activity
					.getApplicationContext(), "levels/levels.json");

		// Rows = ceiling of levels / levelsPerRow. 10 levels give 4 rows, the last holding one button.
		Integer n = GameConfig.levelData.length() % levelsPerRow == 0 ? Integer
				.valueOf(GameConfig.levelData.length() / levelsPerRow) : Integer
				.valueOf(GameConfig.levelData.length() / levelsPerRow + 1);

		// The counter runs across rows and equals row * 3 + column, so row 1, column 2 is index 5
		// and is labelled "6".
		int levelCounter = 0;

		for (int i = 0; i < n.intValue(); i++) {
			LinearLayout ll = new LinearLayout(this.activity);
			ll.setPadding(5, 5, 5, 5);
			ll.setGravity(Gravity.CENTER);

			TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			// The index of the current level comes from ScoreStore and is compared with each
			// button's index below.
			int currentLevel = new ScoreStore().getCount();

			for (int k = 0; k < levelsPerRow; k++) {

				if (levelCounter <= GameConfig.levelData.length()) {
					JSONObject brickJson = GameConfig.levelData
							.optJSONObject(levelCounter);

					// An index with no object, or with an empty object, leaves its cell blank but
					// still uses up a counter value, so later ids stay aligned with the array.
					if ((brickJson != null)
							&& (brickJson.length() > 0)) {
						LinearLayout buttonLayout = new LinearLayout(this.activity);
						buttonLayout.setGravity(Gravity.CENTER);

						FrameLayout relative = new FrameLayout(this.activity);
						relative.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

						FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

						rl.gravity = Gravity.CENTER;

						TextView textView = new TextView(this.activity);
						textView.setGravity(Gravity.CENTER);
						textView.setTextSize(25.0F);
						// The number is centred over the button.
						textView.setTextColor(Color.WHITE);
						textView.setLayoutParams(rl);
						// The label is one-based and padded with spaces, while the id below stays
						// zero-based.
						textView.setText("  " + (levelCounter + 1) + "  ");

						TextView textView2 = new TextView(this.activity);
						// A full-width space acts as a left spacer inside the cell.
						textView2.setText("\u3000");
						buttonLayout.addView(textView2);

						String path = brickJson.optString("data");

						ImageButton b = new ImageButton(this.activity);
						b.setLayoutParams(rl);
						b.setId(levelCounter);
						int img = R.drawable.levl_selectbg_unselect;

						// The current level is highlighted. A saved star count below overrides
						// this image.
						if (levelCounter == currentLevel) {
							img = R.drawable.levl_selectbg_select;
						}

						// Saved results are looked up by the level's "data" value, which is the
						// same key ResultTimerCallback stores under levelJson.
						if (path != null) {
							BrickData bj = new ScoreStore()
									.findScore(path);

							if ((bj != null) && (bj.getLives() != null)) {
								// Stored lives act as the star count. Values 1 to 3 pick a star
								// image, and any other value shows the selected image, which keeps
								// the level clickable.
								int stars = Integer.parseInt(bj
										.getLives());

								switch (stars) {
								case 1:
									img = R.drawable.levl_selectbg_a;
									break;
								case 2:
									img = R.drawable.levl_selectbg_b;
									break;
								case 3:
									img = R.drawable.levl_selectbg_c;
									break;
								default:
									img = R.drawable.levl_selectbg_select;
									break;
								}

							}
						}

						// locked levels get no click listener
						if (img != R.drawable.levl_selectbg_unselect) {
							b.setOnClickListener(this);
						}

						b.setBackgroundResource(img);
						relative.addView(b);
						relative.addView(textView);
						buttonLayout.addView(relative);
						TextView textView3 = new TextView(this.activity);
						textView3.setText("  ");
						buttonLayout.addView(textView3);
						ll.addView(buttonLayout);
					}
				}

				levelCounter++;
			}
			// Each row spans the full width and centres its buttons.
			this.levelContainer.addView(ll, params);
		}

		// The ad panel is filled only when Constants.showAdPanel is set.
		if (Constants.showAdPanel) {
			ViewGroup adLayout = (ViewGroup) findViewById(R.id.adLayout);
			this.adView = new AdDisplayer(MainActivity.exchangeAds);
			this.adView.showAd(this.activity, adLayout, 2);
		}
	}

	/**
	 * Back takes the same path as the close button. The method returns false for every key, so the
	 * event is never reported as consumed.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		
		case KeyEvent.KEYCODE_BACK:
			dismiss();
			activity.showBackdrop();
			this.activity.showMenu();
		}

		return false;
	}
}
