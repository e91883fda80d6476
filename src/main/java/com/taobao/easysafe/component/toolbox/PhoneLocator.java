package com.taobao.easysafe.component.toolbox;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taobao.easysafe.util.DbFileOpener;

public class PhoneLocator {
	public Context context;
	
	public PhoneLocator(Context context) {
		this.context=context;
	}
	
	public final String queryLocation(String number){
		String location =""; 
		if(number==null||"".equals(number))
			return location;
		// Numbers shorter than 7 characters return "".
		if(number.length()<7)
			return location;
		
		// The first 7 characters are the lookup key, e.g. "13800138000" gives "1380013".
		String prefix = number.substring(0,7);
		
		SQLiteDatabase db = DbFileOpener.openAddressDb(context);
		// data1 maps the prefix to an outkey; data2 maps that key to the location text.
		Cursor cursor = db.rawQuery("select location from data2 where id = (select outkey from data1 where id = ?)", new String[]{prefix});
		// With no matching row, the result stays "".
		if (cursor.moveToNext()) 
			location = cursor.getString(0);
		cursor.close();
		db.close();
		
		return location; 
	}
	
}
