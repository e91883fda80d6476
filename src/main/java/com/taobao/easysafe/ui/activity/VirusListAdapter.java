/*
 * Lists the packages found by a scan for HandleVirusActivity; each row shows the app icon, label
 * and virus description. It works on the list passed in, so removeItem changes that list and
 * redraws.
 */
package com.taobao.easysafe.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.model.PackageItem;

import java.util.List;

class VirusListAdapter extends BaseAdapter {

	final HandleVirusActivity activity;
	private List<PackageItem> items;
	private Context context;
	
	public VirusListAdapter(HandleVirusActivity activity, List<PackageItem> items, Context context){
		this.activity = activity;
		this.items = items;
		this.context = context;
	}
	
	/**
	 * The index must be valid for the list, or List.remove throws.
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
		// The position serves as the id, so ids shift after a removal.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VirusViewHolder holder = null;
		// Only a new row gets a new holder, stored as its tag; recycled rows read theirs back.
		if (convertView == null) {
			holder = new VirusViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.virus_item_layout, null);
			convertView.setTag(holder);
		} else {
			holder = (VirusViewHolder) convertView.getTag();
		}

		PackageItem app = items.get(position);

		// The views are found again on every call, recycled or not, and put into the holder.
		holder.iconView = (ImageView) convertView.findViewById(R.id.virus_app_icon);
		holder.nameView = (TextView) convertView.findViewById(R.id.virus_app_name);
		holder.descView = (TextView) convertView.findViewById(R.id.virus_desc);
		
		holder.iconView.setImageDrawable(app.getIcon());
		holder.descView.setText(app.getVirusDescription());
		holder.nameView.setText(app.getAppLabel());
		return convertView;
	}

}
