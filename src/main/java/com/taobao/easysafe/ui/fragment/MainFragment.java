/*
 * Home screen with a feature grid, a one-key-check button and an entrance animation. onCreateView
 * inflates and injects views. initList then sets the grid's adapter and item listener and gives
 * the check button a click animation tied to an ExaminationLaunchListener. onStart grows and fades
 * the container in with a RotateAnimatorListener attached. onStop clears the header image's
 * animation and cancels that animator, and onDestroy stops rotateAnimation and the radiation view.
 */
package com.taobao.easysafe.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.taobao.easysafe.R;
import com.taobao.easysafe.app.BaseFragment;
import com.taobao.easysafe.ui.adapter.FeatureAdapter;
import com.taobao.easysafe.ui.view.AnimationHelper;
import com.taobao.easysafe.ui.view.RadiationView;

public class MainFragment extends BaseFragment {

	@InjectView(R.id.fragment_main_ui_container)
	FrameLayout container;
	
	@InjectView(R.id.iv_main_ui_run)
	ImageView mOneKeyCheck;
	@InjectView(R.id.iv_main_header_backgroud)
	ImageView iv_rotate = null;
	Animation rotateAnimation;
	
	@InjectView(R.id.rv_main_ui)
	RadiationView rv_main = null;
	@InjectView(R.id.gv_main_ui)
	GridView gv_main_ui = null;
	
	private ViewPropertyAnimator containerAnimator = null;
	
	private void initList() {
		gv_main_ui.setAdapter(new FeatureAdapter(getActivity()));
		gv_main_ui.setOnItemClickListener(new MainItemClickListener(this));
		animateView(mOneKeyCheck);
	}
	
	private void animateView(View v) {
		AnimationHelper.setClickAnimation(v, new ExaminationLaunchListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_main, container, false);
		ButterKnife.inject(this, v);
		initList();
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		rotateAnimation.cancel();
		rv_main.stopAnimation();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Alpha and scale are reset to zero on every start, so the container grows from nothing to
		// full size over one second each time the fragment becomes visible.
		container.setAlpha(0);
		container.setScaleX(0);
		container.setScaleY(0);
		containerAnimator = container.animate()
			.alpha(1).scaleX(1).scaleY(1)
			.setDuration(1000)
			.setListener(new RotateAnimatorListener(this));
		containerAnimator.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		iv_rotate.clearAnimation();
		// Guards against a stop that arrives before onStart has assigned the animator.
		if (containerAnimator != null) {
			containerAnimator.cancel();
		}
	}
	/**
	 * Package-visible so other classes in this package can read the app_primary color.
	 */
	final int getPrimaryColor() {
		return getResources().getColor(R.color.app_primary);
	}
}
