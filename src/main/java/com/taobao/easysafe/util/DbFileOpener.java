/*
 * Opens the app's lookup databases read-only from its private files directory; both methods take
 * the same steps and differ only in the file name.
 */
package com.taobao.easysafe.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 打开db
 */
public class DbFileOpener {
    /**
     * get readonly addressdb
     */
    public static SQLiteDatabase openAddressDb(final Context context) {
        File databaseFile = new File(context.getFilesDir(), "address.db");

        // An absent or zero-length file is rejected with an unchecked RuntimeException before any
        // open, so callers get an exception rather than a null.
        if (!databaseFile.exists() || databaseFile.length() <= 0) {
            throw new RuntimeException("PhoneLocationUtils:db file not exist...");
        }

        return SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * 打开文件
     */
    public static SQLiteDatabase openAntivirusDb(final Context context) {
        File databaseFile = new File(context.getFilesDir(), "antivirus.db");

        if (!databaseFile.exists() || databaseFile.length() <= 0) {
            throw new RuntimeException("PhoneLocationUtils:db file not exist...");
        }

        return SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
