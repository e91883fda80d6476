/*
 * Shows the scan log entries in a swipe-dismissable list under a styled toolbar. initView injects
 * the views and styles the toolbar. initData then takes the entry list held by the application
 * object, wraps it in a ScanLogAdapter, and passes dismiss events to a ScanLogItemListener that
 * also receives a ScanLogDao.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.app.MyApplication;
import com.taobao.easysafe.component.scanlog.ScanLogDao;
import com.taobao.easysafe.model.CountedEntry;
import com.taobao.easysafe.ui.view.NewSwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描日志页面
 */
public class ScanLogActivity extends BaseActivity {
	
	ScanLogAdapter mAdapter;
	
	
	@InjectView(R.id.titlebar) Toolbar mTitlebar;
	@InjectView(R.id.listview) NewSwipeListView mListView;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_scan_log;
	}


	@Override
	protected void initView() {
		// Injection must come first, because every toolbar call below dereferences mTitlebar,
		// which is null until then.
		ButterKnife.inject(this);
		
		
		mTitlebar.setTitle(R.string.scanlog_title);
		mTitlebar.setBackgroundColor(getResources().getColor(R.color.green));
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.oringe));
		mTitlebar.setNavigationIcon(R.drawable.back_icon);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new ScanLogBackListener(this));
		setupToolbar(mTitlebar);
		
	}


	@Override
	protected void initData() {
		final ScanLogDao dao = new ScanLogDao(this);
		List<CountedEntry> logs = ((MyApplication)getApplication()).getListItems();
		// When the application holds no list yet, an empty list is used, so the adapter and list
		// view still get a non-null data source.
		if(logs == null) {
			logs = new ArrayList<CountedEntry>();
		}
		
		mAdapter = new ScanLogAdapter(this, logs, this);
		
		mListView.setAdapter(mAdapter);
		mListView.setOnItemDismissListener(new ScanLogItemListener(this, dao));
	}
}
