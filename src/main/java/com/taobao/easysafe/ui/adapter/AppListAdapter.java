/*
 * Supplies list rows for AppDetail entries, each showing an icon, a shortened label, a memory size
 * and a check box that reflects the entry's checked state. Rows are recycled through a holder kept
 * in each row's tag. The list is held by reference and no copy is made. removeApp and setApps
 * change what getCount and getView see, but neither notifies observers, so the caller must call
 * notifyDataSetChanged afterwards.
 */
package com.taobao.easysafe.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.model.AppDetail;
import com.taobao.easysafe.util.StorageUtils;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
	public AppListAdapter(Context context, List<AppDetail> applist) {
		this.apps = applist;
		this.context = context;
	}

	private List<AppDetail> apps = null;
	private Context context = null;

	public void removeApp(int position) {
		// List.remove(int) removes by index, so a position outside 0 to size-1 throws
		// IndexOutOfBoundsException.
		apps.remove(position);
	}

	public void setApps(List<AppDetail> applist) {
		this.apps = applist;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {

		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		// A null convertView means there is no row to reuse, so a new row is inflated and its
		// child views are cached in the tag; later calls then skip findViewById.
		if (convertView == null) {
			view = View.inflate(context, R.layout.config_list_page_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.iv_appea_icon);
			holder.title = (TextView) view.findViewById(R.id.tv_appea_name);
			holder.summary = (TextView) view.findViewById(R.id.tv_appea_summary);
			holder.checkBox = (CheckBox) view.findViewById(R.id.cb_appea);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		AppDetail app = apps.get(position);
		holder.icon.setImageDrawable(app.getIcon());
		// The label is passed with a limit of 15 to StorageUtils.ellipsize.
		holder.title.setText(StorageUtils.ellipsize(app.getLabel(), 15));
		// getMemoryKb is multiplied by 1024 to give bytes for formatFileSize; for example, 2048
		// becomes 2,097,152 bytes.
		holder.summary.setText(Formatter.formatFileSize(context, app.getMemoryKb() * 1024));
		// The listener is replaced before setChecked, so any callback that setChecked fires
		// reaches this row's app and not the app the recycled row showed before.
		holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, app));
		holder.checkBox.setChecked(app.isChecked());
		return view;
	}

}
