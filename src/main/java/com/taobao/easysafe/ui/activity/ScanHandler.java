/*
 * Applies scan messages to SecurityActivity on the thread that owns this handler, chosen by
 * msg.what. Code 0 shows a status text and 1 ends the scan. Codes 2 and 6 show the virus count as
 * digit images, and 3 turns the scan view red. Code 4 marks the scan unfinished, 5 adds a package
 * to mVirusList, and 7 stores a scan log entry. The activity is held weakly, so a queued message
 * does not keep it alive.
 */
package com.taobao.easysafe.ui.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.taobao.easysafe.R;
import com.taobao.easysafe.component.scanlog.ScanLogDao;
import com.taobao.easysafe.model.CountedEntry;
import com.taobao.easysafe.model.PackageItem;

import java.lang.ref.WeakReference;

class ScanHandler extends Handler {
	
	/**
	 * Typed as Activity, but handleMessage casts it to SecurityActivity, so only a
	 * SecurityActivity may be passed in.
	 */
	private WeakReference<Activity> activityRef = null;
	
	public ScanHandler(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		SecurityActivity activity = (SecurityActivity) activityRef.get();
		// Activity 已销毁时忽略消息
		if (activity == null) return;
		// Fetched only by the cases that read strings.
		Resources res = null;
		
		switch (msg.what) {

		case 0:
			CharSequence scanState = (CharSequence) msg.obj;
			activity.mScanState.setText(scanState);
			break;
		// Scan over: shows the finished text, resets the button label, clears mScanning and stops
		// the scan view.
		case 1:
			res = activity.getResources();
			activity.mScanState.setText(res.getString(R.string.str_scan_over));
			activity.mBtnScan.setText(res.getString(R.string.str_start_scan));
			activity.mScanning = false;
			activity.mScanView.stopScan();
			break;
		case 2:
			int count = (Integer) msg.obj;
			res = activity.getResources();
			activity.mScanResult.setText(res.getString(R.string.str_discover_virus));
			activity.mVirusCount.setText(count + "个");
			// Below 10 only the ones image changes; for 23, one = 3 and ten = (23 - 3) / 10 = 2.
			if (count < 10) {
				activity.iv_num_1.setImageResource(SecurityActivity.DIGIT_IMAGES[count]);
			} else {
				activity.iv_num_10.setVisibility(View.VISIBLE);
				int one = count%10;
				int ten = (count - one)/10;
				activity.iv_num_1.setImageResource(SecurityActivity.DIGIT_IMAGES[one]);
				activity.iv_num_10.setImageResource(SecurityActivity.DIGIT_IMAGES[ten]);
			}
			break;
		case 3:
			activity.mScanView.setScanBackgroundColor(Color.RED);
			break;
		case 4:
			res = activity.getResources();
			activity.mScanState.setText(res.getString(R.string.str_scan_un_finished));
			break;
		case 5:
			PackageItem virusApp = (PackageItem) msg.obj;
			activity.mVirusList.add(virusApp);
			break;
		// Same digit display as case 2, but mScanResult is left unchanged.
		case 6:
			count = (Integer) msg.obj;
			activity.mVirusCount.setText(count + "个");
			if (count < 10) {
				activity.iv_num_1.setImageResource(SecurityActivity.DIGIT_IMAGES[count]);
			} else {
				activity.iv_num_10.setVisibility(View.VISIBLE);
				int one = count%10;
				int ten = (count - one)/10;
				activity.iv_num_1.setImageResource(SecurityActivity.DIGIT_IMAGES[one]);
				activity.iv_num_10.setImageResource(SecurityActivity.DIGIT_IMAGES[ten]);
			}
			break;
		case 7:
			CountedEntry item = (CountedEntry)msg.obj;
			// Writes the entry through a ScanLogDao built on the activity.
			ScanLogDao dao = new ScanLogDao(activity);
			dao.insertLog(item);
			break;
		default:
			break;
		}
	}
}
