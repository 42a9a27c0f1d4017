/*
 * Corruption handler that forwards each onCorruption call to one DefaultDatabaseErrorHandler it
 * owns; it is meant to be passed as the errorHandler argument of DbOpenHelper.
 */
package com.tencent.qgame.component.db;

import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库损坏时按系统默认处理（删除损坏的库文件，下次打开时重建）
 */
public class DbErrorHandler implements DatabaseErrorHandler {
    private final DefaultDatabaseErrorHandler defaultHandler = new DefaultDatabaseErrorHandler();

    @Override
    public void onCorruption(SQLiteDatabase db) {
        defaultHandler.onCorruption(db);
    }
}
