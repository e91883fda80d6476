/*
 * Reads, inserts and deletes scan-log rows, each holding a result string and a date string, in the
 * log table of scanlog.db through ScanLogOpenHelper. Each method opens its own database handle and
 * closes it before returning.
 */
package com.taobao.easysafe.component.scanlog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taobao.easysafe.model.CountedEntry;

import java.util.ArrayList;
import java.util.List;

public class ScanLogDao {

	private ScanLogOpenHelper helper;
	public ScanLogDao(Context context){
		helper = new ScanLogOpenHelper(context);
	}
	
	public List<CountedEntry> getAllLogs(){
		List<CountedEntry> logs = new ArrayList<CountedEntry>();
		SQLiteDatabase db = helper.getReadableDatabase();
		
		// No selection or ordering is given, so every row comes back in whatever order SQLite
		// returns.
		Cursor cursor = db.query("log", new String[]{"_id","result","date"},
				null, null, null, null, null);
		
		while(cursor.moveToNext()){
			CountedEntry log = new CountedEntry();
			// deleteLog matches on the row _id read here.
			log.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			log.setDate(cursor.getString(cursor.getColumnIndex("date")));
			log.setResult(cursor.getString(cursor.getColumnIndex("result")));
			logs.add(log);
		}
		
		cursor.close();
		db.close();
		return logs;
	}

	public void insertLog(CountedEntry log){
		SQLiteDatabase db = helper.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put("date", log.getDate());
		values.put("result", log.getResult());
		// insert returns the new row id, or -1 on failure; it is written back to the entry so a
		// later deleteLog can match it.
		log.setId((int) db.insert("log", null, values));
		
		db.close();
	}
	
	public void deleteLog(CountedEntry log){
		SQLiteDatabase db = helper.getWritableDatabase();

		// The entry's id must be the row _id as read by getAllLogs; any other value deletes
		// nothing or a different row.
		db.delete("log","_id = ?",new String[]{log.getId()+""});
		
		db.close();
	}
}
