/*
 * Builds the share menu from the share_list layout and fills its TableLayout with one clickable
 * icon per entry of manager.iconIds, two icons per row. It writes the table and close-button views
 * back onto the shared ShareManager. Each icon gets a ShareOptionListener holding its index, which
 * picks the share action, and the close button dismisses the dialog.
 */
package com.quatavia.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TableRow;

final class ShareDialog extends Dialog implements OnClickListener {

	final ShareManager manager;

	public ShareDialog(ShareManager manager, Context context) {
		super(context, android.R.style.Theme_InputMethod);
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		this.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_list);
		// These ShareManager fields are only set here, so they stay unset until the dialog has
		// been shown and created.
		this.manager.table = (TableLayout) this.findViewById(R.id.list_table);
		this.manager.closeButton = (ImageView) this.findViewById(R.id.close_button);
		this.manager.closeButton.setOnClickListener(this);

		// two icons per row
		LayoutParams params = new LayoutParams();
		// i advances twice per pass, once in the body and once in the loop header, so the four
		// icons form rows (0,1) and (2,3).
		for (int i = 0; i < manager.iconIds.length; i++) {
			TableRow row = new TableRow(manager.activity);
			ImageView leftIcon = new ImageView(manager.activity);
			leftIcon.setOnClickListener(new ShareOptionListener(this, i));
			leftIcon.setImageResource(manager.iconIds[i]);
			row.addView(leftIcon);

			i += 1;

			ImageView rightIcon = new ImageView(manager.activity);
			rightIcon.setOnClickListener(new ShareOptionListener(this, i));
			rightIcon.setImageResource(manager.iconIds[i]);
			row.addView(rightIcon);
			row.setGravity(Gravity.CENTER);
			// On the pass that places the last icon, topMargin is set to 0 before the row takes
			// params.
			if (i == (manager.iconIds.length - 1)) {
				params.topMargin = 0;
			}
			row.setLayoutParams(params);
			manager.table.addView(row);
		}

	}

}
