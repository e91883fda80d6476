package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sina.weibo.sdk.component.view.AttentionComponentView;
import com.sina.weibo.sdk.component.view.e;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.AppEnv;
import com.taobao.easysafe.app.BaseActivity;

/**
 * About screen showing the app version and a follow component.
 */
public class AboutActivity extends BaseActivity {
	@InjectView(R.id.id_toolbar)
	Toolbar mTitlebar;
	@InjectView(R.id.tv_version)
	TextView mVersion;
	@InjectView(R.id.attention_view)
	AttentionComponentView mAttentionComponentView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	protected void initView() {
		// Must run before any injected field is used; until then they are null.
		ButterKnife.inject(this);

		mTitlebar.setTitle(R.string.aboutme);
		mTitlebar.setBackgroundColor(getResources().getColor(
				R.color.toolbar_background));
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
		mTitlebar.setNavigationIcon(R.drawable.toolbar_back);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new AboutCloseListener(this));
		setupToolbar(mTitlebar);
	}

	@Override
	protected void initData() {
		// A version name of "1.0" is shown as "版本:1.0".
		mVersion.setText("版本:" + AppEnv.getVersionName());

		e attentionParam = e.a("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_UID", null, null);
		mAttentionComponentView.setAttentionParam(attentionParam);
	}

}
