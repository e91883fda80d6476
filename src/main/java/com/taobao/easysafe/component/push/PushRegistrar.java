/*
 * Registers the device with the push SDK, passing a PushCallback for the result, then starts the
 * SDK's push service with an explicit intent.
 */
package com.taobao.easysafe.component.push;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

/**
 * 
 * @ClassName PushRegistrar
 * 
 * @Description: 信鸽推送注册
 */
public class PushRegistrar {

	public static void register(Context ctx) {
		XGPushManager.registerPush(ctx, new PushCallback()); // 注册
		ctx.startService(new Intent(ctx, XGPushService.class)); // 启动服务
	}

}
