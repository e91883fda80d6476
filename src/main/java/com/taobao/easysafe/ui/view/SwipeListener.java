package com.taobao.easysafe.ui.view;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Adds no members to OnPageChangeListener and only gives it this name.
 */
public interface SwipeListener extends OnPageChangeListener {
}
