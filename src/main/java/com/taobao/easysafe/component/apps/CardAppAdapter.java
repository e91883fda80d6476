/*
 * Adapter for the system-app list. Each row is inflated once from card_app_item, its views are
 * cached in an AppViewHolder stored as the row's tag, and on every bind they are filled with the
 * icon, label and version name of the AppInfo at that position.
 */
package com.taobao.easysafe.component.apps;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.model.AppInfo;

import java.util.List;

/**
 * 系统应用列表的适配器
 */
@SuppressLint("InflateParams")
public class CardAppAdapter extends BaseAdapter {
	final AppListTask owner;
	private List<AppInfo> apps = null;

	/**
	 * Keeps the caller's list as it is; the task's appList is the same list, so positions line up
	 * with onItemClick.
	 */
	CardAppAdapter(AppListTask owner,List apps) {
		this.owner = owner;
		this.apps = apps;
	}
	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int item) {
		return apps.get(item);
	}

	@Override
	public long getItemId(int itemID) {
		// The position doubles as the row id.
		return itemID;
	}

	@Override
	public View getView(int position, View itemView, ViewGroup parent) {	
		AppViewHolder holder = null;
		// A null itemView means there is no recycled row to reuse; otherwise the holder stored in
		// its tag is reused.
		if (itemView == null) {
			holder = new AppViewHolder();
			itemView = View.inflate(owner.context, R.layout.card_app_item, null);
			holder.icon = (ImageView) itemView.findViewById(R.id.list_app_item_imageview);
			holder.nameText = (TextView) itemView.findViewById(R.id.list_app_item_name);
			holder.sizeText = (TextView) itemView.findViewById(R.id.list_app_item_size);
			itemView.setTag(holder);
		} else {
			holder = (AppViewHolder) itemView.getTag();
		}
		
		AppInfo info = apps.get(position);
		holder.icon.setImageDrawable(info.getIcon());
		holder.nameText.setText(info.getAppName());
		holder.sizeText.setText(info.getVersionName());
		
		return itemView;
	}
}
