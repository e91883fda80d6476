/*
 * HTTP response handler for registration that hides the pw_wait indicator and reports the outcome
 * with a toast. On a 200 response it reads the result field from the JSON body. A result of 0
 * shows register_fail, 1 shows register_succ and closes the screen, and 2 shows register_exist.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import com.taobao.easysafe.R;
import com.taobao.easysafe.util.JsonParser;

import org.apache.http.Header;

class RegisterResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final RegisterActivity	activity;

	RegisterResponseHandler( final RegisterActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onSuccess( final int statusCode, final Header[] headers, final byte[] responseBody ) {
		activity.pw_wait.setVisibility( View.INVISIBLE );
		// Success callbacks with any other status only hide the indicator.
		if( statusCode == 200 ) {
			// new String decodes the body with the platform default charset.
			final String msg = new String( responseBody );
			if( msg != null && !"".equals( msg ) ) {
				final String result = JsonParser.getJsonString( msg, "result" );
				if( result == null ) {
					activity.showToastRes( R.string.operation_fail );
				} else {
					// result must be an integer string, or parseInt throws NumberFormatException;
					// values other than 0, 1 and 2 show no toast.
					final int r = Integer.parseInt( result );
					if( r == 0 ) {
						activity.showToastRes( R.string.register_fail );
					} else if( r == 1 ) {
						activity.showToastRes( R.string.register_succ );
						activity.finish();
						activity.overridePendingTransition( R.anim.book_back_in, R.anim.book_back_out );
					} else if( r == 2 ) {
						activity.showToastRes( R.string.register_exist );
					}
				}
			} else {
				// empty response body
				activity.showToastRes( R.string.net_failed );
			}
		}
	}

	@Override
	public void onFailure( final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error ) {
		activity.pw_wait.setVisibility( View.INVISIBLE );

		activity.showToastRes( R.string.network_fail );
	}
}
