/*
 * Caches a row's icon and label views so ImageTextAdapter can skip lookups.
 */
package com.taobao.easysafe.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
	public TextView label;
	public ImageView icon;
}
