/*
 * Loads contacts off the UI thread and shows them in ContactActivity. onPreExecute hides the list,
 * doInBackground queries ContactDao, and onPostExecute hides the progress wheel, shows the list
 * and installs a new adapter.
 */
package com.taobao.easysafe.ui.activity;

import android.os.AsyncTask;
import android.view.View;

import com.taobao.easysafe.component.intercept.ContactDao;
import com.taobao.easysafe.component.intercept.ContactInfo;
import com.taobao.easysafe.ui.adapter.ContactInfoAdapter;

import java.util.List;

class ContactLoadTask extends AsyncTask<Void, Void, List<ContactInfo>> {

	final ContactActivity activity;
	
	ContactLoadTask(ContactActivity activity) {
		this.activity = activity;
	}
	
    /**
     * Runs on the background thread, so it touches no views; the request arguments are ignored.
     */
    protected List<ContactInfo> loadContacts(Void... requests) {
		return ContactDao.queryContacts(activity);
    }
    
    /**
     * Runs on the UI thread and replaces activity.contactAdapter, so that field always names the
     * adapter on screen.
     */
    protected void showContacts(List<ContactInfo> contactList) {
    	activity.mProgressWheel.setVisibility(View.GONE);
    	activity.mListView.setVisibility(View.VISIBLE);
    	activity.contactAdapter = new ContactInfoAdapter(activity, contactList);
    	activity.mListView.setAdapter(activity.contactAdapter);
    }

	@Override
	protected List<ContactInfo> doInBackground(Void... params) {
		return loadContacts(params);
	}

	@Override
	protected void onPostExecute(List<ContactInfo> result) {
		showContacts(result);
	}
	
   	@Override
	protected void onPreExecute() {
   		// INVISIBLE rather than GONE keeps the list's layout space reserved while loading.
   		activity.mListView.setVisibility(View.INVISIBLE);
	}    
}
