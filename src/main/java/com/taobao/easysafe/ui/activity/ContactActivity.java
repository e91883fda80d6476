package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.component.intercept.ContactInfo;
import com.taobao.easysafe.model.InterceptList;
import com.taobao.easysafe.ui.adapter.ContactInfoAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ContactActivity extends BaseActivity implements View.OnClickListener {
	ContactInfoAdapter contactAdapter;

	@InjectView(R.id.id_toolbar)
	Toolbar mTitlebar;
	@InjectView(R.id.progressWheel)
	ProgressWheel mProgressWheel;
	@InjectView(R.id.listview)
	ListView mListView;
	@InjectView(R.id.btn_import)
	Button mBtnImport;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_contact;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);

		mTitlebar.setTitle("导入联系人");
		mTitlebar.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
		mTitlebar.setNavigationIcon(R.drawable.toolbar_back);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new ContactBackListener(this));
		setupToolbar(mTitlebar);

		mBtnImport.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		new ContactLoadTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_import) {
			// A null adapter means the contacts have not loaded yet, so the click only shows a
			// wait message.
			if (contactAdapter != null) {
				List<ContactInfo> result = contactAdapter.getCheckedContacts();
				// This is posted before the size check, so subscribers also receive an empty list.
				// Being sticky, it stays for subscribers that register after this activity
				// finishes.
				EventBus.getDefault().postSticky(new InterceptList(result));// 粘性订阅者，粘性事件

				if (result.size() == 0) {
					showToast("你还没有选中任何联系人哦:)");
				} else {
					// The screen closes only when at least one contact is checked.
					finish();
					overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
				}
			} else {
				showToast("耐心等待下哦，马上就要加载粗来了:)");
			}
		}
	}

}
