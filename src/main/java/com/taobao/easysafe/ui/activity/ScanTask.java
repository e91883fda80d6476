/*
 * Runs a virus scan on a background thread. It opens the antivirus database and walks the
 * installed packages, posting progress for each one. When a package's signature hash matches, it
 * posts the package as a find. At the end it posts the final count and the finish message, records
 * the count on the activity, and adds a dated CountedEntry to the application's list. A set
 * mStopRequested ends the loop early with the unfinished message.
 */
package com.taobao.easysafe.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.taobao.easysafe.app.MyApplication;
import com.taobao.easysafe.model.CountedEntry;
import com.taobao.easysafe.model.PackageItem;
import com.taobao.easysafe.util.DbFileOpener;
import com.taobao.easysafe.util.Md5Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Checks the MD5 of each installed package's first signature against the "datable" table. Results
 * go out through mScanHandler, and the message codes must match ScanHandler's switch.
 */
class ScanTask implements Runnable {
	
	final SecurityActivity activity;
	private Context context;
	private PackageManager packageManager;
	
	public ScanTask(SecurityActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.packageManager = context.getPackageManager();
	}
	
	/**
	 * Code 1 resets the activity's scanning state in ScanHandler.
	 */
	private void sendScanFinished() {
		activity.mScanHandler.sendEmptyMessage(1);
	}

	/**
	 * Code 6 updates only the count digits, not the result text.
	 */
	private void sendVirusCount(int count) {
		Message msg = Message.obtain();
		msg.what = 6;
		msg.obj = count;
		activity.mScanHandler.sendMessage(msg);
	}
	
	/**
	 * Appends to the application's shared list, creating it when null, then posts code 7 so the
	 * handler also stores the entry. The text depends only on count > 0: count 2 over 80 apps
	 * gives the threat text with 80.
	 */
	private void saveScanResult(int count, int countAll) {
		
		MyApplication app = (MyApplication)activity.getApplication();
		List<CountedEntry> items = app.getListItems();
		if(items == null) items = new ArrayList<CountedEntry>();
		
		CountedEntry item = new CountedEntry();
		SimpleDateFormat format =  new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
		String timeStamp = format.format(new Date(System.currentTimeMillis()));
		if (count > 0) {
			item.setResult("扫描了" + countAll + "款应用，发现了威胁");
			item.setDate(timeStamp);
		} else {
			item.setResult("扫描了" + countAll + "款应用，全部安全");
			item.setDate(timeStamp);
		}
		
		items.add(item);
		app.setListItems(items);
		
		Message msg = Message.obtain();
		msg.what = 7;
		msg.obj = item;
		activity.mScanHandler.sendMessage(msg);
	}

	private void sendScanProgress(PackageInfo pInfo) {
		String packageName = pInfo.packageName;
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "正在扫描:" + packageName;
		activity.mScanHandler.sendMessage(msg);
	}

	private void sendVirusFound(PackageItem virusItem) {
		Message msg = Message.obtain();
		msg.what = 5;
		msg.obj = virusItem;
		activity.mScanHandler.sendMessage(msg);
	}
	
	/**
	 * Posts code 3 only when isVirus is true; otherwise it sends nothing.
	 */
	private void sendWarningColor (boolean isVirus) {
		if (isVirus) {
			activity.mScanHandler.sendEmptyMessage(3);
		}
	}
	
	/**
	 * Code 2 also sets the "virus found" result text, unlike code 6.
	 */
	private void sendVirusCountAndResult(int count) {
		Message msg = Message.obtain();
		msg.what = 2;
		msg.obj = count;
		activity.mScanHandler.sendMessage(msg);
	}

	@Override
	public void run() {
		
		// GET_SIGNATURES fills pInfo.signatures; GET_UNINSTALLED_PACKAGES also lists packages
		// removed with their data kept.
		List<PackageInfo> installedApps = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_SIGNATURES);
		SQLiteDatabase database = DbFileOpener.openAntivirusDb(context);
		
		int virusCount = 0;
		for (PackageInfo pInfo : installedApps) {
			
			// Checked before each package. On a stop it posts code 4 and, if needed, the red
			// color, then closes the database and returns without saving any result.
			if (activity.mStopRequested) {
				activity.mScanHandler.sendEmptyMessage(4);
				sendWarningColor(virusCount > 0);				
				database.close();
				return;
			}
			
			try {
				// Each package waits 20 ms, so the scan takes at least 20 ms times the package
				// count; an interrupt is printed and the scan continues.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			sendScanProgress(pInfo);
			// The count so far is reposted for every package, matches or not.
			sendVirusCount(virusCount);
			
			Signature [] signs = pInfo.signatures;
			// Unsigned packages are skipped here but still counted in the total that is saved at
			// the end.
			if(signs == null) continue;
			
			// Only the first signature is hashed.
			String md5 = Md5Util.md5(signs[0].toCharsString());

			Cursor cursor = database.query("datable", new String[]{"desc"}, "md5=?", new String[]{md5}, null, null, null);
			// Any row with this md5 counts as a match; only the first row's desc is used.
			if (cursor.moveToNext()) {
				String desc = cursor.getString(0);
				virusCount++;
				sendVirusCountAndResult(virusCount);
				
				PackageItem item = new PackageItem();
				item.setVirusDescription(desc);
				item.setPackName(pInfo.packageName);
				item.setAppLabel(pInfo.applicationInfo.loadLabel(packageManager).toString());
				item.setIcon(pInfo.applicationInfo.loadIcon(packageManager));
				item.setMd5(md5);
				
				sendVirusFound(item);
			}
			
			cursor.close();
		}
		
		sendVirusCount(virusCount);
		sendScanFinished();
		
		// This is the activity's saveScanResult, not the two-argument method of this class.
		activity.saveScanResult(virusCount);
		
		sendWarningColor(virusCount > 0);
		
		// installedApps.size() counts every package, including the skipped ones.
		saveScanResult(virusCount, installedApps.size());
		database.close();
	}
}
