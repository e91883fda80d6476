/*
 * Drawer toggle for MainActivity that keeps its title bar in step with the navigation drawer. The
 * title switches between two strings on open and close, and during a slide the bar's background
 * and text colours are blended by the slide offset. Each callback calls the base
 * ActionBarDrawerToggle first, so the toggle's own icon handling still runs.
 */
package com.taobao.easysafe.ui.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taobao.easysafe.R;

class MainDrawerToggle extends ActionBarDrawerToggle {

	final MainActivity		activity;

	/**
	 * The drawer wiring goes to hostActivity, while activity is only used to reach mTitleBar and
	 * resources.
	 */
	MainDrawerToggle( final MainActivity activity, final Activity hostActivity, final DrawerLayout drawerLayout,
			final Toolbar toolbar, final int openDrawerContentDescRes, final int closeDrawerContentDescRes ) {
		super( hostActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes );
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened( final View view ) {
		super.onDrawerOpened( view );
		activity.mTitleBar.setTitle( R.string.title_launcher );
	}

	@Override
	public void onDrawerSlide( final View drawerView, final float slideOffset ) {
		super.onDrawerSlide( drawerView, slideOffset );
		// blend the title bar colours while the drawer slides
		final com.nineoldandroids.animation.ArgbEvaluator evaluator = new com.nineoldandroids.animation.ArgbEvaluator();
		// slideOffset runs from 0 when closed to 1 when open; the background moves from white
		// toward menu_color and the text from black to white, so 0.5 gives text 0xff7f7f7f.
		final Integer bgColor = ( Integer )evaluator.evaluate( slideOffset, 0xffffffff,
				activity.getResources().getColor( R.color.menu_color ) );
		final Integer textColor = ( Integer )evaluator.evaluate( slideOffset, 0xff000000, 0xffffffff );
		activity.mTitleBar.setBackgroundColor( bgColor );
		activity.mTitleBar.setTitleTextColor( textColor );
	}

	@Override
	public void onDrawerClosed( final View view ) {
		super.onDrawerClosed( view );
		activity.mTitleBar.setTitle( R.string.desk_settings );
	}

}
