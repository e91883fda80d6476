/*
 * Runs the four-page first-use guide in full screen. initData inflates one page per entry of
 * GUIDE_TEXTS and gives only the last page a GuideStartClickListener. The pages are handed to a
 * GuidePagerAdapter shown through the pager and circle indicator. The indicator passes page events
 * here: onPageScrolled keeps currentPage at the page at the left edge of the scroll, and
 * onPageSelected uses it to fade the container background between neighbouring BG_COLORS entries.
 */
package com.taobao.easysafe.ui.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;
import com.taobao.easysafe.ui.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * app第一次使用引导页.
 * <p/>
 * {@link ViewPager} 用于左右手势滑动切换引导页.
 * {@link CirclePageIndicator} 用于截定指示并控制ViewPager.
 */
public class UserGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /*
    * ViewPager用于滑动切换引导页
    */
    @InjectView(R.id.guide_vp)
    ViewPager mViewPager;

    /*
     * 用于指示滑动到几项条目
     */
    @InjectView(R.id.guide_indicator)
    CirclePageIndicator mIndicator;


    /**
     * Container whose backgroundColor property onPageSelected animates.
     */
    @InjectView(R.id.guide_container)
    ViewGroup mGuideContainer;

    /*
     * 维护当前视图要显示条目的Id
     */
    private int currentPage = 0;

    /**
     * One background colour per guide page, indexed by page position in the same way as
     * GUIDE_TEXTS.
     */
    private static final int[] BG_COLORS = new int[]{0xFF52D3FF, 0xFF394D94, 0xFFFF8684, 0xFFFF6600};
    /**
     * Four texts, one per page; the loop bound of 4 in initData matches this length.
     */
    private static final String[] GUIDE_TEXTS = new String[]{"这是一款安全应用\n它的理念是\n\"安全很简单\"",
            "它是国内首款全面遵循Google最新设计规范\nMaterial Design\n的安全类app\n每一个尺寸都精雕细琢", "只为给你极致体验", "轻触马上使用:)"};


    /**
     * ViewPager视图切换，背景色渐变
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        ObjectAnimator anim;
        // If the selected page equals currentPage the user moved back, so the fade runs from the
        // next colour to this one; otherwise it runs forward. Example: swiping from page 1 back to
        // 0 sets currentPage to 0, so selecting 0 fades BG_COLORS[1] to BG_COLORS[0]. Swiping from
        // 0 to 1 leaves currentPage at 0, so it fades BG_COLORS[0] to BG_COLORS[1].
        if (currentPage == position) {
            anim = ObjectAnimator.ofInt(mGuideContainer, "backgroundColor", BG_COLORS[currentPage + 1], BG_COLORS[currentPage]);
        } else {
            anim = ObjectAnimator.ofInt(mGuideContainer, "backgroundColor", BG_COLORS[currentPage], BG_COLORS[currentPage + 1]);
        }
        // ArgbEvaluator blends each colour channel separately; plain int interpolation of the
        // packed values would pass through unrelated colours.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setDuration(900L);
        anim.start();
    }

    /*
    * 记录当前滑动所在的页.
    *
    * @param position
    * @param positionOffset
    * @param positionOffsetPixels
    */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left edge, so during a forward swipe it still holds the page
        // being left.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 启动前事件,
     */
    @Override
    public void preInit() {
        // 设置全屏模式
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Both branches set the fullscreen window flag; on API 16 and later the status bar is
            // also hidden through the decor view's system UI flags.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_guide;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
    }

    @Override
    protected void initData() {
        List<View> views = new ArrayList<View>();
        for (int i = 0; i < 4; i++) {
            // Inflated with a null parent, so each page gets no layout params from a container at
            // this point.
            View view = LayoutInflater.from(this).inflate(R.layout.guide_item_frgment, null);
            final TextView textView = (TextView) view.findViewById(R.id.tv_guide);
            textView.setText(GUIDE_TEXTS[i]);

            if (i == 3) { //最后一页点击启动
                view.setOnClickListener(new GuideStartClickListener(this));
            }
            views.add(view);
        }
        mViewPager.setAdapter(new GuidePagerAdapter(this, views));
        // The indicator is given the pager first; page events then reach this activity through the
        // indicator's listener.
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOnPageChangeListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touch events unconsumed at the activity level; page clicks are
        // handled by the page views.
        return false;
    }
}
