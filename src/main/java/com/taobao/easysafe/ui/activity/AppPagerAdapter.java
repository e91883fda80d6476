/*
 * Supplies the two pages of ApplicationManagerActivity's pager. Index 0 builds a MyAppFragment and
 * index 1 builds a SystemAppFragment. Each page's title is the string resource at the same index
 * in the activity's pageTitles.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v4.app.Fragment;

import com.taobao.easysafe.app.BaseFragment;
import com.taobao.easysafe.ui.fragment.MyAppFragment;
import com.taobao.easysafe.ui.fragment.SystemAppFragment;

class AppPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
       
	/**
	 * Held only so getPageTitle can resolve strings through the activity's resources.
	 */
	final ApplicationManagerActivity activity;
	
	AppPagerAdapter(ApplicationManagerActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
    public Fragment getItem(int i) {
        // Any index other than 0 or 1 returns null; getCount keeps the pager from asking for one.
        BaseFragment fragment = null;
        switch (i) {
        case 0:
        	fragment = new MyAppFragment();
        	break;
        case 1:
        	fragment = new SystemAppFragment();
        	break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the two cases in getItem and the titles read from pageTitles.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
    	// pageTitles holds resource ids, so position 1 reads the second id and turns it into text.
    	return activity.getResources().getString(ApplicationManagerActivity.pageTitles[position]);
    }
}
