/*
 * Lists scan log entries for ScanLogActivity; each row shows an entry's result text and its date.
 * It works on the list passed in, so removeItem changes that list and then refreshes the view.
 */
package com.taobao.easysafe.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.model.CountedEntry;

import java.util.List;

class ScanLogAdapter extends BaseAdapter {

	final ScanLogActivity activity;
	private List<CountedEntry> items;
	private Context context;
	
	public ScanLogAdapter(ScanLogActivity activity, List<CountedEntry> items, Context context){
		this.activity = activity;
		this.items = items;
		this.context = context;
	}
	
	/**
	 * The index must lie between 0 and size - 1, or List.remove throws.
	 */
	public void removeItem (int index) {
		items.remove(index);
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids shift after removeItem.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row stores this holder as its tag, and a recycled row reads its holder back. Both
		// then look up the text views again on every call.
		ScanLogViewHolder holder = new ScanLogViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.log_item_layout, null);
			convertView.setTag(holder);
		} else {
			holder = (ScanLogViewHolder) convertView.getTag();
		}
		holder.nameView = (TextView) convertView.findViewById(R.id.scan_log_name);
		holder.descView = (TextView) convertView.findViewById(R.id.scan_log_desc);
		// Name shows getResult and description shows getDate.
		CountedEntry item = items.get(position);
		String name = item.getResult();
		String desc = item.getDate();
		holder.nameView.setText(name);
		holder.descView.setText(desc);
		return convertView;
	}

}
