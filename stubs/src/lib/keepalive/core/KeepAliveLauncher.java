package lib.keepalive.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the keep-alive library (lib.keepalive.core), written for this project: launching only
 * logs.
 */
public class KeepAliveLauncher {

    public static void launch(Context context) {
        Log.d("KeepAlive", "keep-alive launched for " + context.getPackageName());
    }
}
