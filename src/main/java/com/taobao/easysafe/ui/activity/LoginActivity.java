/*
 * Runs the login screen. When both fields are non-empty, login hashes the password with Md5Util
 * and passes the username and hash to a LoginTask built with this activity. The register button
 * opens RegisterActivity. cancelLogin ends the screen with RESULT_CANCELED, and the toolbar's
 * navigation clicks go to a LoginClickListener.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.util.Md5Util;

public  class LoginActivity extends BaseActivity implements View.OnClickListener{
    @InjectView(R.id.toolbar)
    Toolbar mTitlebar;
    @InjectView(R.id.but_login)
    Button but_login;
    @InjectView(R.id.but_register)
    Button but_register;
    @InjectView(R.id.et_username)
    EditText et_username;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.progress_wheel)
    ProgressWheel pw_wait;


	final void cancelLogin(){
		setResult(RESULT_CANCELED);
		finish();
	}

    private void login() {
        String username = et_username.getText().toString();
        String password = et_password.getText().toString();
        // Either field empty shows a toast and starts no task.
        if(TextUtils.isEmpty(username)||TextUtils.isEmpty(password)) {
            showToastRes(R.string.username_password_empty);
            return;
        }
        // Only the hash leaves this method; the plain password is not passed on.
        password = Md5Util.md5(password);
        LoginTask loginTask = new LoginTask(this);
        loginTask.execute(username, password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        // INVISIBLE hides the wheel but keeps its space in the layout, unlike GONE.
        pw_wait.setVisibility(View.INVISIBLE);
        but_login.setOnClickListener(this);
        but_register.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTitlebar.setTitle(R.string.login_title);
        // An alpha byte of 00 makes the toolbar background fully transparent.
        mTitlebar.setBackgroundColor(0x00FFFFFF);
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.md_white_1000));
        mTitlebar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(mTitlebar);
        mTitlebar.setNavigationOnClickListener(new LoginClickListener(this));
        setupToolbar(mTitlebar);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.but_login:
                login();
                break;
            case R.id.but_register:
                openActivity(RegisterActivity.class);
                break;
        }

    }
}
