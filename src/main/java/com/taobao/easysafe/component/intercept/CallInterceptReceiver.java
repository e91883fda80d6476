/*
 * Reacts to phone-state broadcasts: while the phone is ringing it reads the caller number from the
 * intent and hands it to InterceptManager, which decides by the current mode whether to hang up.
 * It then posts a sticky EmptyModel on the default EventBus so subscribers can refresh.
 */
package com.taobao.easysafe.component.intercept;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.taobao.easysafe.model.EmptyModel;
import com.taobao.easysafe.util.DebugLog;

import de.greenrobot.event.EventBus;

/**
 * 拦截电话
 *  
 */
public class CallInterceptReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The state is read from TelephonyManager, not from the intent; idle and off-hook do
        // nothing.
        switch (tm.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:
                String incomingNumber = intent.getStringExtra("incoming_number");
                DebugLog.debug("INTERCEPT", "当前来电号码:" + incomingNumber);
                InterceptManager.interceptCall(context,incomingNumber);
                EventBus.getDefault().postSticky(new EmptyModel());
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                break;
        }
    }

}
