/*
 * Page of three tappable groups, each opening its own activity. onCreateView injects the groups
 * and registers this fragment as the click listener of each one. onClick picks the activity from
 * the tapped view's id.
 */
package com.taobao.easysafe.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseFragment;
import com.taobao.easysafe.ui.activity.MobileInfoActivity;
import com.taobao.easysafe.ui.activity.PhoneLocationActivity;
import com.taobao.easysafe.ui.activity.ScreenTestActivity;

public class TreasureFragment extends BaseFragment implements View.OnClickListener {

	@InjectView(R.id.fragment_treasure_mobile_test)
	ViewGroup mPhoneNumSearch;
	
	@InjectView(R.id.fragment_treasure_mobile_info)
	ViewGroup mMobileInfo;
	
	@InjectView(R.id.fragment_treasure_screen_test)
	ViewGroup mScreenTest;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_treasure, container, false);
		ButterKnife.inject(this, v);
		
		mPhoneNumSearch.setOnClickListener(this);
		mMobileInfo.setOnClickListener(this);
		mScreenTest.setOnClickListener(this);
		
		return v;
	}

	@Override
	public void onClick(View v) {
		// Maps each group's id to an activity: mobile test to PhoneLocationActivity, mobile info
		// to MobileInfoActivity, screen test to ScreenTestActivity. Other ids do nothing.
		int id = v.getId();
		switch(id) {
		case R.id.fragment_treasure_mobile_test:
			openActivity(PhoneLocationActivity.class);
			break;
		case R.id.fragment_treasure_mobile_info:
			openActivity(MobileInfoActivity.class);
			break;
		case R.id.fragment_treasure_screen_test:
			openActivity(ScreenTestActivity.class);
			break;
		}
	}
}
