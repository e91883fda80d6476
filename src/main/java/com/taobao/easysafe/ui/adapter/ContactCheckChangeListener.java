/*
 * Keeps ContactInfoAdapter's checkedContacts in step with a row's check box: checking adds the
 * row's contact, and unchecking removes it. The contains tests stop a contact from being added
 * twice, and both contains and remove rely on ContactInfo equality.
 */
package com.taobao.easysafe.ui.adapter;

import android.widget.CompoundButton;

import com.taobao.easysafe.component.intercept.ContactInfo;

class ContactCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ContactInfoAdapter adapter;
	final ContactInfo contact;

	ContactCheckChangeListener(ContactInfoAdapter adapter, ContactInfo contact) {
		this.adapter = adapter;
		this.contact = contact;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (!adapter.checkedContacts.contains(contact)) {
				adapter.checkedContacts.add(contact);
			}
		} else {
			if (adapter.checkedContacts.contains(contact)) {
				adapter.checkedContacts.remove(contact);
			}
		}
	}
}
