/*
 * Shows device properties as a list under a styled toolbar. getLayoutId names the layout, initView
 * binds the injected views and then styles the toolbar, and initData turns the map from DeviceInfo
 * into list rows for MobileInfoAdapter.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.util.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 这是手机信息的Activity。
 */
public class MobileInfoActivity extends BaseActivity {

	@InjectView(R.id.tb_custom_toolbar)
	Toolbar mTitlebar;
	@InjectView(R.id.lv_phone_info)
	ListView mPhoneInfo;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mobile_info;
	}

	@Override
	protected void initView() {
		// This must come first, because mTitlebar stays null until inject assigns it.
		ButterKnife.inject(this);
		mTitlebar.setTitle("手机信息");
		mTitlebar.setBackgroundColor(getResources().getColor(R.color.block_primary_color));
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.block_window_background));
		mTitlebar.setNavigationIcon(R.drawable.ic_back_bg);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new MobileInfoBackListener(this));
		setupToolbar(mTitlebar);
	}

	@Override
	protected void initData() {
		Map<String, String> deviceInfo = DeviceInfo.getDeviceInfo();
		List<Map<String, String>> entries = new ArrayList<>();
		Iterator<Entry<String, String>> iterator = deviceInfo.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();
			// Each property becomes its own one-entry map, so every row holds exactly one key and
			// value, in the iteration order of the map DeviceInfo returns.
			Map<String, String> data = new HashMap<>(1);
			data.put(entry.getKey(), entry.getValue());
			entries.add(data);
		}

		// The adapter also receives the sensor names along with the property rows.
		mPhoneInfo.setAdapter(new MobileInfoAdapter(this, this, entries, DeviceInfo.getSensorNames()));
	}
}
