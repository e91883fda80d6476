/*
 * Loads user apps (type 1) or system apps (type 2) on a background thread, then fills a ListView
 * with the matching adapter and hides the progress wheel. Tapping a row builds a detail dialog,
 * asks AppInfoProvider for the package's sizes, and offers launch, uninstall or cancel for user
 * apps, and launch or cancel for system apps. The sizes arrive later through CacheSizeHandler,
 * which writes into the package-visible TextView fields that this task keeps for the most recently
 * opened dialog.
 */
package com.taobao.easysafe.component.apps;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;
import com.taobao.easysafe.model.AppInfo;

import java.util.List;

/**
 * 异步加载应用列表的工具类,点击应用时用户可选择启动或卸载这个应用
 */
public class AppListTask extends AsyncTask
 implements OnItemClickListener {	
	private AppInfoProvider provider;
	private ListView listView = null;
	private ProgressWheel progressWheel = null;
	private List<AppInfo> appList = null;
	/**
	 * These four fields point at the views of the last dialog opened; CacheSizeHandler writes into
	 * them, and each tap replaces them.
	 */
	TextView nameView = null;
	TextView dateView = null;
	TextView codeSizeView = null;
	TextView cacheSizeView = null;
	private ListAdapter adapter = null;
	private int listType;
	Context context;
	Fragment fragment;
	private CacheSizeHandler sizeHandler;
	/**
	 * listType must be 1 or 2, and the views and context must be non-null, or a RuntimeException
	 * is thrown. The size handler is built here, so it uses the Looper of the thread that
	 * constructs the task.
	 */
	public AppListTask(int listType,ListView listView,ProgressWheel wheel,Context context) {
		if(listView == null || wheel == null || context == null) {
			throw new RuntimeException("param error...");
		}
		if(listType != 1 && listType != 2) {
			throw new RuntimeException("invaild type...");
		}
		this.listView = listView;
		this.progressWheel = wheel;
		this.context = context;
		this.listType = listType;
		sizeHandler = new CacheSizeHandler(this);
	}
	
	/**
	 * The uninstall button starts its request through this fragment, so the fragment receives the
	 * result.
	 */
	public AppListTask(int listType,ListView listView,ProgressWheel wheel,Context context,Fragment fragment) {
		this(listType,listView,wheel,context);
		this.fragment = fragment;
	}
		
	protected List<AppInfo> loadApps(Void... params) {	
		// Kept in a field because onItemClick later uses it for size queries; it exists only after
		// the background load has run.
		provider = new AppInfoProvider(context,sizeHandler);
		List<AppInfo> result = null;
		if(listType == 1) {
			result = provider.getUserApps();
		} else {
			result = provider.getSystemApps();
		}
		return result;
	}
	
	protected void showActionDialog(Drawable icon,String title, View contentView,String positiveText,
			String negativeText,String neutralText,android.content.DialogInterface.OnClickListener positiveListener,
			android.content.DialogInterface.OnClickListener negativeListener,
			android.content.DialogInterface.OnClickListener neutralListener) {		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(icon);
		builder.setPositiveButton(positiveText,positiveListener);
		// The negativeText button is passed only when both its text and its listener are non-null.
		if(negativeText != null && negativeListener != null) {
			builder.setNegativeButton(negativeText, negativeListener);
		}
		builder.setNeutralButton(neutralText, neutralListener);
		builder.setView(contentView);
		builder.show();		
	}
		
	protected void showApps(List<AppInfo> result) {
		// Type 2 (system apps) uses the card-layout adapter; type 1 uses the list-layout adapter.
		if(listType == 2) {
			adapter = new CardAppAdapter(this,result);
			listView.setAdapter(adapter);
		} else {
			adapter = new ListAppAdapter(this,result,context);
			listView.setAdapter(adapter);
		}
		progressWheel.setVisibility(View.INVISIBLE);
		// appList is the same list the adapter shows, so a clicked position maps to the matching
		// AppInfo.
		appList = result;
		listView.setOnItemClickListener(this);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadApps();
	}

	@Override
	public void onItemClick(AdapterView<?> view, View clickedView, int position, long itemID) {
		final AppInfo info = appList.get(position);
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.dialog_app_item, null);
		nameView = (TextView) dialogView.findViewById(R.id.app_info_name);
		dateView = (TextView) dialogView.findViewById(R.id.app_info_date);
		codeSizeView = (TextView) dialogView.findViewById(R.id.app_info_code_size);
		cacheSizeView = (TextView) dialogView.findViewById(R.id.app_info_cache_size);
		// The name field shows the version name, while the app's label becomes the dialog title.
		nameView.setText(info.getVersionName());
		// An install date equal to the first day of the epoch is shown as 未知 (unknown).
		if(info.getInstallDate().equals("1970-01-01")) {
			dateView.setText("未知");
		} else {
			dateView.setText(info.getInstallDate());
		}
		// Sizes are requested before the dialog opens and fill its size views later, once the
		// observer reports.
		provider.queryPackageSize(info.getPackName());
		
		if(listType == 1) {	
			showActionDialog(info.getIcon(), info.getAppName(), dialogView, "启动", "卸载", "取消", 
					new LaunchClickListener(this,info), new UninstallClickListener(this,info), new CancelClickListener(this));
		} else {
			// For system apps the cancel button takes the negative slot, and no neutral button is
			// added.
			showActionDialog(info.getIcon(), info.getAppName(), dialogView, "启动", "取消", null, 
					new LaunchOnlyClickListener(this,info), new CancelOnlyClickListener(this), null);
		}
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// Casts the list that doInBackground returned from loadApps.
		showApps((List<AppInfo>) result);
	}

	@Override
	protected void onPreExecute() {
		progressWheel.setVisibility(View.VISIBLE);
	}

}
