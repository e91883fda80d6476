/*
 * Holds references to one list row's two text views, icon and checkbox.
 */
package com.taobao.easysafe.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView title, summary;
	ImageView icon;
	CheckBox checkBox;
}
