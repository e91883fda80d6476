/*
 * Lists apps in lv_app. Once the activity exists, it executes an AppListTask built with 1, the
 * list, the progress wheel, the activity and this fragment. Any activity result hands the
 * adapter's current app list to an AppLoadRunnable on a new thread.
 */
package com.taobao.easysafe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseFragment;
import com.taobao.easysafe.component.apps.AppListTask;
import com.taobao.easysafe.component.apps.ListAppAdapter;
import com.taobao.easysafe.model.AppInfo;

import java.util.List;

public class MyAppFragment extends BaseFragment {

	@InjectView(R.id.fragment_myapp_list)
	ListView lv_app;
	@InjectView(R.id.pw_loading)
	ProgressWheel pw;
	
	ListAppAdapter appAdapter = null;
	RefreshHandler handler = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		handler = new RefreshHandler(this);
		// Inflated without a parent, so the root's layout params from XML are not applied.
		View v = inflater.inflate(R.layout.fragment_my_app, null);
		ButterKnife.inject(this, v);
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		new AppListTask(1, lv_app, pw, getActivity(), this).execute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message on the handler.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Requires that AppListTask has already set a ListAppAdapter on lv_app; the adapter is
		// cached after the first result.
		if(appAdapter == null) 
			appAdapter = (ListAppAdapter) lv_app.getAdapter();
		List<AppInfo> apps = appAdapter.getApps();
		new Thread(new AppLoadRunnable(this, apps)).start();
	}
}
