/*
 * Shows parallel arrays of label string resources and icon drawable resources as list rows,
 * recycling rows through an ImageTextHolder stored in the row's tag. getCount follows icons, so
 * labels needs at least as many entries, or getView throws ArrayIndexOutOfBoundsException.
 */
package com.taobao.easysafe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.easysafe.R;

public class ImageTextAdapter extends BaseAdapter {
	private int labels[];
	private int icons[];
	private Context context;

	public ImageTextAdapter(Context context, int labels[], int icons[]) {
		this.context = context;
		this.icons = icons;
		this.labels = labels;
	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		ImageTextHolder holder = null;
		// Only a new row is inflated and has its views looked up; a recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			view = View.inflate(context, R.layout.listitem_icon, null);
			holder = new ImageTextHolder();
			holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
			holder.label = (TextView) view.findViewById(R.id.tv_title);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ImageTextHolder) view.getTag();
		}
		holder.icon.setImageResource(icons[position]);
		holder.label.setText(labels[position]);

		return view;
	}

}
