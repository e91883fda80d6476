/*
 * Drives a Weibo text share for one Activity. register must run first: it builds the share API and
 * the auth handler and starts authorization at once, using shareType 1 when shareApi.a() returned
 * true and 2 otherwise. ShareAuthListener records the outcome in authDone and sessionValid and
 * calls shareWhenReady, which sends only when both are true. The Activity must forward
 * onActivityResult and handleIntent here so the SDK can finish auth and deliver the share
 * response.
 */
package com.taobao.easysafe.component.share.weibo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.i;
import com.sina.weibo.sdk.api.share.g;
import com.sina.weibo.sdk.api.share.j;
import com.sina.weibo.sdk.api.share.p;
import com.taobao.easysafe.app.AppEnv;

/**
 * 微博分享控制器 
 *  
 */
public class WeiboShareController implements com.sina.weibo.sdk.api.share.f {

    private static final String APP_KEY_WEIBO = "YOUR_WEIBO_APP_KEY";

    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    // support
    // email,direct_messages_read,direct_messages_write,
    // friendships_groups_read,friendships_groups_write,
    // statuses_to_me_read,follow_app_official_microblog,invitation_write
    private static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

    private com.sina.weibo.sdk.a.a_2 ssoAuthInfo;

    /** SSO Handler **/
    private com.sina.weibo.sdk.a.a.a_2 ssoHandler;

    g shareApi;
    /**
     * Set by register; SaveTokenAuthListener uses its application context to store the token.
     */
    Activity activity;

    private boolean ssoSupported;
    /**
     * Package-visible flags written by ShareAuthListener; both start false, so shareWhenReady
     * sends nothing until auth reports a valid session.
     */
    boolean authDone;
    boolean sessionValid;

    private ShareTextProvider textProvider;

    /** 分享方式: sso或者web */
    private int shareType;

    public WeiboShareController(ShareTextProvider textProvider) {
        this.textProvider = textProvider;
    }

    private void authorize() {

        // shareType is set before the listener is handed over because sendWeiboShare branches on
        // it after auth; it is 0 before register, and with 0 sendWeiboShare sends nothing.
        if (ssoSupported) {
            shareType = 1;
            ssoHandler.a(new ShareAuthListener(this));
        } else {
            shareType = 2;
            ssoHandler.b(new ShareAuthListener(this));
        }
    }

    private void sendWeiboShare() {

        i textObject = new i();
        textObject.a = buildShareText();

        j weiboMultiMessage = new j();

        weiboMultiMessage.a = String.valueOf(System
                .currentTimeMillis());
        weiboMultiMessage.c = textObject;

        boolean success = false;
        if (shareType == 1) {
            success = shareApi.a(activity, weiboMultiMessage);
        } else if (shareType == 2) {
            // The web route passes a new auth info and the stored access token, which is an empty
            // string when nothing has been saved; SaveTokenAuthListener stores the token this path
            // returns.
            com.sina.weibo.sdk.a.a_2 authInfo = new com.sina.weibo.sdk.a.a_2(activity, APP_KEY_WEIBO, REDIRECT_URL, SCOPE);
            com.sina.weibo.sdk.a.b_2 token = WeiboTokenStore.loadToken(AppEnv.getContext());
            String accessToken = "";
            if (token != null) {
                accessToken = token.c();
            }
            success = shareApi.a(activity, weiboMultiMessage, authInfo, accessToken,
                    new SaveTokenAuthListener(this));
        }
        Log.d("SHARE", "微博分享结果:" + success);
    }

    private TextObject buildShareText() {
        TextObject mTextObject = new TextObject();
        // The text comes from the provider at send time, so it can change between register and the
        // actual share.
        mTextObject.g = textProvider.getText();
        return mTextObject;
    }

    /**
     * 微博已准备好了，可以分享了
     */
    public void shareWhenReady() {
        if (authDone && sessionValid) {
            // try share after sso auth done
            sendWeiboShare();
        }
    }

    /**
     * 当需要sso authroize时，在activity的onactivityresult方法来处理分享结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.a(requestCode, resultCode, data);
        }
    }
    
    public void register(Activity activity) {
        this.activity = activity;

        // 创建微博 SDK 接口实例
        shareApi = p.a(this.activity, APP_KEY_WEIBO);
        // Read once here; authorize uses it to choose the route.
        ssoSupported = shareApi.a();

        // 创建微博实例
        ssoAuthInfo = new com.sina.weibo.sdk.a.a_2(this.activity, APP_KEY_WEIBO, REDIRECT_URL, SCOPE);
        ssoHandler = new com.sina.weibo.sdk.a.a.a_2(this.activity, ssoAuthInfo);
        // perform SSO auth
        authorize();
    }

    public void handleIntent(Intent intent) {
        // 接收微客户端博请求的数据
        shareApi.a(intent, this);
    }

    /**
     * 验证分享结果
     */
    @Override
    public void a(com.sina.weibo.sdk.api.share.c response) {

        // Only logs: codes 0, 1 and 2 are logged with response.c under the labels shown, other
        // codes are ignored, and no state changes.
        switch (response.b) {

            case 0:
                Log.e("SHARE", "error_ok," + response.c);
                break;
            case 1:
                Log.e("SHARE", "error_cancel," + response.c);
                break;
            case 2:
                Log.e("SHARE", "error_fail," + response.c);

                break;
            default:
                break;
        }

    }

    public boolean isSessionValid() {
        return sessionValid;
    }

}
