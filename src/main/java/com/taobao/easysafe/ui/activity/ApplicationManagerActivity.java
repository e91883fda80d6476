package com.taobao.easysafe.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.nineoldandroids.animation.ObjectAnimator;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.ui.view.HorizonalProgressBarWithNumber;
import com.taobao.easysafe.util.StorageUtils;

public class ApplicationManagerActivity extends BaseActivity{
	static final int[] pageTitles = new int[] { R.string.personal_app, R.string.system_app };
	private int storagePercent;
	/**
	 * Set after the first run, so later focus changes don't replay the progress animation.
	 */
	private boolean storageAnimated = false;

	@InjectView(R.id.id_toolbar)
	Toolbar mTitlebar;
	@InjectView(R.id.vp_app_list)
	ViewPager mViewPager;
	@InjectView(R.id.tv_storage)
	TextView mTextStorage;
	@InjectView(R.id.hpb_storage)
	HorizonalProgressBarWithNumber mStorageProgressBar;
	@InjectView(R.id.indicator)
	PagerSlidingTabStrip mIndicator;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_application_manager;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);
	}

	@Override
	protected void initData() {
		mTitlebar.setTitle(R.string.appsmanager);
		mTitlebar.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
		mTitlebar.setNavigationIcon(R.drawable.toolbar_back);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new ApplicationManagerBackListener(this));
		setupToolbar(mTitlebar);

		setupViewPager();

		showStorageInfo();
	}

	/**
	 * 检测存储空间占用百分比
	 */
	private void showStorageInfo() {
		long total = StorageUtils.getExternalTotalSize();
		long available = StorageUtils.getExternalAvailableSize();
		// Float division keeps the fraction: a 32 GB total with 8 GB available gives 24/32*100 =
		// 75. Integer division would give 0, and 74.9 truncates to 74. A total and available of 0
		// give NaN, which casts to 0.
		storagePercent = (int) ((float) (total - available) / total * 100f);
		mTextStorage.setText("可用空间:" + Formatter.formatFileSize(this, available) + " 总空间:" + Formatter.formatFileSize(this, total));
	}
	
	/**
	 * PagerSlidingTabStrip和ViewPager的结合
	 */
	private void setupViewPager() {
		mViewPager.setAdapter(new AppPagerAdapter(this, getSupportFragmentManager()));
		mIndicator.setViewPager(mViewPager);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs only on the first focus gain. A percent of 0 skips the animation entirely.
		if (hasFocus && storagePercent != 0 && !storageAnimated) {
			storageAnimated = true;
			ObjectAnimator animator = ObjectAnimator.ofInt(mStorageProgressBar, "progress", new int[] { 0, storagePercent });
			animator.setInterpolator(new OvershootInterpolator());
			animator.setDuration(1000L);
			animator.start();
		}
	}

}
