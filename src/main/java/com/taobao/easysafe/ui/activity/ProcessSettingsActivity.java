/*
 * A settings screen for the process cleaner, kept in the private "process_settings" preferences
 * file. initView binds the views and sets up the toolbar. initData then loads the stored
 * "lock_clean" flag into the switch, and after that attaches the listeners that react to changes.
 * savePreference writes a single boolean under any key, and it is reached from those listeners.
 */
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
        // apply queues the write in the background instead of blocking like commit. A read made
        // right after this call through the same SharedPreferences still sees the new value.
        editor.apply();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_process_settings;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        mTitlebar.setTitle(R.string.set);
        mTitlebar.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
        mTitlebar.setNavigationIcon(R.drawable.toolbar_back);
        setSupportActionBar(mTitlebar);
        mTitlebar.setNavigationOnClickListener(new ProcessSettingsBackListener(this));
        setupToolbar(mTitlebar);
    }

    @Override
    protected void initData() {
        SharedPreferences spf = getSharedPreferences("process_settings", MODE_PRIVATE);
        // The value defaults to false when it has never been saved, so the switch starts unchecked
        // on first use.
        boolean isLocked = spf.getBoolean("lock_clean", false);
        mSwitchCompat.setChecked(isLocked);
        ll_desktop_widgets.setOnClickListener(new ProcessSettingsWidgetGuideListener(this));
        // The check listener is attached only after setChecked, so loading the saved state does
        // not fire the listener or save the same value again.
        mSwitchCompat.setOnCheckedChangeListener(new ProcessLockCheckListener(this));
    }
}
