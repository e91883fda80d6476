/*
 * Cancels the login in progress when its view is clicked, by calling the activity's cancelLogin.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

/**
 * 点击事件监听.
 */
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelLogin();
    }
}
