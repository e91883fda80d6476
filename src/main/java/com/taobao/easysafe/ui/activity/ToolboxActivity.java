/*
 * Shows the toolbox screen: a styled toolbar with a back arrow above a single TreasureFragment in
 * the fragment container. initView binds and configures the toolbar, and initData adds the
 * fragment only when the container is still empty.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.ui.fragment.TreasureFragment;

/**
 * 百宝箱Activity，内嵌一个Fragment，详见{@link TreasureFragment}.
 */
public class ToolboxActivity extends BaseActivity {

    /*
    * 包含布局中Toolbar实例
    */
    @InjectView(R.id.title_bar)
    Toolbar mTitlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toolbox;
    }

    @Override
    protected void initView() {
        //IoC注解框架
        ButterKnife.inject(this);

        // Relies on ButterKnife.inject above having filled mTitlebar; the field is null before
        // that call.
        mTitlebar.setTitle("百宝箱");

        mTitlebar.setBackgroundColor(getResources().getColor(R.color.theme_material_color_400));
        mTitlebar.setTitleTextColor(getResources().getColor(R.color.theme_material_text_color_white));
        mTitlebar.setNavigationIcon(R.drawable.ic_action_back);


        setSupportActionBar(mTitlebar);

        // The back arrow goes to ToolboxBackListener, which receives this activity.
        mTitlebar.setNavigationOnClickListener(new ToolboxBackListener(this));

        setupToolbar(mTitlebar);
    }


    @Override
    protected void initData() {
        //$ support 4.x use to add fragment
        FragmentManager fragmentManager = getSupportFragmentManager();

        // After a configuration change the fragment manager restores the earlier fragment, so
        // looking it up first keeps a second copy from being added.
        TreasureFragment treasureFragment = (TreasureFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        if (treasureFragment == null) {
            //创建百宝箱fragment
            treasureFragment = new TreasureFragment();

            //将fragment添加到容器中
            fragmentManager.beginTransaction().replace(R.id.fragment_container, treasureFragment).commit();
        }
    }
}
