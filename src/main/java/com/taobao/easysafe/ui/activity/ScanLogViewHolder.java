/*
 * Holds a log row's two text views, kept as the row's tag.
 */
package com.taobao.easysafe.ui.activity;

import android.widget.TextView;

class ScanLogViewHolder {
	TextView nameView;
	TextView descView;
}
