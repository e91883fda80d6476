/*
 * Static entry point that hands the given context to the keep-alive library's launcher.
 */
package com.taobao.easysafe.component.keepalive;

import android.content.Context;

import lib.keepalive.core.KeepAliveLauncher;

/**
 * 
 * @ClassName KeepAliveStarter
 */
public class KeepAliveStarter {
	
	public static void start(Context ctx){
		KeepAliveLauncher.launch(ctx);
	}

}
