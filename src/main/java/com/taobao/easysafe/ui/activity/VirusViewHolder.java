/*
 * Holds a virus row's icon, name and description views, kept as the row's tag.
 */
package com.taobao.easysafe.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class VirusViewHolder {
	ImageView iconView;
	TextView nameView;
	TextView descView;
}
