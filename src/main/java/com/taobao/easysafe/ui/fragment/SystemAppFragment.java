/*
 * Lists apps in lv_app through an AppListTask built with 2, the list, the progress wheel and the
 * activity, executed once the activity is created. Unlike MyAppFragment, it passes no fragment and
 * handles no results.
 */
package com.taobao.easysafe.ui.fragment;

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

public class SystemAppFragment extends BaseFragment{

	@InjectView(R.id.fragment_listapp_list)
	ListView lv_app;
	@InjectView(R.id.pw_loading)
	ProgressWheel pw;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root's XML layout params are not applied; views are
		// injected before the task runs in onActivityCreated.
		View v = inflater.inflate(R.layout.fragment_system_app, null);
		ButterKnife.inject(this, v);
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		new AppListTask(2, lv_app, pw, getActivity()).execute();
	}
}
