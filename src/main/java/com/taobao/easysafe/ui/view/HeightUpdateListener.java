/*
 * Applies each frame of an integer height animator to the view's layout height, shrinking a
 * dismissed row toward zero.
 */
package com.taobao.easysafe.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class HeightUpdateListener implements AnimatorUpdateListener {

    final NewSwipeListView listView;
    final ViewGroup.LayoutParams params;
    final View view;

    HeightUpdateListener(final NewSwipeListView listView, final ViewGroup.LayoutParams params, final View view) {
        this.listView = listView;
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.height = (Integer) animation.getAnimatedValue();
        // Setting the params again is what requests a new layout, so the changed height takes
        // effect on screen.
        view.setLayoutParams(params);
    }
}
