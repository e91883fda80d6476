package com.taobao.easysafe.component.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class InstallReceiverManager {
	/**
	 * Created eagerly, so every caller shares one receiver.
	 */
	private static InstallReceiverManager instance = new InstallReceiverManager();
	private ApplicationInstallReceiver receiver;
	
	private InstallReceiverManager(){
		
	}
	
	public static final InstallReceiverManager getInstance(){
		return instance;
	}
	
	public void register(Context context){
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// Package broadcasts carry a package: URI, so without this scheme the filter matches
		// nothing.
		filter.addDataScheme("package");
		// One receiver instance is kept, so unregister removes the same object that was
		// registered.
		if(receiver == null)
			receiver = new ApplicationInstallReceiver();
		context.registerReceiver(receiver,filter);
	}
	
	public void unregister(Context context){
		if(receiver != null)
			context.unregisterReceiver(receiver);
	}
}
