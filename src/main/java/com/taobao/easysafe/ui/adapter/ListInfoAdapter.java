/*
 * Shows contacts as name and number rows and lets callers edit the list in place. removeItem,
 * addItem and addItems change the list given to the constructor, then call notifyDataSetChanged so
 * the attached list view redraws. Rows are recycled through a ButterKnife-filled ViewHolder kept
 * in each row's tag.
 */
package com.taobao.easysafe.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.component.intercept.ContactInfo;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ListInfoAdapter extends BaseAdapter {
	private List<ContactInfo> contacts = null;
	private Context context = null;

	public ListInfoAdapter(Context context, List<ContactInfo> contacts) {
		this.contacts = contacts;
		this.context = context;
	}

	public void removeItem(int position) {
		// A null list makes removeItem do nothing, but a position outside 0 to size-1 still throws
		// IndexOutOfBoundsException.
		if (contacts != null) {
			contacts.remove(position);
			notifyDataSetChanged();
		}
	}

	public void addItem(ContactInfo contact) {
		contacts.add(contact);
		notifyDataSetChanged();
	}

	/**
	 * Contacts with a null name or number are dropped, and duplicates are not filtered; for
	 * example, three new contacts where one lacks a number add two rows. A single notify follows
	 * the whole batch.
	 */
	public void addItems(List<ContactInfo> newContacts) {
		for (ContactInfo contact : newContacts) {
			if (contact.getNumber() != null && contact.getName() != null) {
				contacts.add(contact);
			}
		}
		notifyDataSetChanged();
	}

	public boolean containsContact(ContactInfo contact) {
		// Relies on ContactInfo equality, so a check here before addItem can keep a contact from
		// being listed twice.
		return contacts.contains(contact);
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ContactInfo contact = null;
		ViewHolder holder = null;
		contact = contacts.get(position);
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.listinfo_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		holder.name.setText(contact.getName());
		holder.number.setText(contact.getNumber());

		return view;
	}

	static class ViewHolder {
		@InjectView(R.id.name)
		TextView name;
		@InjectView(R.id.number)
		TextView number;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
