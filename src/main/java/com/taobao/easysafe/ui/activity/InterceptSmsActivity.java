/*
 * Shows the list of intercepted SMS messages and opens a message's text in a dialog. Records come
 * from the intercept-SMS table through a BwlistDbHelper obtained lazily from ORMLite's
 * OpenHelperManager. initData starts InterceptSmsLoadTask, and the helper is released in onDestroy
 * only if it was obtained.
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
import com.taobao.easysafe.component.intercept.InterceptSMSEntity;
import com.taobao.easysafe.ui.adapter.InterceptSmsAdapter;

import java.util.List;

public class InterceptSmsActivity extends BaseActivity {
    @InjectView(R.id.titlebar)
    Toolbar mTitlebar;
    @InjectView(R.id.phone_list)
    ListView mListView;
    private BwlistDbHelper dbHelper;
    InterceptSmsAdapter adapter;

    void showSmsDetail(int pos) {
        // pos must index the adapter's current data, and the cast assumes every item is an
        // InterceptSMSEntity.
        InterceptSMSEntity entity = (InterceptSMSEntity) adapter
                .getItem(pos);
        showSingleButtonDialog("短信详情", entity.getContent(), "看完了", new InterceptSmsCancelListener(this));

    }

    final List<InterceptSMSEntity> loadInterceptedSms() {
        // queryForAll reads the whole table at once; no paging or order is applied here.
        List<InterceptSMSEntity> list = getDbHelper()
                .getInterceptSmsDao().queryForAll();
        return list;
    }

    private BwlistDbHelper getDbHelper() {
        // The helper is obtained at most once per instance, so one getHelper call pairs with the
        // one releaseHelper in onDestroy under OpenHelperManager's reference counting.
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(this, BwlistDbHelper.class);
        }
        return dbHelper;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_intercept_sms;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);

        mTitlebar.setTitle("已拦截短信");
        mTitlebar.setBackgroundColor(getResources().getColor(R.color.primary));
        mTitlebar.setTitleTextColor(getResources().getColor(
                R.color.primary_text_color));
        mTitlebar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(mTitlebar);

        mTitlebar.setNavigationOnClickListener(new InterceptSmsCloseListener(
                this));

        setupToolbar(mTitlebar);
    }

    @Override
    protected void initData() {
        new InterceptSmsLoadTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after release stops a second call from releasing again.
        if(dbHelper != null) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }

}
