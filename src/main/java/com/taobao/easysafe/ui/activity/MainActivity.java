/*
 * Hosts the main screen: a drawer layout holding a left menu fragment and the main content
 * fragment, with a toolbar toggle. initData adds each fragment only when the fragment manager
 * lacks it. It also registers a connectivity receiver, creates the Weibo share controller that
 * later receives activity results and new intents, and schedules the update check. While started,
 * the activity listens for IndexHolder events, and an index of -1 prompts to open wireless
 * settings. Back closes an open drawer first and exits only on a second press within 1500 ms.
 */
package com.taobao.easysafe.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.ActivityStack;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.component.share.weibo.WeiboShareController;
import com.taobao.easysafe.component.update.UpdateManager;
import com.taobao.easysafe.model.IndexHolder;
import com.taobao.easysafe.ui.fragment.MainFragment;
import com.taobao.easysafe.ui.fragment.MainMenuFragment;

import de.greenrobot.event.EventBus;

/**
 * 应用程序主Activity，显示左侧侧边栏
 */
public class MainActivity extends BaseActivity {
	@InjectView(R.id.drawer_layout)
	DrawerLayout drawer_layout;
	@InjectView(R.id.main_toolbar)
	Toolbar mTitleBar;
	private BroadcastReceiver connectivityReceiver;
	private WeiboShareController shareController;
	private long lastBackPressTime;

	private ActionBarDrawerToggle drawerToggle;

	private FragmentManager fragmentManager;

	private void startUpdateTimer(){
		UpdateManager.scheduleAutoCheck(3000, this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);
		setSupportActionBar(mTitleBar);
		setupToolbar(mTitleBar);
		// The toggle ties the toolbar's navigation icon to drawer_layout; syncState sets the icon
		// to the drawer's current state.
		drawerToggle = new MainDrawerToggle(this, this, drawer_layout, mTitleBar, R.string.drawer_open, R.string.drawer_close);
		drawer_layout.setDrawerListener(drawerToggle);
		drawerToggle.syncState();

	}

	@Override
	protected void initData() {
		fragmentManager = getSupportFragmentManager();
		// 若fragment未创建，创建左侧菜单Fragment实例
		MainMenuFragment menuFragment = (MainMenuFragment) fragmentManager
				.findFragmentById(R.id.content_menu);
		// After recreation the fragment manager restores its fragments, so this check keeps a
		// second menu fragment from being added.
		if (menuFragment == null) {
			menuFragment = new MainMenuFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.content_menu, menuFragment).commit();
		}

		// 若fragment未创建，创建主内容Fragment实例
		MainFragment mainFragment = (MainFragment) fragmentManager
				.findFragmentById(R.id.content_main);
		if (mainFragment == null) {
			mainFragment = new MainFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.content_main, mainFragment).commit();
		}
		//创建网络变化监听广播
		connectivityReceiver = new NetworkChangeReceiver(this);
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // 创建微博分享控制器
        shareController = new WeiboShareController(new ActivityTitleProvider(this));
        // 启动检查更新定时器
		startUpdateTimer();

	}

	public WeiboShareController getShareController(){
		return shareController;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// shareController is created in initData, and this forwarding relies on it being set.
		this.shareController.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// 侧边栏被打开时，先关闭侧边栏
		if(isDrawerOpen()){
			closeDrawer();
		}else{
			long current = System.currentTimeMillis();
			// lastBackPressTime starts at 0, so the first press always shows the toast. A press at
			// 10000 ms shows it and records the time; a press at 11200 ms is 1200 ms later and
			// exits; a press at 12000 ms instead would be 2000 ms later and show the toast again.
			if(current - lastBackPressTime >1500){
				lastBackPressTime = current;
				showToast(getString(R.string.app_exit));
			}else{
				// 出栈并退出
				ActivityStack.getInstance().finishAll();
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The toggle must hear configuration changes to redraw its indicator.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(connectivityReceiver);
	}

	public void onEventMainThread(IndexHolder event) {
		if (event != null) {
			if (event.index == -1) {
				showPromptDialog("提示", "部分功能需要使用网络服务，是否要开启网络？", new WirelessSettingsClickListener(this), new NoOpClickListener(this));
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        Log.d("SHARE", "处理微博响应...");
        // 这里留给Activity接收微博的返回值
        this.shareController.handleIntent(intent);
	}


	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncing after restored state has been applied makes the indicator match a drawer that
		// was restored open.
		drawerToggle.syncState();
	}
	

	@Override
	protected void onStart() {
		super.onStart();
		// Plain register, not sticky, so only IndexHolder events posted while started arrive.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves touches unconsumed by the activity.
		return false;
	}

	public void closeDrawer() {
		// Both drawer methods act on the drawer at the left edge only.
		drawer_layout.closeDrawer(Gravity.LEFT);
	}
	
	public boolean isDrawerOpen(){
		return drawer_layout.isDrawerOpen(Gravity.LEFT);
	}

}
