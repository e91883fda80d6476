/*
 * Restores SMS for SmsBackUpActivity. The first argument goes out as the "name" parameter of a GET
 * request. The JSON "result" field of the reply is taken as a URL, and SmsRestorer reads the
 * stream fetched from it. The background step returns one of three marker strings, which the UI
 * step turns into a toast.
 */
package com.taobao.easysafe.ui.activity;

import android.os.AsyncTask;

import com.taobao.easysafe.R;
import com.taobao.easysafe.component.toolbox.SmsRestorer;
import com.taobao.easysafe.util.DebugLog;
import com.taobao.easysafe.util.HttpUtils;
import com.taobao.easysafe.util.JsonParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

class RestoreTask extends AsyncTask<String, Void, String> {

	final SmsBackUpActivity activity;
	
	RestoreTask(SmsBackUpActivity activity) {
		this.activity = activity;
	}

    /**
     * Needs at least one argument; requests[0] is the name.
     */
    protected String doRestore(String... requests) {

    	String name = requests[0];
    	Map<String,String> params = new HashMap<String, String>();
    	params.put("name", name);
    	String result ;
    	String response = HttpUtils.httpGet("https://backup-service.example/action/restore", params, "utf-8");

		// An empty response is reported with the net-failed marker.
		if ("".equals(response)) {
			DebugLog.info("SmsBackUpActivity", "null...");
			result = "--net-failed--";
		} else {
			DebugLog.info("SmsBackUpActivity", response);

			String url = JsonParser.getJsonString(response, "result");
			// A missing "result" field and the value "0" both yield the error marker.
			if (url == null) {
				result = "--error--";
			} else if ("0".equals(url)) {
				result = "--error--";
			} else {
				InputStream in = activity.getInputStreamFromUrl(url);
				// A false return from SmsRestorer exits at once with the error marker.
				if (!SmsRestorer.restore(in, activity)) return "--error--";
				result = "--ok--";
			}
		}

		return result;
    }
    
    protected void showRestoreResult(String result) {
    	// Null gets the same toast as a network failure; a string that matches no marker shows
    	// nothing.
    	if (result == null) {
    		activity.showToastRes(R.string.net_failed);
    	} else if ("--net-failed--".equals(result)) {
    		activity.showToastRes(R.string.net_failed);
    	} else if ("--error--".equals(result)) {
    		activity.showToast("恢复出错...");
    	} else if ("--ok--".equals(result)) {
    		activity.showToast("恢复成功...");
    	}
    }

	@Override
	protected String doInBackground(String... params) {
		return doRestore(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showRestoreResult(result);
	}

	@Override
	protected void onPreExecute() {
		activity.showToast("正在恢复...");
	}

}
