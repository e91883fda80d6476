/*
 * Receives the outcome of push registration from PushRegistrar and only logs success or failure
 * under the tag "TAG"; the error code and message are not logged.
 */
package com.taobao.easysafe.component.push;

import com.taobao.easysafe.util.DebugLog;
import com.tencent.android.tpush.XGIOperateCallback;

/**
 * 
 * @ClassName PushCallback
 * 
 * @Description: 推送注册结果的回调，记录接入成功或失败
 */
final class PushCallback implements XGIOperateCallback {

	@Override
	public void onSuccess(Object data, int flag) {
		DebugLog.debug("TAG", "推送接入成功");
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		DebugLog.debug("TAG", "推送接入失败");
	}

}
