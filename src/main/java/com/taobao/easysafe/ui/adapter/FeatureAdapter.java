/*
 * Feeds a fixed four-entry feature grid, pairing each drawable in icons with the string in titles
 * at the same index. getCount uses icons.length, so both arrays must stay the same length.
 */
package com.taobao.easysafe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.easysafe.R;

public class FeatureAdapter extends BaseAdapter {
	private Context context;
	private int[] icons = new int[] { R.drawable.feature_clean, R.drawable.feature_intercept, R.drawable.feature_apps,
			R.drawable.feature_virus };
	private int[] titles = new int[] { R.string.tb_phone_clean, R.string.app_intercept_manage, R.string.appsmanager,
			R.string.scan_title };

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the boxed position itself, not a resource id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a new grid_item and ignores convertView, so no row is reused.
		View view = View.inflate(context, R.layout.grid_item, null);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_grid_item_title);
		ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_grid_item_icon);

		tvTitle.setText(titles[position]);
		ivIcon.setImageResource(icons[position]);
		return view;
	}

	public FeatureAdapter(Context context) {
		this.context = context;
	}

}
