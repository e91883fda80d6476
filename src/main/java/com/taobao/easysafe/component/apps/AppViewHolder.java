/*
 * Caches a row's icon, name and size views, so adapters skip findViewById on recycled rows.
 */
package com.taobao.easysafe.component.apps;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 应用信息viewholder
 */
class AppViewHolder {
	ImageView icon;
	TextView nameText;
	TextView sizeText;
}
