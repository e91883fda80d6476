/*
 * Binder callback for getPackageSizeInfo. On success it packs the code, data and cache sizes into
 * a Bundle under the keys CacheSizeHandler reads, and sends it as message what 1; a failed query
 * sends nothing.
 */
package com.taobao.easysafe.component.apps;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 获取应用占用空间大小的回调
 */
public class PackageSizeObserver extends IPackageStatsObserver.Stub{
	private Handler handler;
	public PackageSizeObserver(Handler handler) {
		this.handler = handler;
	}
	
	@Override  
	public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {  
		if ( succeeded ) {  
			long cacheSize = stats.cacheSize;
			long codeSize = stats.codeSize;
			long dataSize = stats.dataSize;
			Message msg = Message.obtain();
			Bundle data = new Bundle();
			data.putLong("data_size", dataSize);
			data.putLong("cache_size", cacheSize);
			data.putLong("code_size", codeSize);
			msg.obj = data;
			msg.what = 1;
			// The null check runs after the message is built, so a missing handler shows up as an
			// exception on the callback thread.
			if(handler == null) {
				throw new RuntimeException("handler is null...");
			}
			handler.sendMessage(msg);
		}
	}  
}
