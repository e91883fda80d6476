/*
 * Shows the splash screen with a short animation and makes sure the virus and phone-location
 * databases exist in the app's files directory. initData checks both files. If both are present it
 * posts a delayed message to SplashHandler; otherwise it starts SplashInitTask, given this
 * activity, on a new thread. A file counts as present only when it exists and is non-empty, so a
 * failed copy is deleted to be retried on the next launch. onDestroy clears pending handler
 * messages so none is delivered after the screen is gone.
 */
package com.taobao.easysafe.ui.activity;

import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.util.DebugLog;
import com.taobao.easysafe.util.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Splash欢迎页面.
 */
public class SplashActivity extends BaseActivity {

    /*
     * 欢迎页面图片
     */
    private ImageView splashImage = null;

    /*
     * 处理延时消息的Handler
     */
    Handler handler = new SplashHandler(this);


    /*
     * 判断是否第一次进入；
     */
    final boolean isFirstIn() {
        // Defaults to true, so a device with no stored flag counts as a first launch.
        return PreferenceUtils.getBoolean(SplashActivity.this, "launch_home", "first_in", true);
    }


    /*
     * 判断病毒库和手机归属地数据库是否都已存在
     */
    private boolean hasDatabases() {
        // True only when both checks pass; one missing file is enough to send initData down the
        // background path.
        boolean bothExist = false;
        //两个数据库都已存在
        if (hasAntivirusDb() && hasAddressDb()) {
            bothExist = true;
        }
        return bothExist;
    }

    /*
     * 判断是否已经加载病毒库
     */
    final boolean hasAntivirusDb() {
        File file = new File(getFilesDir(), "antivirus.db");
        // An empty file counts as missing, the same as an absent one.
        return file.exists() && (file.length() > 0);
    }

    /*
     * 判断是否已经加载手机归属地数据库
     */
    final boolean hasAddressDb() {
        File file = new File(getFilesDir(), "address.db");
        return file.exists() && (file.length() > 0);
    }

    /*
     * 将assets中的病毒库，复制到本应用程序存储空间下
     */
    final void copyAntivirusDb() {
        File file = new File(getFilesDir(), "antivirus.db");

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            //定义输入输出流
            inputStream = getAssets().open("antivirus.db");
            // Opening FileOutputStream truncates any existing file, so a retry always starts from
            // an empty file.
            outputStream = new FileOutputStream(file);

            if (inputStream != null) {
                //每次读取的字节
                byte buf[] = new byte[1024];
                int len = 0;

                //每次读取的字节数不为空，循环写入
                while ((len = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                    outputStream.flush();
                }

                DebugLog.debug("SplashActivity", "病毒库加载成功...");
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is dropped, so the next start copies it again.
            file.delete();
            showToast("病毒库读取失败...");
        } finally {
            // The output stream is closed before the input; a failure while closing is only
            // printed, never rethrown.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 将手机归属地数据库字节码，复制到本应用程序存储空间下
     */
    final void copyAddressDb() {
        File file = new File(getFilesDir(), "address.db");

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            //定义输入输出流
            inputStream = getAssets().open("address.db");
            // Opening FileOutputStream truncates any existing file, so a retry always starts from
            // an empty file.
            outputStream = new FileOutputStream(file);

            if (inputStream != null) {
                //每次读取的字节
                byte buf[] = new byte[1024];
                int len = 0;

                //每次读取的字节数不为空，循环写入
                while ((len = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                    outputStream.flush();
                }

                DebugLog.info("SplashActivity", "手机归属地服务已经启动...");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // As in copyAntivirusDb, the partial file is removed so that hasAddressDb reports it
            // missing and the copy repeats on the next launch.
            file.delete();
            showToast("手机归属地数据库读取失败...");
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 启动前事件,
     */
    @Override
    public void preInit() {
        // 设置全屏模式
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Both branches set the fullscreen window flag; on API 16 and later the decor view is
            // also asked to hide the status bar through SYSTEM_UI_FLAG_FULLSCREEN.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 获得布局layout id,父类会进行setContentView的绑定.
     *
     * @return int id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 初始化界面控件对象
     */
    @Override
    protected void initView() {
        splashImage = (ImageView) findViewById(R.id.splash_iv);
    }

    /**
     * 初始化界面动画数据
     */
    @Override
    protected void initData() {
        //开启欢迎界面动画效果
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.splash_anim);
        // The 1000 ms animation ends before the 1500 ms delayed message below is delivered.
        anim.setDuration(1000L);
        splashImage.startAnimation(anim);

        //数据库已存在，延时发送消息
        if (hasDatabases()) {
            // Message 0 goes to SplashHandler after the delay.
            handler.sendEmptyMessageDelayed(0, 1500L);
        }
        //数据库不存在，在子线程中处理
        else {
            // Database work runs off the main thread, so the splash animation keeps running
            // meanwhile.
            new Thread(new SplashInitTask(this)).start();
        }
    }


    /**
     * 页面销毁.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so the delayed message cannot
        // arrive after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touch events unconsumed, so a tap on the splash screen triggers
        // nothing here.
        return false;
    }
}
