/*
 * Hooks that DbOpenHelper forwards its onCreate and onUpgrade calls to, with the same database and
 * versions.
 */
package com.tencent.qgame.component.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库建立、升级时由 DbOpenHelper 回调
 */
public interface DatabaseCallback {
    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
