/*
 * Hosts the feedback screen: it sets up a toolbar with a back icon and places a single
 * FeedbackFragment into the feedback container.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.ui.fragment.FeedbackFragment;

public class FeedbackActivity extends BaseActivity {
    private FeedbackFragment feedbackFragment;
    @InjectView(R.id.titlebar)
    Toolbar mTitlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);

        mTitlebar.setTitle("意见反馈");
        mTitlebar.setBackgroundColor(getResources().getColor(R.color.primary));
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.primary_text_color));
        mTitlebar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(mTitlebar);

        mTitlebar.setNavigationOnClickListener(new FeedbackBackListener(this));
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // After a recreation the fragment manager has already restored the fragment, so looking it
        // up first stops a second copy from being added on top. A new one is created only when the
        // container is empty.
        feedbackFragment = (FeedbackFragment) fm.findFragmentById(R.id.feedback_container);
        if (feedbackFragment == null) {
            feedbackFragment = new FeedbackFragment();
            fm.beginTransaction().replace(R.id.feedback_container, feedbackFragment).commit();
        }
    }

}
