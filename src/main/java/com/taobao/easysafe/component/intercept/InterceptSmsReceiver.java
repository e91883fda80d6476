/*
 * Handles incoming SMS broadcasts: it joins the bodies of all PDUs into one text, takes the sender
 * from them and asks InterceptManager whether to block. If so, it aborts the broadcast, saves the
 * message, bumps the blocked-SMS counter and posts a sticky EmptyModel so subscribers can refresh.
 */
package com.taobao.easysafe.component.intercept;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.taobao.easysafe.model.EmptyModel;
import com.taobao.easysafe.util.DebugLog;

import de.greenrobot.event.EventBus;

/**
 * 当前只支持拦截短信
 * 
 */
public class InterceptSmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.provider.Telephony.SMS_RECEIVED".equals(intent
                .getAction())) {

            // A long SMS arrives split over several PDUs; the bodies are appended in order, while
            // sender ends up as the address of the last PDU.
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            String content = "";
            String sender = null;
            StringBuilder contentBuilder = new StringBuilder();
            for (Object object : pdus) {

                byte[] rawData = (byte[]) object;
                SmsMessage message = SmsMessage.createFromPdu(rawData);
                content = message.getMessageBody();
                contentBuilder.append(content);
                sender = message.getOriginatingAddress();
                // A leading +86 is cut off, so +86 followed by 11 digits is looked up as just
                // those 11 digits.
                if (sender != null && sender.startsWith("+86")) {
                    sender = sender.substring(3);
                }
                DebugLog.logByClassName(this, "content:" + content
                        + ",sender" + sender);
            }

            // abortBroadcast stops delivery only for an ordered broadcast that reaches this
            // receiver before others; a null sender is saved as an empty string.
            if (InterceptManager.shouldBlock(context,
                    sender)) {
                // 拦截短信
                this.abortBroadcast();
                // 保存到数据库以供用户查询
                InterceptManager.saveInterceptedSms(context,
                        sender == null ? "" : sender,
                        contentBuilder.toString());
                
                // 拦截短信次数自增1                
                InterceptManager.recordInterceptedSms(context);
                EventBus.getDefault().postSticky(new EmptyModel());
            }
        }

    }

}
