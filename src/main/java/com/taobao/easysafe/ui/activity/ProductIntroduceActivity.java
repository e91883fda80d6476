/*
 * Shows a fixed help page inside a WebView, with a toolbar whose back button is handled by
 * ProductIntroduceBackListener. initView binds the views and sets up the toolbar. initData then
 * loads the page from the app's bundled assets.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;

public class ProductIntroduceActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar mTitlebar;
    @InjectView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_introduce;
    }

    @Override
    protected void initView() {
        // Binding must come before the toolbar setup below, which reads mTitlebar.
        ButterKnife.inject(this);
        mTitlebar.setTitle("使用指南");
        mTitlebar.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
        mTitlebar.setNavigationIcon(R.drawable.toolbar_back);
        setSupportActionBar(mTitlebar);
        mTitlebar.setNavigationOnClickListener(new ProductIntroduceBackListener(this));
        setupToolbar(mTitlebar);
    }

    @Override
    protected void initData() {
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.loadUrl("file:///android_asset/introduce.html");
    }
}
