/*
 * Shows contacts as rows of name, number and check box, and tracks the ticked ones in
 * checkedContacts, a list kept apart from the displayed contacts. Each getView binds a new
 * ContactCheckChangeListener for that row's contact, and the listener adds the contact to
 * checkedContacts or removes it. getCheckedContacts returns that same live list. Rows are recycled
 * through a ViewHolder filled by ButterKnife.
 */
package com.taobao.easysafe.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.component.intercept.ContactInfo;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ContactInfoAdapter extends BaseAdapter {
	/**
	 * Package-visible so ContactCheckChangeListener can edit it; it starts empty, so no row is
	 * checked until the user ticks one.
	 */
	List<ContactInfo> checkedContacts = new ArrayList<ContactInfo>();
	private List<ContactInfo> contacts = null;
	private Context context = null;

	public ContactInfoAdapter(Context context, List<ContactInfo> contacts) {
		this.contacts = contacts;
		this.context = context;
	}

	public List<ContactInfo> getCheckedContacts() {
		return checkedContacts;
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
			view = LayoutInflater.from(context).inflate(R.layout.contactinfo_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// The listener must be swapped before setChecked; otherwise setChecked on a recycled row
		// would fire the previous row's listener and add or remove the wrong contact.
		holder.checked.setOnCheckedChangeListener(new ContactCheckChangeListener(this, contact));
		holder.checked.setChecked(checkedContacts.contains(contact));
		holder.name.setText(contact.getName());
		holder.number.setText(contact.getNumber());

		return view;
	}

	static class ViewHolder {
		@InjectView(R.id.name)
		TextView name;
		@InjectView(R.id.number)
		TextView number;
		@InjectView(R.id.cb_checked)
		CheckBox checked;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
