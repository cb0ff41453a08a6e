/*
 * Groups the icon and the four text views of one app entry in a list row.
 */
package com.solsalio.View;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
    ImageView icon;
    TextView name;
    TextView description;
    TextView status;
    TextView action;
}
