/*
 * Pages through a fixed list of prebuilt guide views for UserGuideActivity. A page's view is added
 * to the pager container when the page is created and removed when it is destroyed. The view
 * itself serves as the page's key object.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter {
	
	final UserGuideActivity activity;
    private List<View> views;

    public GuidePagerAdapter(UserGuideActivity activity, List<View> views) {
    	this.activity = activity;
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check holds because instantiateItem returns the view it added as the key.
        return view == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }
}
