/*
 * Share-text provider for MainActivity whose getText reads the share_content string from the
 * activity's resources on every call.
 */
package com.taobao.easysafe.ui.activity;

import com.taobao.easysafe.R;
import com.taobao.easysafe.component.share.weibo.NullShareTextProvider;

class ActivityTitleProvider extends NullShareTextProvider {

	final MainActivity	activity;

	ActivityTitleProvider( final MainActivity activity ) {
		this.activity = activity;
	}

	@Override
	public String getText() {
		return activity.getResources().getString( R.string.share_content );
	}

}
