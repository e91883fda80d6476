/*
 * Creates scanlog.db at version 1 with a single log table that has an autoincrement _id and two
 * short text columns, result and date.
 */
package com.taobao.easysafe.component.scanlog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScanLogOpenHelper  extends SQLiteOpenHelper {

	public ScanLogOpenHelper(Context context) {
		super(context, "scanlog.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE log"
				+ "(_id INTEGER PRIMARY KEY autoincrement,"
				+ "result VARCHAR(20),"
				+ "date VARCHAR(20))";
		db.execSQL(sql);
		
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
