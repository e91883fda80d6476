package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Stand-in for the Sina Weibo SDK's share SDK factory (obfuscated name api.share.p), written for this
 * project: there is no Weibo app or service here, so a request is taken and answered with success by
 * starting the calling activity again with the response.
 */
public class p {

    static final String ACTION_RESPONSE = "com.sina.weibo.sdk.action.RESPONSE";
    static final String EXTRA_ERR_CODE = "weibo_resp_errcode";
    static final String EXTRA_ERR_MSG = "weibo_resp_errmsg";
    static final String EXTRA_TRANSACTION = "weibo_resp_transaction";

    /** Creates the share API for the app key. */
    public static g a(Context context, String appKey) {
        return new ShareApi(appKey);
    }

    static class ShareApi implements g {

        final String appKey;

        ShareApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean a() {
            // Always false here, where the Weibo SDK checks the device for the Weibo app.
            return false;
        }

        @Override
        public boolean b() {
            return true;
        }

        @Override
        public boolean a(Activity activity, j request) {
            // Reports success straight back to the calling activity without sending anything,
            // where the Weibo SDK hands the request to the Weibo app.
            Intent response = new Intent(activity, activity.getClass());
            response.setAction(ACTION_RESPONSE);
            response.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            response.putExtra(EXTRA_ERR_CODE, 0);
            response.putExtra(EXTRA_ERR_MSG, "");
            response.putExtra(EXTRA_TRANSACTION, request.a);
            activity.startActivity(response);
            return true;
        }

        @Override
        public boolean a(Activity activity, j request, com.sina.weibo.sdk.a.a_2 authInfo, String token,
                com.sina.weibo.sdk.a.c listener) {
            if (TextUtils.isEmpty(token) && listener != null) {
                listener.a(com.sina.weibo.sdk.a.a.a_2.localToken());
            }
            return a(activity, request);
        }

        @Override
        public boolean a(Intent intent, f handler) {
            if (intent == null || handler == null || !ACTION_RESPONSE.equals(intent.getAction())) {
                return false;
            }
            c response = new c();
            response.b = intent.getIntExtra(EXTRA_ERR_CODE, 2);
            response.c = intent.getStringExtra(EXTRA_ERR_MSG);
            handler.a(response);
            return true;
        }
    }
}
