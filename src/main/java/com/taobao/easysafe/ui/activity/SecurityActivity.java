/*
 * Runs the phone security scan screen and shows the last saved result. initData wires the clicks
 * and calls showLastScan, which renders the count and time that saveScanResult stores in
 * preferences as digit images and text. The scan button toggles between startScan, which resets
 * the counter UI, animates the ScanView and runs a ScanTask on a new thread, and stopScan. The
 * bad-apps row passes the current virus list to HandleVirusActivity through the application
 * object.
 */
package com.taobao.easysafe.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.app.MyApplication;
import com.taobao.easysafe.model.PackageItem;
import com.taobao.easysafe.ui.view.ScanView;
import com.taobao.easysafe.util.DateFormatUtil;
import com.taobao.easysafe.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 安全
 */
public class SecurityActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Drawables for the digits 0 to 9, indexed by digit value. Both digit ImageViews take their
	 * images from this table.
	 */
	static int[] DIGIT_IMAGES = new int[] {
		R.drawable.scary_0, R.drawable.scary_1, R.drawable.scary_2,
		R.drawable.scary_3, R.drawable.scary_4, R.drawable.scary_5,
		R.drawable.scary_6, R.drawable.scary_7, R.drawable.scary_8,
		R.drawable.scary_9
	};
	

	@InjectView(R.id.titlebar) Toolbar mTitlebar;
	
	
	/* 体检动画控件 , 扫描按钮*/
	@InjectView(R.id.scan_view) ScanView mScanView;
	@InjectView(R.id.btn_scan) Button mBtnScan;
	
	
	/* 扫描结果数关联的ImageView:十位和个位 */
	@InjectView(R.id.iv_0_10) ImageView iv_num_10;
	@InjectView(R.id.iv_0_1) ImageView iv_num_1;
	
	/* 扫描结果, 如"发现风险", "手机很安全". 以及扫描状态, 如"刚刚体检过" */
	@InjectView(R.id.tv_scan_result) TextView mScanResult;
	@InjectView(R.id.tv_scan_state) TextView mScanState;
	@InjectView(R.id.tv_virus_count) TextView mVirusCount;
	
	/* 扫描日志与有害应用 */
	@InjectView(R.id.tv_scany_log) TextView mScanLog;
	@InjectView(R.id.layout_bad_apps) LinearLayout mBadApps;

	
	ScanHandler mScanHandler;
	/**
	 * mScanning is the button's toggle state and is flipped in onClick after each start or stop.
	 * mStopRequested is cleared by startScan and set by stopScan.
	 */
	boolean mScanning = false;
	boolean mStopRequested = false;
	
	/**
	 * Stays null until the first scan. Each startScan replaces it with a new empty list, so the
	 * bad-apps screen gets either null or that list.
	 */
	List<PackageItem> mVirusList = null;
	
	
	/**
	 * Stores the count with the current time under "scan_home"; showLastScan reads both back.
	 */
	void saveScanResult(int virusCount) {
		PreferenceUtils.putInt(this, "scan_home",
				"result", virusCount);
		PreferenceUtils.putLong(this, "scan_home",
				"time", System.currentTimeMillis());
	}
	
	// 显示上一次扫描的结果
	private void showLastScan() {
		int result = PreferenceUtils.getIntOrMinusOne(this,
				"scan_home", "result");
		Long timestamp = PreferenceUtils.getLong(this,
				"scan_home", "time");
		
		// 如果本地时间戳为-1, 说明从来都没扫描过
		if(timestamp != -1) {
			mScanResult.setText(result > 0 ? "发现风险" : "手机很安全");
			
			// The red background and the digits are set only for a positive count. For 0, the
			// digit views keep whatever they already show.
			if(result > 0) {
				mScanView.setScanBackgroundColor(Color.RED);
				
				if(result < 10) {
					// For a count below 10, such as 5, only the ones image changes, here to digit
					// 5. The tens image's visibility is left as it is.
					iv_num_1.setImageResource(DIGIT_IMAGES[result]);
				}else {
					iv_num_10.setVisibility(View.VISIBLE);
					// Splits the count into ones and tens. For example, 37 gives ones = 7 and
					// tens = 3.
					int ones = result % 10;
					int tens = (result - result % 10) / 10;
					
					iv_num_1.setImageResource(DIGIT_IMAGES[ones]);
					iv_num_10.setImageResource(DIGIT_IMAGES[tens]);
				}
			}
			
			String date = DateFormatUtil.formatDate(new Date(timestamp));
			
			// The state line normally shows the formatted date. When formatDate returns the
			// literal "刚刚", the line gets its own wording instead.
			if("刚刚".equals(date)){
				mScanState.setText("刚刚体检过");
			}else
				mScanState.setText("上次体检时间:"+date);
		}
	}

	private void stopScan() {
		mScanView.stopScan();
		mStopRequested = true;
	}

	private void startScan() {
		mVirusList = new ArrayList<PackageItem>();
		mStopRequested = false;
		mScanView.startScan(Color.parseColor("#ff3261b4"), Color.parseColor("#ff13a158"), 1500, true);
		mScanResult.setText(R.string.virus_scaning);
		
		// Resets the counter to a single 0 while the new scan runs: the tens image is hidden and
		// the ones image shows digit 0.
		iv_num_10.setVisibility(View.GONE);
		iv_num_1.setImageResource(DIGIT_IMAGES[0]);
		
		// ScanTask is given this activity and runs on its own thread, so startScan returns at
		// once.
		new Thread(new ScanTask(this, this))
			.start();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_security;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);
		
		mTitlebar.setTitle(R.string.scan_title);
		// 0x00FFFFFF has zero alpha, so the toolbar background is fully transparent.
		mTitlebar.setBackgroundColor(0x00FFFFFF);
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.oringe));
		mTitlebar.setNavigationIcon(R.drawable.back_icon);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new BackClickListener(this));
		setupToolbar(mTitlebar);
		
	}

	@Override
	protected void initData() {
		mScanHandler = new ScanHandler(this);
		
		mBtnScan.setOnClickListener(this);
		mScanLog.setOnClickListener(this);
		mBadApps.setOnClickListener(this);
		
		showLastScan();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_scan: { // 扫描按钮
			if (!mScanning) {
				startScan();
				mScanning = true;
				mBtnScan.setText(getResources().getString(
						R.string.scan_button_stop_text));
			} else {
				stopScan();
				mScanning = false;
				mBtnScan.setText(getResources().getString(
						R.string.scan_button_start_text));
			}
			break;
		}
		case R.id.tv_scany_log: { // 扫描日志
			startActivity(new Intent(this, ScanLogActivity.class));
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_ou_left);
			break;
		}
		case R.id.layout_bad_apps: { // 有害应用, flag为true表示没有发现有害应用
			Intent intent = new Intent(this,HandleVirusActivity.class);
			((MyApplication)getApplication()).setPackageItems(mVirusList);
			// flag is true when no scan has run yet (the list is null) or when the last scan added
			// nothing. The list itself travels through the application object, not through the
			// intent.
			intent.putExtra("flag", (mVirusList==null||mVirusList.isEmpty()));
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_ou_left);
			break;
		}
		}
	}
}
