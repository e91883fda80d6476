/*
 * Shows the list of intercepted calls. Records are read from the intercept-number table through a
 * BwlistDbHelper obtained lazily from ORMLite's OpenHelperManager, and initData starts the load
 * through InterceptNumLoadTask. The helper is released in onDestroy only if it was obtained.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.component.intercept.BwlistDbHelper;
import com.taobao.easysafe.component.intercept.InterceptNumEntity;
import com.taobao.easysafe.ui.adapter.InterceptNumAdapter;

import java.util.List;

public class InterceptPhoneActivity extends BaseActivity {
    @InjectView(R.id.titlebar)
    Toolbar mTitlebar;
    @InjectView(R.id.phone_list)
    ListView mListView;
    private BwlistDbHelper dbHelper;
    InterceptNumAdapter adapter;

    final List<InterceptNumEntity> loadInterceptedCalls() {
        // queryForAll reads the whole table at once; no paging or order is applied here.
        List<InterceptNumEntity> list = getDbHelper()
                .getInterceptNumDao().queryForAll();
        return list;
    }

    private BwlistDbHelper getDbHelper() {
        // The helper is requested at most once per instance, so this activity makes a single
        // getHelper call that the single releaseHelper in onDestroy balances in
        // OpenHelperManager's reference count.
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(this, BwlistDbHelper.class);
        }
        return dbHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intercept_phone;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);

        mTitlebar.setTitle("已拦截电话");
        mTitlebar.setBackgroundColor(getResources().getColor(R.color.primary));
        mTitlebar.setTitleTextColor(getResources().getColor(
                R.color.primary_text_color));
        mTitlebar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(mTitlebar);

        mTitlebar.setNavigationOnClickListener(new InterceptPhoneBackListener(
                this));

        setupToolbar(mTitlebar);
    }

    @Override
    protected void initData() {
        new InterceptNumLoadTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after release stops a repeated call from releasing twice.
        if(dbHelper != null) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }

}
