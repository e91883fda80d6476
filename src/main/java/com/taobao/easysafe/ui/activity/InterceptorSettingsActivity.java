/*
 * Shows the call interception settings screen: a toolbar, two entries that open the list manager
 * for the blacklist or whitelist, and a row that opens a dialog for choosing the interception
 * mode. The mode is an int from 0 to 3 kept under "intercept_mode" in the "intercept_home"
 * preferences. showCurrentMode reads it into the mode field and shows its label from modeNames.
 * showModeDialog seeds mode before handing this activity to the select and confirm listeners.
 * initData uses the injected views, so it depends on initView having injected them first.
 */
package com.taobao.easysafe.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.util.LogUtils;
import com.taobao.easysafe.util.PreferenceUtils;

public class InterceptorSettingsActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Mode last read from preferences, used as an index into modeNames, so valid values are 0 to
     * 3.
     */
    int mode;
    /**
     * Labels for modes 0 to 3 in that order; the dialog offers them as its choices and
     * showCurrentMode picks one by index.
     */
    static public String[] modeNames = {"全部接受", "全部拦截", "只接受白名单","只拦截黑名单"};

    @InjectView(R.id.toolbar)
    Toolbar mTitlebar;
    @InjectView(R.id.schedulesetting_blacklist_tv)
    TextView mBlackList;
    @InjectView(R.id.schedulesetting_whitelist_tv)
    TextView mWhiteList;
    @InjectView(R.id.schedulesetting_intercept_item)
    ViewGroup mBtnInterceptRules;
    @InjectView(R.id.cur_mode)
    TextView mCurMode;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_interceptor_setting;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        mTitlebar.setTitle(R.string.interceptor_setting);
        mTitlebar.setBackgroundColor(getResources().getColor(R.color.primary));
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.md_white_1000));
        mTitlebar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(mTitlebar);
        // The listener receives this activity, so closing the screen is left to it.
        mTitlebar.setNavigationOnClickListener(new InterceptorSettingsCloseListener(this));
        setupToolbar(mTitlebar);
    }

    @Override
    protected void initData() {
        mBlackList.setOnClickListener(this);
        mWhiteList.setOnClickListener(this);
        showCurrentMode();
        mBtnInterceptRules.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.schedulesetting_blacklist_tv:
                // Type 1 opens the manager as the blacklist and 2 as the whitelist;
                // ListManagerActivity reads this value and rejects 0.
                openListManager(ListManagerActivity.class, 1);
                break;
            case R.id.schedulesetting_whitelist_tv:
                openListManager(ListManagerActivity.class, 2);
                break;
            case R.id.schedulesetting_intercept_item:
                showModeDialog();
            default:
                break;
        }
    }

    private void openListManager(Class<? extends Activity> clazz, int type) {
        Intent intent = new Intent(this, clazz);
        // The key "Type" must match the one ListManagerActivity reads with getIntExtra.
        intent.putExtra("Type",type);
        startActivity(intent);
        // Called right after startActivity so that these enter and exit animations replace the
        // default ones for this transition.
        overridePendingTransition(R.anim.open_next_right_in, R.anim.open_next_left_out);
    }

    private void showCurrentMode(){
        // Reads 0 when nothing is stored yet.
        mode = PreferenceUtils.getInt(this, "intercept_home", "intercept_mode", 0);
        LogUtils.log(this, "type=" + mode);
        switch (mode) {
            case 0:
                // Writes 0 back so that the default becomes a stored value. A stored value outside
                // 0 to 3 matches no case and leaves the label text unchanged.
                PreferenceUtils.putInt(this, "intercept_home", "intercept_mode", 0);
                mCurMode.setText(InterceptorSettingsActivity.modeNames[0]);
                break;
            case 1:
                mCurMode.setText(InterceptorSettingsActivity.modeNames[1]);
                break;
            case 2:
                mCurMode.setText(InterceptorSettingsActivity.modeNames[2]);
                break;
            case 3:
                mCurMode.setText(InterceptorSettingsActivity.modeNames[3]);
                break;

        }
    }
    private void showModeDialog(){
        // The stored mode, defaulting to 0, preselects the matching item in the dialog.
        int type = PreferenceUtils.getInt(this, "intercept_home", "intercept_mode", 0);
        // Confirming without a pick keeps the preselected mode, not one picked in a cancelled dialog.
        mode = type;
        DialogInterface.OnClickListener listener = new InterceptorModeSelectListener(this);
        DialogInterface.OnClickListener confirmListener = new InterceptorModeConfirmListener(this);
        showSingleChoiceDialog("选择拦截规则", modeNames, type, listener, "确定", confirmListener);
    }
}
