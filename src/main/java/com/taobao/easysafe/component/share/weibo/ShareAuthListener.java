package com.taobao.easysafe.component.share.weibo;

import android.os.Bundle;
import android.util.Log;

/**
 * 要分享微博，必须先进行sso（web）认证
 * 
 */
class ShareAuthListener implements com.sina.weibo.sdk.a.c {

    /**
     * Every callback marks auth as done; only the success callback can set sessionValid, taken
     * from the returned token.
     */
    final WeiboShareController owner;

    ShareAuthListener(WeiboShareController weiboShareController) {
        this.owner = weiboShareController;
    }

    @Override
    public void a(Bundle values) {

        com.sina.weibo.sdk.a.b_2 token = com.sina.weibo.sdk.a.b_2.a(values);
        this.owner.authDone = true;
        // Both flags are set before calling shareWhenReady, which checks them.
        this.owner.sessionValid = token.a();

        // try share after sso auth done
        if (this.owner.sessionValid) {
            this.owner.shareWhenReady();
        }

        if (token.a()) {
            Log.d("SHARE", "微博session有效");
        } else {
            // "code" is read only for logging and defaults to "" when absent.
            String code = values.getString("code", "");
            Log.d("SHARE", "微博session无效，code = " + code);
        }
    }

    @Override
    public void a() {
        this.owner.authDone = true;
        this.owner.sessionValid = false;
    }

    @Override
    public void a(com.sina.weibo.sdk.b.c e) {
        this.owner.authDone = true;
        this.owner.sessionValid = false;
    }
}
