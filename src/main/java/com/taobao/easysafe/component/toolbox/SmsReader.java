/*
 * Queries the SMS provider for the type, address and body of every message and wraps each row in
 * an SmsInfo. When the query gives no cursor, the result is an empty list.
 */
package com.taobao.easysafe.component.toolbox;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taobao.easysafe.model.SmsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every message of the phone's SMS store (content://sms, needs READ_SMS).
 */
public class SmsReader {

	public static List<SmsInfo> getAllSms(Context context) {
		List<SmsInfo> smsInfos = new ArrayList<SmsInfo>();
		Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms"),
				new String[] { "type", "address", "body" }, null, null, null);
		if (cursor == null) {
			return smsInfos;
		}
		try {
			while (cursor.moveToNext()) {
				// Column order follows the projection: 0 is type, 1 is address, 2 is body.
				smsInfos.add(new SmsInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
			}
		} finally {
			cursor.close();
		}
		return smsInfos;
	}
}
