/*
 * Offers SMS backup and restore from two clickable rows. Backup starts BackupSMSService, which
 * onDestroy stops again. Restore reads the stored username from the "login" preferences and runs a
 * RestoreTask with it, or shows an error toast when there is none. A helper also opens an HTTP GET
 * input stream for a URL string.
 */
package com.taobao.easysafe.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.component.toolbox.BackupSMSService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SmsBackUpActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.titlebar)
	Toolbar mTitlebar;
	@InjectView(R.id.ll_backup)
	LinearLayout ll_backup = null;

	@InjectView(R.id.ll_restore)
	LinearLayout ll_restore = null;

	/**
	 * 获取输入流, 失败时返回null
	 */
	InputStream getInputStreamFromUrl(String path) {
		if (path == null)
			return null;
		InputStream inputStream = null;
		path = path.trim();
		URL url;
		try {
			url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// The connect and read timeouts are each 60 * 1000 = 60000 ms. Any response code other
			// than 200 leaves the result null, and any exception, including a malformed URL, is
			// printed and also yields null.
			conn.setConnectTimeout(60 * 1000);
			conn.setUseCaches(false);
			conn.setReadTimeout(60 * 1000);
			conn.setDoInput(true);
			conn.setRequestMethod("GET");
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				// The open stream goes to the caller, who has to read it and close it.
				inputStream = conn.getInputStream();
			}
		} catch (Exception e) {
			e.printStackTrace();
			inputStream = null;
		}
		return inputStream;
	}

	// 短信备份事件
	private void startBackup() {

		startService(new Intent(SmsBackUpActivity.this,
				BackupSMSService.class));

	}

	// 短信恢复事件
	private void startRestore() {


		SharedPreferences preference = getSharedPreferences("login",
				Context.MODE_PRIVATE);
		// A missing username and the empty one a logout stores both report the error.
		String userName = preference.getString("username",
				"");
		if (TextUtils.isEmpty(userName)) {
			showToast("备份失败(错误码:001)");
		} else {
			new RestoreTask(this).execute(userName);
		}

	}

	// 短信备份和恢复事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_backup:
			startBackup();
			break;
		case R.id.ll_restore:
			startRestore();
			break;
		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sms;
	}

	@Override
	protected void initView() {
		// initView only injects the views. The toolbar and click setup live in initData, which
		// dereferences these fields and so needs injection to have run first.
		ButterKnife.inject(this);
	}

	@Override
	protected void initData() {
		mTitlebar.setTitle(R.string.boxtools_smsbackup);
		mTitlebar.setBackgroundColor(getResources().getColor(R.color.green));
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.oringe));
		mTitlebar.setNavigationIcon(R.drawable.back_icon);
		setSupportActionBar(mTitlebar);
		mTitlebar
				.setNavigationOnClickListener(new SmsBackUpCloseListener(this));
		setupToolbar(mTitlebar);
		ll_backup.setOnClickListener(this);
		ll_restore.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the service here means a backup started from this screen ends when the screen
		// is destroyed.
		stopService(new Intent(this, BackupSMSService.class));
	}
}
