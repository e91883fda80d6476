/*
 * Told the adapter position of a row after its dismiss animation finishes.
 */
package com.taobao.easysafe.ui.view;

public interface OnItemDismissListener {
    void onDismissed(int position);
}
