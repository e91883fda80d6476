/*
 * Home screen for call and SMS interception: it shows the blocked call and SMS counts and the
 * current intercept mode, and opens the blocked-call list, the blocked-SMS list and the settings.
 * initData reads the counts from InterceptManager, and they are read again whenever an EmptyModel
 * event arrives through EventBus. This activity is registered for sticky events between onStart
 * and onStop. The mode label is refreshed in each onStart, so a change made in the settings screen
 * shows on return. The entry animation runs once, the first time the window gains focus.
 */
package com.taobao.easysafe.ui.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.component.intercept.InterceptManager;
import com.taobao.easysafe.model.EmptyModel;
import com.taobao.easysafe.util.PreferenceUtils;

import de.greenrobot.event.EventBus;

public class InterceptActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.titlebar)
    Toolbar mTitlebar;
    @InjectView(R.id.container)
    LinearLayout mContainer;
    @InjectView(R.id.state)
    TextView mState;
    @InjectView(R.id.frame)
    FrameLayout mFrame;
    @InjectView(R.id.mode)
    TextView mInterceptMode;
    @InjectView(R.id.phone)
    TextView mInterceptPhone;
    @InjectView(R.id.sms)
    TextView mInterceptSMS;
    @InjectView(R.id.btn_intercept_phone)
    TextView mBtnInterceptPhone;
    @InjectView(R.id.btn_intercept_sms)
    TextView mBtnInterceptSms;
    @InjectView(R.id.show_notification)
    TextView mShowNotification;

    private boolean animationStarted;

    // Shows the stored intercept mode, falling back to the first one.
    private void showInterceptMode() {
        // Only -1 is remapped to the first name; any other value indexes
        // InterceptorSettingsActivity.modeNames directly, and 0 is passed as the default.
        int mode = PreferenceUtils.getInt(this, "intercept_home",
                "intercept_mode", 0);
        if (mode == -1) {
            mode = 0;
        }
        mInterceptMode.setText(InterceptorSettingsActivity.modeNames[mode]);
    }

    // Shows the MIUI SMS hint once.
    private void showMiuiHint() {
        boolean miui = PreferenceUtils.getBoolean(this, "miui_nofification",
                "key", false);
        if (!miui) {
            showSingleButtonDialog("提示",
                    "如果您使用的是小米手机，请去【短信】->【设置】->【高级设置】，取消勾选【系统短信优先】,否则将不能正常拦截短信",
                    "知道了", new MiuiHintOkListener(this));
            // The flag is written right after the dialog is shown rather than on dismissal, so the
            // hint appears once however the dialog is closed.
            PreferenceUtils.putBoolean(this, "miui_nofification",
                    "key", true);
        }
    }

    private void playEntryAnimation() {

        // All four properties share one animator, so the state text grows from nothing, fades in
        // and drops from 100 pixels above its place, all together over 500 ms.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX",
                0, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY",
                0, 1);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        PropertyValuesHolder transY = PropertyValuesHolder.ofFloat(
                "translationY", -100, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                mState, scaleX, scaleY, alpha, transY);
        animator.setDuration(500).addListener(new InterceptShowListener(this));

        animator.start();

    }

    final void playBackgroundAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofInt(mFrame,
                "backgroundColor", new int[]{0xff3261b4, 0xff13a158});
        // Without ArgbEvaluator, ofInt would interpolate the packed colour integers as plain
        // numbers and pass through unrelated colours; the evaluator blends each channel separately
        // over the 2000 ms.
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(2000);
        animator.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intercept;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);

        mTitlebar.setTitle(R.string.app_intercept_manage);
        mTitlebar.setBackgroundColor(0x00ffffff);
        mTitlebar.setTitleTextColor(getResources().getColor(
                R.color.primary_text_color));
        mTitlebar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(mTitlebar);

        mTitlebar.setNavigationOnClickListener(new InterceptBackListener(this));

        setupToolbar(mTitlebar);

        mBtnInterceptPhone.setOnClickListener(this);
        mBtnInterceptSms.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        int phones = InterceptManager.getBlockedCallCount(this);
        mInterceptPhone.setText("拦截电话:" + phones + "个");

        int sms = InterceptManager.getBlockedSmsCount(this);
        mInterceptSMS.setText("拦截短信:" + sms + "条");

        // Below API level 19 the notification view keeps its layout visibility; it is made visible
        // only from 19 up.
        if (Build.VERSION.SDK_INT >= 19) {
            mShowNotification.setVisibility(View.VISIBLE);
        }

        showMiuiHint();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_intercept_phone:
                openActivity(InterceptPhoneActivity.class);
                break;

            case R.id.btn_intercept_sms:
                openActivity(InterceptSmsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.intercept, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_intercet_settings) {
            openActivity(InterceptorSettingsActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * EventBus calls this on the main thread, so the views can be updated directly. Removing the
     * sticky event after handling stops it from being delivered again at the next registerSticky
     * in onStart.
     */
    public void onEventMainThread(EmptyModel emptyModel) {
        int phones = InterceptManager.getBlockedCallCount(this);
        mInterceptPhone.setText("拦截电话:" + phones + "个");

        int sms = InterceptManager.getBlockedSmsCount(this);
        mInterceptSMS.setText("拦截短信:" + sms + "条");
        EventBus.getDefault().removeStickyEvent(emptyModel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // registerSticky also delivers the last sticky EmptyModel at once, so changes posted while
        // this screen was stopped still refresh the counts.
        EventBus.getDefault().registerSticky(this);
        showInterceptMode();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The flag limits the animation to the first focus gain of this instance. Later focus
        // returns, such as after a dialog closes, do not replay it.
        if (hasFocus && !animationStarted) {
            animationStarted = true;
            playEntryAnimation();
        }
    }

}
