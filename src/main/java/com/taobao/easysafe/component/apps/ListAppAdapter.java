/*
 * Adapter for the user-app list, built like the card adapter but inflating list_app_item with its
 * own Context. Rows are inflated once, their views are kept in an AppViewHolder tag, and on each
 * call the row is rebound with the icon, label and version name.
 */
package com.taobao.easysafe.component.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.model.AppInfo;

import java.util.List;

/**
 * 用户列表应用列表的适配器
 */
@SuppressLint("InflateParams")
public class ListAppAdapter extends BaseAdapter {
	final AppListTask owner;
    private List<AppInfo> apps = null;
    private Context context;
    
    /**
     * Returns the same list object that was passed in, not a copy.
     */
    public List<AppInfo> getApps() {
        return apps;
    }

    /**
     * apps must be non-null, because getCount calls size() on it.
     */
    ListAppAdapter(AppListTask owner,List apps,Context context) {
    	this.owner = owner;
        this.apps = apps; 
        this.context = context;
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
        return itemID; 
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {  
        // Looked up before the row view is prepared, so a position outside the list throws before
        // any inflation.
        AppInfo info = apps.get(position);
        AppViewHolder holder = null;
        if (itemView == null) {
            holder = new AppViewHolder();
            itemView = View.inflate(context, R.layout.list_app_item, null);
            holder.icon = (ImageView) itemView.findViewById(R.id.list_app_item_imageview);
            holder.nameText = (TextView) itemView.findViewById(R.id.list_app_item_name);
            holder.sizeText = (TextView) itemView.findViewById(R.id.list_app_item_size);
            itemView.setTag(holder);
        } else {
            holder = (AppViewHolder) itemView.getTag();
        }
        holder.icon.setImageDrawable(info.getIcon());
        holder.nameText.setText(info.getAppName());
        // The size slot shows the version name.
        holder.sizeText.setText(info.getVersionName());
        return itemView;
    }
}
