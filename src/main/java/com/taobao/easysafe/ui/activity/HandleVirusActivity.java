/*
 * Lists the detected harmful packages and lets the user uninstall them one at a time. initData
 * uses the "flag" extra to choose between a safe prompt and the list. A list click remembers the
 * package and row and starts the uninstall through AppActions. When an activity result arrives,
 * the remembered package is checked against the package manager and its row is dropped if the
 * package is gone, switching to the safe prompt once the list is empty. The remembered package and
 * row are kept in the instance state across recreation.
 */
package com.taobao.easysafe.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.app.MyApplication;
import com.taobao.easysafe.component.apps.AppActions;
import com.taobao.easysafe.model.PackageItem;

import java.util.List;

public class HandleVirusActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	@InjectView(R.id.titlebar)
	Toolbar mTitlebar;

	@InjectView(R.id.virus_list)
	ListView mListView;

	@InjectView(R.id.safe_prompt)
	TextView mSafePrompt;

	private VirusListAdapter virusAdapter;
	private String packageName;
	private int selectedPosition;

	// Drops the selected entry once its package is no longer installed.
	private void removeRowIfUninstalled() {

		try {
			// getPackageInfo throws NameNotFoundException only when the package is absent, so a
			// cancelled uninstall leaves the row in place.
			getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			virusAdapter.removeItem(selectedPosition);
			// Emptying the list leaves the same state as a clean start: prompt shown, list hidden.
			if (virusAdapter.getCount() == 0) {
				mSafePrompt.setVisibility(View.VISIBLE);
				mListView.setVisibility(View.GONE);
			}
			e.printStackTrace();
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_handle_virus;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);

		mTitlebar.setTitle(R.string.virus_scanner);
		mTitlebar.setBackgroundColor(getResources()
				.getColor(R.color.primary));
		mTitlebar.setTitleTextColor(getResources().getColor(
				R.color.primary_text_color));
		mTitlebar.setNavigationIcon(R.drawable.ic_action_back);
		setSupportActionBar(mTitlebar);

		mTitlebar.setNavigationOnClickListener(new HandleVirusBackListener(this));

		setupToolbar(mTitlebar);
	}

	@Override
	protected void initData() {
		// A missing extra counts as clean, so the list and adapter are set up only when the caller
		// passes false; otherwise the adapter stays null.
		boolean isClean = getIntent().getBooleanExtra("flag", true);

		if (isClean) {
			mSafePrompt.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		} else {
			mSafePrompt.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			List<PackageItem> virusList = ((MyApplication) getApplication())
					.getPackageItems();
			virusAdapter = new VirusListAdapter(this, virusList, this);
			mListView.setAdapter(virusAdapter);
			mListView.setOnItemClickListener(this);
		}

	}

	// The selected row outlives a recreation while the uninstall prompt shows.
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("packageName", packageName);
		outState.putInt("selectedPosition", selectedPosition);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		packageName = savedInstanceState.getString("packageName");
		selectedPosition = savedInstanceState.getInt("selectedPosition");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request and result codes are ignored; any returning result rechecks the remembered
		// package.
		removeRowIfUninstalled();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PackageItem item = (PackageItem) virusAdapter.getItem(position);
		packageName = item.getPackName();
		// Kept for the result callback, and saved with the instance state. The adapter must not
		// change between the click and the result, or a different row is removed.
		selectedPosition = position;

		AppActions.uninstallApp(packageName, this);
	}
}
