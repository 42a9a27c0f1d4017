/*
 * Thin holder of one SQLiteOpenHelper used by EntityManager and EntityManagerFactory; the getters
 * open the database on demand, which can run onCreate or onUpgrade first, and close closes it.
 */
package com.tencent.qgame.component.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 工厂打开的数据库
 */
public class DbHelper {
    private final SQLiteOpenHelper openHelper;

    public DbHelper(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return openHelper.getReadableDatabase();
    }

    public void close() {
        openHelper.close();
    }
}
