/*
 * Auth callback for the web share path: when called with a Bundle it builds a token from that
 * bundle and stores it through WeiboTokenStore using the controller's application context; the
 * other two callbacks do nothing.
 */
package com.taobao.easysafe.component.share.weibo;

import android.os.Bundle;

class SaveTokenAuthListener implements com.sina.weibo.sdk.a.c {

    final WeiboShareController owner;

    SaveTokenAuthListener(WeiboShareController weiboShareController) {
        this.owner = weiboShareController;
    }

    @Override
    public void a(Bundle values) {
        com.sina.weibo.sdk.a.b_2 token = com.sina.weibo.sdk.a.b_2.a(values);
        WeiboTokenStore.saveToken(
                owner.activity.getApplicationContext(), token);
    }

    @Override
    public void a() {
    }

    @Override
    public void a(com.sina.weibo.sdk.b.c e) {
    }

}
