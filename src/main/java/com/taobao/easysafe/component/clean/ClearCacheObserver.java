/*
 * Receives the system's completion callback for the cache-freeing request made by
 * ProcessInfoProvider.clearCache, and only logs the package name and success flag.
 */
package com.taobao.easysafe.component.clean;

import android.content.pm.IPackageDataObserver;

import com.taobao.easysafe.util.DebugLog;

/**
 * 
 * @ClassName ClearCacheObserver
 * 
 * @Description: 清理缓存的观察者，监听清理成功或失败
 */
final class ClearCacheObserver extends IPackageDataObserver.Stub {

	@Override
	public void onRemoveCompleted(String packageName, boolean succeeded) {
		DebugLog.info("ProcessInfoProvider", "callback----->packageName:"
				+ packageName + ",succeeded:" + succeeded);
	}
}
