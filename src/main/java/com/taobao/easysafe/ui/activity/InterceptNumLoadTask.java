/*
 * Loads intercepted-call records on a background thread through the activity's
 * loadInterceptedCalls, then on the UI thread shows them in the activity's mListView.
 */
package com.taobao.easysafe.ui.activity;

import android.os.AsyncTask;

import com.taobao.easysafe.component.intercept.InterceptNumEntity;
import com.taobao.easysafe.ui.adapter.InterceptNumAdapter;

import java.util.List;

class InterceptNumLoadTask extends AsyncTask<Void, Void, List<InterceptNumEntity>> {
	final InterceptPhoneActivity activity;

	InterceptNumLoadTask(InterceptPhoneActivity act) {
		activity = act;
	}

	@Override
	protected List<InterceptNumEntity> doInBackground(Void... params) {
		return activity.loadInterceptedCalls();
	}

	@Override
	protected void onPostExecute(List<InterceptNumEntity> result) {
		showInterceptNumbers(result);
	}

	protected void showInterceptNumbers(List<InterceptNumEntity> numbers) {
		// The adapter is stored on the activity before it is set on the list, so the activity
		// holds the same adapter the list displays.
		activity.adapter = new InterceptNumAdapter(activity, numbers);
		activity.mListView.setAdapter(activity.adapter);
	}
}
