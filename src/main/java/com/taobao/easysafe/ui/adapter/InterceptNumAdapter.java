/*
 * Lists intercepted-call records, each row showing a name, a number and the record time formatted
 * by DateFormatUtil. The list is held by reference, and the adapter has no methods that change it.
 * Rows are recycled: a new row gets a ViewHolder bound by ButterKnife and kept in its tag, while a
 * reused row takes its holder back from the tag.
 */
package com.taobao.easysafe.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.component.intercept.InterceptNumEntity;
import com.taobao.easysafe.util.DateFormatUtil;

import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class InterceptNumAdapter extends BaseAdapter {
	private List<InterceptNumEntity> entities = null;
	private Context context = null;

	public InterceptNumAdapter(Context context, List<InterceptNumEntity> entities) {
		this.entities = entities;
		this.context = context;
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		InterceptNumEntity entity = null;
		ViewHolder holder = null;
		// The entity is fetched first, so an out-of-range position throws before any view work.
		entity = entities.get(position);
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.intercept_number_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		holder.name.setText(entity.getName());
		holder.number.setText(entity.getNumber());
		// getTime is treated as milliseconds since the epoch, as Date(long) expects; for example,
		// 0 is the epoch start and 60000 is one minute after it.
		holder.time.setText(DateFormatUtil.formatDate(new Date(entity.getTime())));

		return view;
	}

	static class ViewHolder {
		@InjectView(R.id.name)
		TextView name;
		@InjectView(R.id.number)
		TextView number;
		@InjectView(R.id.time)
		TextView time;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
