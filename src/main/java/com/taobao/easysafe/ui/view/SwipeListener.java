package com.taobao.easysafe.ui.view;

import android.support.v4.view.dx;

/**
 * Adds no members to dx and only gives it this name.
 */
public interface SwipeListener extends dx {
}
