/*
 * Broadcast receiver that turns connectivity changes into events on the default EventBus. On
 * CONNECTIVITY_ACTION it posts an IndexHolder of 1 when NetworkUtils reports a usable network and
 * -1 otherwise. Intents with any other action are ignored.
 */
package com.taobao.easysafe.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.taobao.easysafe.model.IndexHolder;
import com.taobao.easysafe.util.NetworkUtils;

import de.greenrobot.event.EventBus;

class NetworkChangeReceiver extends BroadcastReceiver {

	final MainActivity	activity;

	NetworkChangeReceiver( final MainActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onReceive( final Context context, final Intent intent ) {
		final String action = intent.getAction();

		if( action.equals( ConnectivityManager.CONNECTIVITY_ACTION ) ) {
			if( NetworkUtils.isNetworkAvailable( context ) ) {
				EventBus.getDefault().post( new IndexHolder( 1 ) );
			} else {
				EventBus.getDefault().post( new IndexHolder( -1 ) );
			}
		}
	}
}
