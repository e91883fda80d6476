package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.b.a.ao;
import com.b.a.d;
import com.b.a.k;
import com.b.a.t;
import com.b.c.a_2;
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
		return 2130903067;
	}

	@Override
	protected void initView() {
		ButterKnife.inject(this);

		mTitlebar.setTitle("清理完成");
		// 0xffffff has a zero alpha byte, so the toolbar background is fully transparent.
		mTitlebar.setBackgroundColor(0xffffff);
		mTitlebar.setTitleTextColor(getResources().getColor(2131492974));
		mTitlebar.setNavigationIcon(2130837638);
		a(mTitlebar);
		mTitlebar.setNavigationOnClickListener(new CleanFinishBackListener(this));
		setupToolbar(mTitlebar);

		a_2.a(tv_anim, 0f);
		a_2.a(btn_finish, 0f);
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

			d set = new d();
			// Both color values have alpha 0xff, so the container stays opaque throughout.
			ao containerAnim = t.a(container, "backgroundColor", new int[] { 0xffe34334, 0xff3261b4 }).b(5000L);
			containerAnim.a(new k());
			t yAnim = t.a(iv_anim, "y", new float[] { 0f }).b(1000L);
			t alphaAnim = t.a(iv_anim, "alpha", new float[] { 0f }).b(1000L);
			t textAlpha = t.a(tv_anim, "alpha", new float[] { 1f }).b(700L);
			t textRotation = t.a(tv_anim, "rotationY", new float[] { 360f }).b(800L);
			t buttonAlpha = t.a(btn_finish, "alpha", new float[] { 1f }).b(1000L);

			set.a(containerAnim).a(yAnim);
			set.a(yAnim).a(alphaAnim);
			set.a(alphaAnim).b(textAlpha);
			set.a(textAlpha).a(textRotation);
			set.a(textRotation).a(buttonAlpha);

			set.a();
		}
	}
}
