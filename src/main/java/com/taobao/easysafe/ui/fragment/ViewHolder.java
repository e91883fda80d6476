/*
 * Holds a feedback row's text view and container, so recycled rows skip findViewById.
 */
package com.taobao.easysafe.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	TextView textView;
	LinearLayout container;
}
