/*
 * Shows the location of a phone number as the user types it. initView binds the views, and
 * initData registers the activity as the search box's TextWatcher, styles the toolbar and creates
 * the PhoneLocator. After that, every text change queries the locator and writes the result into
 * tv_search.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.component.toolbox.PhoneLocator;

public class PhoneLocationActivity extends BaseActivity implements TextWatcher {

	@InjectView(R.id.et_search) EditText et_search;
	@InjectView(R.id.tv_search) TextView tv_search;
	@InjectView(R.id.tb_custom_toolbar)  Toolbar mTitlebar;
	
	private PhoneLocator locator = null;
		
	@Override
	protected int getLayoutId() {
		return R.layout.activity_phone_location;
	}

	@Override
	protected void initView() {
		et_search = (EditText) findViewById(R.id.et_search);
		tv_search = (TextView) findViewById(R.id.tv_search);
		// inject then assigns all three annotated fields, including mTitlebar, which the lookups
		// above leave null.
		ButterKnife.inject(this);
	}

	@Override
	protected void initData() {
		et_search.addTextChangedListener(this);
		mTitlebar.setTitle(R.string.titlebars_phone_location);
		mTitlebar.setBackgroundColor(getResources().getColor(R.color.block_primary_color));
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.block_window_background));
		mTitlebar.setNavigationIcon(R.drawable.ic_back_bg);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new PhoneLocationBackListener(this));
		setupToolbar(mTitlebar);
		// onTextChanged calls the locator, so it must exist before any text change reaches the
		// listener added above.
		locator = new PhoneLocator(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	/**
	 * Looks up the location of the entered number and shows it.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is queried on every change, not only the range given by start and
        // count.
        String searchResult = locator.queryLocation(s.toString());
        tv_search.setText(searchResult);
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
