/*
 * Feeds SpaceActiviy's menu from two parallel resource arrays, with one title and one icon per
 * entry. At present there is a single entry, SMS backup.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.easysafe.R;

class SpaceItemAdapter extends BaseAdapter {
	
	final SpaceActiviy activity;
	
	/**
	 * titleIds and iconIds must have the same length and order; getCount reads only
	 * titleIds.length.
	 */
	private int[] titleIds = { R.string.sms_backup };
	private int[] iconIds = { R.drawable.tool_sms_backup };
	
	SpaceItemAdapter(SpaceActiviy activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return titleIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The position itself serves as the item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new view is inflated on every call, and convertView is not reused.
		View view = View.inflate(activity, R.layout.space_menu_item_layout, null);
		
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
		
		tv_title.setText(titleIds[position]);
		iv_icon.setImageResource(iconIds[position]);
		
		return view;
	}
}
