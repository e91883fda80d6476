/*
 * Runs a full-screen color test. The window is made full-screen in preInit, and each touch-down
 * paints the container with the next color from a fixed table. The fifth touch closes the activity
 * with a fade.
 */
package com.taobao.easysafe.ui.activity;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;

/**
 * 检测屏幕像素点是否正常
 */
public class ScreenTestActivity extends BaseActivity {
	
	private static final int[] BACKGROUND_COLORS = {
		R.color.screen_test_red, R.color.screen_test_green, R.color.screen_test_blue,
		R.color.oringe, R.color.yellow};
	
	/**
	 * Incremented before it is used as an index, so tap 1 shows entry 1 and tap 4 shows entry 4,
	 * the last of the five entries.
	 */
	private int mClickCount = 0;
	
	@InjectView(R.id.container) ViewGroup mContainer;

	
	@Override
	public void preInit() {
		if(Build.VERSION.SDK_INT < 16) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}else {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// From API 16 the fullscreen system UI flag is set on the decor view in addition to
			// the window flag.
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_screen_test;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);
	}

	@Override
	protected void initData() {
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mClickCount ++;
				// On tap 5 the count is 5, which would step past the five-entry table, so the
				// activity finishes instead of indexing.
				if(mClickCount > 4) {
					finish();
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}else {
					mContainer.setBackgroundColor(getResources().getColor(BACKGROUND_COLORS[mClickCount]));
				}
				
				return true;
		}
		
		return super.onTouchEvent(event);
	}

}
