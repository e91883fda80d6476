/*
 * Shows the user's space: the name and photo from the "login" preferences, the log-off and
 * change-account actions, and a tools list whose first item opens SMS backup. Log-off shows a
 * confirm dialog, and logout blanks the stored login, finishes and opens MainActivity.
 * Change-account starts LoginActivity for a result, and onActivityResult refreshes the name and
 * photo. Back also finishes and opens MainActivity.
 */
package com.taobao.easysafe.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.ui.view.CircleImageView;
import com.taobao.easysafe.util.BitmapDecoder;

/**
 * 我的空间
 */
public class SpaceActiviy extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	@InjectView(R.id.titlebar)
	Toolbar mTitlebar;

	/**
	 * 用户图标
	 */
	@InjectView(R.id.civ_photo)
	CircleImageView civ_photo = null;

	/**
	 * 用户名
	 */
	@InjectView(R.id.tv_username)
	TextView tv_username = null;

	/**
	 * 注销
	 */
	@InjectView(R.id.tv_space_log_off)
	TextView tv_space_log_off = null;

	/**
	 * 切换账号
	 */
	@InjectView(R.id.tv_space_change_account)
	TextView tv_space_change_account = null;

	/**
	 * 小工具集合
	 */
	@InjectView(R.id.lv_tools)
	ListView lv_tools = null;

	private void showUserInfo() {

		// 更新用户名
		SharedPreferences preference = getSharedPreferences("login",
				Context.MODE_PRIVATE);
		// The name and photo update only when a non-empty value has been stored; a logout stores
		// empty strings.
		String userName = preference.getString("username",
				null);
		String photodir = preference.getString("photolocation",
				null);
		if (!TextUtils.isEmpty(userName)) {
			tv_username.setText(userName);
		}
		if (!TextUtils.isEmpty(photodir)) {

			Bitmap bm = BitmapDecoder.decodeFile(photodir, 80, 80);

			civ_photo.setImageBitmap(bm);
		}

	}

	/**
	 * 进入短信备份界面
	 */
	private void gotoSmsBackUp() {
		Intent intent = new Intent(SpaceActiviy.this, SmsBackUpActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_ou_left);
	}

	/**
	 * The login data is cleared before MainActivity opens, and this screen finishes so it is not
	 * left on the back stack.
	 */
	final void logout() {

		clearLoginInfo();
		showToast("注销成功...");
		finish();
		openActivity(MainActivity.class);

	}
	

	private void clearLoginInfo() {

		SharedPreferences preference = getSharedPreferences("login",
				Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString("username", "");
		editor.putString("password", "");
		editor.putString("photolocation", "");
		// apply writes to disk asynchronously, but reads of these preferences in the same process
		// see the empty strings at once.
		editor.apply();
	}

	/**
	 * 显示注销对话框
	 */

	private void showLogoutDialog() {

		showPromptDialog("提醒", "确定要注销吗？", new ConfirmClickListener(this),new CancelClickListener(this));

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns false for every touch, so this activity consumes none of them itself.
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_space;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);
		mTitlebar.setTitle(R.string.main_space);
		mTitlebar.setBackgroundColor(0x00FFFFFF);
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.oringe));
		mTitlebar.setNavigationIcon(R.drawable.back_icon);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new BackToMainClickListener(this));
		setupToolbar(mTitlebar);
	}

	@Override
	protected void initData() {

		showUserInfo();
		tv_space_log_off.setOnClickListener(this);
		tv_space_change_account.setOnClickListener(this);
		lv_tools.setAdapter(new SpaceItemAdapter(this));
		lv_tools.setOnItemClickListener(this);
	}

	// 切换账号
	public void openLogin() {
		Intent intent = new Intent(SpaceActiviy.this, LoginActivity.class);
		// Request code 0 is the one onActivityResult checks for.
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_ou_left);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply to request code 0 updates the header. A cancel or any other code
		// leaves it unchanged.
		if (requestCode == 0 && resultCode != Activity.RESULT_CANCELED) {
			if (resultCode == Activity.RESULT_OK) {
				SharedPreferences preference = getSharedPreferences("login",
						Context.MODE_PRIVATE);
				String userName = preference.getString("username",
						"");
				// An empty stored name, as left by logout, keeps the old text in place.
				if (!"".equals(userName)) {
					tv_username.setText(userName);
				}

				// The photo path comes from the reply's "photo_dir" extra, not from preferences.
				// It is decoded with 80 and 80, the same as in showUserInfo.
				if (data != null) {
					Bitmap bm = BitmapDecoder.decodeFile(data
							.getStringExtra("photo_dir"), 80, 80);

					civ_photo.setImageBitmap(bm);
				}

			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_space_log_off:

			showLogoutDialog();

			break;

		case R.id.tv_space_change_account:

			openLogin();

			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only position 0 acts. Taps on the other tool items do nothing here.
		switch (position) {
		case 0:
			// 跳去短信备份
			gotoSmsBackUp();

			break;
		}

	}

	@Override
	public void onBackPressed() {
		// Back does not call super. It finishes and opens MainActivity, the same exit that logout
		// uses.
		finish();
		openActivity(MainActivity.class);

	}
}
