package com.taobao.easysafe.ui.activity;

import android.content.SharedPreferences;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;

public class ProcessSettingsActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar mTitlebar;
    @InjectView(R.id.cb_lock_clean)
    SwitchCompat mSwitchCompat;
    @InjectView(R.id.ll_desktop_widgets)
    LinearLayout ll_desktop_widgets;

    void savePreference(boolean value, String key) {
        SharedPreferences spf = getSharedPreferences("process_settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    @Override
    protected int getLayoutId() {
        return 2130903082;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        mTitlebar.setTitle(2131099786);
        mTitlebar.setBackgroundColor(getResources().getColor(2131492926));
        mTitlebar.setTitleTextColor(getResources().getColor(2131492974));
        mTitlebar.setNavigationIcon(2130837638);
        setSupportActionBar(mTitlebar);
        mTitlebar.setNavigationOnClickListener(new ProcessSettingsBackListener(this));
        setupToolbar(mTitlebar);
    }

    @Override
    protected void initData() {
        SharedPreferences spf = getSharedPreferences("process_settings", MODE_PRIVATE);
        boolean isLocked = spf.getBoolean("lock_clean", false);
        mSwitchCompat.setChecked(isLocked);
        ll_desktop_widgets.setOnClickListener(new ProcessSettingsWidgetGuideListener(this));
        mSwitchCompat.setOnCheckedChangeListener(new ProcessLockCheckListener(this));
    }
}
