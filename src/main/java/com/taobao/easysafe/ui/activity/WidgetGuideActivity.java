/*
 * Shows the desktop widget guide screen, whose content comes from its layout. The code only binds
 * and styles the toolbar and sends its back arrow to WidgetGuideBackListener.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;

/**
 * 添加桌面小插件.
 */
public class WidgetGuideActivity extends BaseActivity {

    /*
     * toolbar实例
     */
    @InjectView(R.id.title_bar)
    Toolbar mTitlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_widget_guide;
    }

    @Override
    protected void initView() {

        // Must run before any use of mTitlebar, which stays null until injection.
        ButterKnife.inject(this); //ioc框架

        mTitlebar.setTitle("添加桌面小工具");
        mTitlebar.setBackgroundColor(getResources().getColor(R.color.theme_material_color_400));
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.theme_material_text_color_white));
        mTitlebar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(mTitlebar);
        // Set after setSupportActionBar, in the same order as in ToolboxActivity.
        mTitlebar.setNavigationOnClickListener(new WidgetGuideBackListener(this));
        setupToolbar(mTitlebar);

    }

    @Override
    protected void initData() {

    }
}
