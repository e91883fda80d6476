/*
 * Receives package-size messages (what 1) from PackageSizeObserver on the handler's thread. It
 * writes the formatted code size, and the data-plus-cache total, into the task's current dialog
 * views.
 */
package com.taobao.easysafe.component.apps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

import com.taobao.easysafe.util.DebugLog;

import java.lang.ref.WeakReference;

/**
 * 更新应用缓存的Handler
 */
class CacheSizeHandler extends Handler{
	/**
	 * Held weakly, so a pending message does not keep the task and its views alive.
	 */
	private WeakReference<AppListTask> taskRef = null;
	
	public CacheSizeHandler(AppListTask task) {
		taskRef = new WeakReference<AppListTask>(task);
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 1:
			Bundle data = (Bundle) msg.obj;
			long codeSize = data.getLong("code_size");
			// Data and cache are shown as one figure; for example, 2 MB of data plus 1 MB of cache
			// displays as about 3 MB.
			long dataAndCacheSize = data.getLong("data_size")+data.getLong("cache_size");
			AppListTask task = taskRef.get();
			// Skipped when the task has been collected or no dialog has set the size views yet.
			if(task != null && task.codeSizeView != null && 
					task.cacheSizeView != null) {
				task.codeSizeView.setText(Formatter.formatFileSize(task.context, codeSize));
				task.cacheSizeView.setText(Formatter.formatFileSize(task.context, dataAndCacheSize));
			} else {
				DebugLog.info("LoadHandler", "context is null...");
			}
			break;
		}
	}
}
