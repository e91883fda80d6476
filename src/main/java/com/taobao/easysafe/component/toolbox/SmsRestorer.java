/*
 * Streams the backup XML through a pull parser. It builds one ContentValues per sms element from
 * the element's type, address and body children, and inserts it into the SMS provider when the
 * element closes. The stream is always closed. Any parse or insert failure stops the restore with
 * false, and messages already inserted stay in place.
 */
package com.taobao.easysafe.component.toolbox;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Writes the messages of a backup.xml (as BackupSMSService exports it) back into the SMS store.
 */
public class SmsRestorer {

	/**
	 * Parses &lt;smsinfos&gt;&lt;sms&gt;&lt;type/&gt;&lt;address/&gt;&lt;body/&gt;&lt;/sms&gt;...
	 * and inserts each message dated now. Returns false when in is null or cannot be read.
	 */
	public static boolean restore(InputStream in, Context context) {
		if (in == null) {
			return false;
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			// Null outside an sms element, so child tags found elsewhere are ignored.
			ContentValues values = null;
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					String tag = parser.getName();
					if ("sms".equals(tag)) {
						values = new ContentValues();
					} else if (values != null && "type".equals(tag)) {
						// A type text that is not a number throws NumberFormatException, and that
						// ends the whole restore with false.
						values.put("type", Integer.parseInt(parser.nextText().trim()));
					} else if (values != null && "address".equals(tag)) {
						values.put("address", parser.nextText());
					} else if (values != null && "body".equals(tag)) {
						values.put("body", parser.nextText());
					}
				} else if (event == XmlPullParser.END_TAG && "sms".equals(parser.getName())
						&& values != null) {
					// Every restored message gets the current time as its date; no date is taken
					// from the backup.
					values.put("date", System.currentTimeMillis());
					context.getContentResolver().insert(Uri.parse("content://sms"), values);
					// Reset so that a stray closing tag cannot insert the same values twice.
					values = null;
				}
				event = parser.next();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
