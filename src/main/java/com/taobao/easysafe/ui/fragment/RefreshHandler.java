/*
 * Refreshes the app list when it receives message 0 by calling notifyDataSetChanged on the
 * fragment's appAdapter. Other message codes are ignored.
 */
package com.taobao.easysafe.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class RefreshHandler extends Handler {

    private WeakReference<MyAppFragment> fragmentRef;

    public RefreshHandler(MyAppFragment fragment) {
        fragmentRef = new WeakReference<MyAppFragment>(fragment);
    }


    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 0:
                // The fragment is held weakly, so a queued message does not keep it alive; once it
                // has been collected, the message does nothing.
                MyAppFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.appAdapter.notifyDataSetChanged();
                }
                break;

        }
    }
}
