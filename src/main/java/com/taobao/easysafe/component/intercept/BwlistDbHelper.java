/*
 * Opens the SQLite file bwlist.db at schema version 1 through ORMLite and serves four tables:
 * blacklist entries, whitelist entries, intercepted calls and intercepted SMS. Each table has its
 * own DAO, built on first request and then kept in a field of this helper. Callers reach the
 * helper through OpenHelperManager and release it when done, as InterceptManager does. The tables
 * are built in onCreate, which the framework runs when the database file is first created.
 */
package com.taobao.easysafe.component.intercept;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 黑白名单数据库操作帮助类
 * 
 */
public class BwlistDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Cached DAOs, null until their getter first runs; after that every call on the same helper
     * returns the same DAO.
     */
    private RuntimeExceptionDao<BlackEntity, Integer> blackDao = null;
    private RuntimeExceptionDao<WhiteEntity, Integer> whiteDao = null;
    private RuntimeExceptionDao<InterceptNumEntity, Integer> interceptNumDao = null;
    private RuntimeExceptionDao<InterceptSMSEntity, Integer> interceptSmsDao = null;

    // ------------- 构造方法-----------------------
    public BwlistDbHelper(Context context) {
        // Version 1 with no cursor factory; raising the version makes the framework call onUpgrade
        // on existing installs instead of onCreate.
        super(context, "bwlist.db", null, 1);
    }

    // ---------延迟创建DAO-----------------------
    public RuntimeExceptionDao<BlackEntity, Integer> getBlackDao() {
        if (blackDao == null) {
            blackDao = getRuntimeExceptionDao(BlackEntity.class);
        }
        return blackDao;
    }

    public RuntimeExceptionDao<WhiteEntity, Integer> getWhiteDao() {
        if (whiteDao == null) {
            whiteDao =getRuntimeExceptionDao(
                    WhiteEntity.class);
        }
        return whiteDao;
    }

    public RuntimeExceptionDao<InterceptNumEntity, Integer> getInterceptNumDao() {
        if (interceptNumDao == null) {
            interceptNumDao = getRuntimeExceptionDao(InterceptNumEntity.class);
        }
        return interceptNumDao;
    }

    public RuntimeExceptionDao<InterceptSMSEntity, Integer> getInterceptSmsDao() {
        if (interceptSmsDao == null) {
            interceptSmsDao = getRuntimeExceptionDao(InterceptSMSEntity.class);
        }
        return interceptSmsDao;
    }

    @Override
    public void onCreate(SQLiteDatabase database,
            ConnectionSource connectionSource) {

        // Tables are created in this order; an SQLException stops at the failing table and is
        // printed rather than thrown, so the helper still opens.
        try {
            TableUtils.createTable(connectionSource, BlackEntity.class);
            TableUtils.createTable(connectionSource, WhiteEntity.class);
            TableUtils.createTable(connectionSource,
                    InterceptNumEntity.class);
            TableUtils.createTable(connectionSource,
                    InterceptSMSEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database,
            ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

}
