/*
 * Fetches intercepted SMS through the activity's loadInterceptedSms on a background thread. Then,
 * on the UI thread, it builds an InterceptSmsAdapter, stores it on the activity and sets it on
 * mListView.
 */
package com.taobao.easysafe.ui.activity;

import android.os.AsyncTask;

import com.taobao.easysafe.component.intercept.InterceptSMSEntity;
import com.taobao.easysafe.ui.adapter.InterceptSmsAdapter;

import java.util.List;

class InterceptSmsLoadTask extends AsyncTask<Void, Void, List<InterceptSMSEntity>> {
	final InterceptSmsActivity activity;

	InterceptSmsLoadTask(InterceptSmsActivity act) {
		activity = act;
	}

	@Override
	protected List<InterceptSMSEntity> doInBackground(Void... params) {
		return activity.loadInterceptedSms();
	}

	@Override
	protected void onPostExecute(List<InterceptSMSEntity> result) {
		showInterceptSms(result);
	}

	protected void showInterceptSms(List<InterceptSMSEntity> sms) {
		activity.adapter = new InterceptSmsAdapter(activity, sms);
		activity.mListView.setAdapter(activity.adapter);
		// Item taps are wired only after the adapter is in place, and the listener keeps this task
		// so a tap can reach the activity's showSmsDetail.
		activity.mListView.setOnItemClickListener(new InterceptSmsItemClickListener(this));
	}
}
