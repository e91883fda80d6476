package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseActivity;

public class CleanFinishActivity extends BaseActivity {
	private boolean animationStarted = false;

	@InjectView(R.id.id_toolbar)
	Toolbar mTitlebar;
	@InjectView(R.id.container)
	LinearLayout container;
	@InjectView(R.id.iv_anim)
	ImageView iv_anim;
	@InjectView(R.id.tv_anim)
	TextView tv_anim;
	@InjectView(R.id.btn_finish)
	Button btn_finish;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_clean_finish;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);

		mTitlebar.setTitle("清理完成");
		// 0xffffff has a zero alpha byte, so the toolbar background is fully transparent.
		mTitlebar.setBackgroundColor(0xffffff);
		mTitlebar.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
		mTitlebar.setNavigationIcon(R.drawable.toolbar_back);
		setSupportActionBar(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new CleanFinishBackListener(this));
		setupToolbar(mTitlebar);

		ViewHelper.setAlpha(tv_anim, 0f);
		ViewHelper.setAlpha(btn_finish, 0f);
	}

	@Override
	protected void initData() {
		btn_finish.setOnClickListener(new CleanFinishExitListener(this));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The guard starts the sequence once. hasFocus is not checked, so the first focus change
		// of either kind starts it.
		if (!animationStarted) {
			animationStarted = true;

			iv_anim.setVisibility(View.VISIBLE);

			AnimatorSet set = new AnimatorSet();
			// Both color values have alpha 0xff, so the container stays opaque throughout.
			ValueAnimator containerAnim = ObjectAnimator.ofInt(container, "backgroundColor", new int[] { 0xffe34334, 0xff3261b4 }).setDuration(5000L);
			containerAnim.setEvaluator(new ArgbEvaluator());
			ObjectAnimator yAnim = ObjectAnimator.ofFloat(iv_anim, "y", new float[] { 0f }).setDuration(1000L);
			ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(iv_anim, "alpha", new float[] { 0f }).setDuration(1000L);
			ObjectAnimator textAlpha = ObjectAnimator.ofFloat(tv_anim, "alpha", new float[] { 1f }).setDuration(700L);
			ObjectAnimator textRotation = ObjectAnimator.ofFloat(tv_anim, "rotationY", new float[] { 360f }).setDuration(800L);
			ObjectAnimator buttonAlpha = ObjectAnimator.ofFloat(btn_finish, "alpha", new float[] { 1f }).setDuration(1000L);

			set.play(containerAnim).with(yAnim);
			set.play(yAnim).with(alphaAnim);
			set.play(alphaAnim).before(textAlpha);
			set.play(textAlpha).with(textRotation);
			set.play(textRotation).with(buttonAlpha);

			set.start();
		}
	}
}
