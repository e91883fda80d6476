/*
 * Registers a user account by sending a name, a hashed password and a chosen photo as a multipart
 * POST. Tapping the photo view calls pickPhoto, which opens the system picker. onActivityResult
 * keeps the returned Uri in mImageUri and shows a thumbnail. Tapping the register button runs
 * register, which checks the inputs one by one, stops at the first failure with a toast, and
 * otherwise calls uploadRegister. The server's reply goes to RegisterResponseHandler.
 */
package com.taobao.easysafe.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.ui.view.CircleImageView;
import com.taobao.easysafe.util.BitmapDecoder;
import com.taobao.easysafe.util.DebugLog;
import com.taobao.easysafe.util.Md5Util;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mTitlebar;
    @InjectView(R.id.but_register)
    Button but_register;
    @InjectView(R.id.et_username)
    EditText et_username;
    @InjectView(R.id.et_pwd)
    EditText et_pwd;
    @InjectView(R.id.et_pwd_confirm)
    EditText et_pwd_confirm;
    @InjectView(R.id.pw_waiting)
    ProgressWheel pw_wait;
    @InjectView(R.id.cv_register)
    CircleImageView iv_photo;
    /**
     * Stays null until a photo is picked. register refuses to go on while it is null, so a photo
     * is required before any field is checked.
     */
    private Uri mImageUri = null;

    private void register() {
        final String username = et_username.getText().toString();
        final String pwd = et_pwd.getText().toString();
        final String pwd_confirm = et_pwd_confirm.getText().toString();
        // The photo check comes before the text checks, so a user with empty fields and no photo
        // sees only the photo message.
        if (mImageUri == null) {
            showToastRes(R.string.upload_photo);
            return;
        }
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd_confirm)) {
            showToastRes(R.string.user_pwd_null);
        } else {
            if (pwd.equals(pwd_confirm)) {
                // The username length is counted in Java chars, so at most 10 UTF-16 units are
                // allowed. For example, an 11-letter name is rejected.
                if (username.length() > 10) {
                    showToastRes(R.string.username_too_long);
                } else {
                    // The password must be 6 to 15 word characters (letters, digits or underscore)
                    // with nothing else. For example, "abc12" fails for being 5 chars long,
                    // "abc_123" passes, and "abc-123" fails because of the hyphen.
                    if (pwd.matches("^\\w{6,15}$")) {
                        Map<String, String> params = new HashMap<>();
                        params.put("name", username);
                        // Only the MD5 of the password is sent, never the password text. The
                        // server therefore stores and compares the hash.
                        params.put("pwd", Md5Util.md5(pwd));
                        ContentResolver resolver = getContentResolver();
                        try {
                            // The progress wheel is shown before the upload starts. If the photo
                            // cannot be opened, the catch block hides it again, so it never stays
                            // visible after that failure.
                            pw_wait.setVisibility(View.VISIBLE);
                            // The photo is uploaded under the field name "photo", with the file
                            // named after the username, for example "alice.jpg".
                            uploadRegister("http://appserver.example/action/register", params, "photo", resolver.openInputStream(mImageUri), username + ".jpg", "utf-8");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            pw_wait.setVisibility(View.INVISIBLE);
                            showToastRes(R.string.photo_resolve_failed);
                        }
                    } else {
                        showToastRes(R.string.input_pwd_info);
                    }
                }
            } else {
                showToastRes(R.string.pwd_not_same);
            }
        }
    }

    // 以表单方式提交注册信息并上传头像
    public void uploadRegister(String url, Map<String, String> params,
                               String fieldName,
                               InputStream is,
                               String fileName,
                               String charset) {
        // If any required argument is null, the method returns without sending anything and
        // without telling the caller. register has already shown the progress wheel by then.
        if (url == null || params == null || fieldName == null || is == null || charset == null)
            return;
        AsyncHttpClient client = new AsyncHttpClient();
        // The client timeout is raised to 60 000 ms (one minute), which gives the photo upload
        // time to finish.
        client.setTimeout(60000);
        RequestParams httpParams = new RequestParams(params);
        // Adding the stream as a file part turns the form into a multipart request that also
        // carries the name and pwd text fields.
        httpParams.put(fieldName, is, fileName);
        client.post(url, httpParams, new RegisterResponseHandler(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        // The wheel starts hidden and is shown only once register actually begins an upload.
        pw_wait.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        but_register.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        mTitlebar.setTitle(R.string.register);
        mTitlebar.setBackgroundColor(16777215);
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
        mTitlebar.setNavigationIcon(R.drawable.toolbar_back);
        setSupportActionBar(mTitlebar);
        mTitlebar.setNavigationOnClickListener(new RegisterBackListener(this));
        setupToolbar(mTitlebar);
    }

    public void pickPhoto() {
        Intent it = new Intent(Intent.ACTION_PICK);
        it.setType("image/*");
        // Request code 0 is what onActivityResult checks to recognise this picker's result.
        startActivityForResult(it, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or an empty result leaves the earlier mImageUri unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            // The Uri is stored before the preview is decoded, so register will still try to
            // upload it even if the preview below fails to load.
            mImageUri = data.getData();
            DebugLog.info("RegisterActivity", "imageURI:" + mImageUri);
            ContentResolver resolver = this.getContentResolver();
            try {
                InputStream is = resolver.openInputStream(mImageUri);
                // The preview is decoded from a fresh stream on the Uri, passing 80 and 80 to
                // BitmapDecoder. register later opens its own stream on the same Uri for the
                // upload.
                iv_photo.setImageBitmap(BitmapDecoder.decodeStream(is, 80, 80));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_register:
                register();
                break;
            case R.id.cv_register:
                this.pickPhoto();
                break;
            default:
                break;
        }
    }
}
