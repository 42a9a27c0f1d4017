/*
 * SQLiteOpenHelper that logs create and upgrade events and forwards them to a DatabaseCallback,
 * plus a static helper that brings entity tables up to date. SQLiteOpenHelper decides which hook
 * runs when the database is opened. A null callback leaves the schema alone, while the version is
 * still recorded. upgradeTables reads each table's current columns. It then either creates the
 * table from the entity class or adds the columns the table lacks, and it never drops or changes
 * existing columns.
 */
package com.tencent.qgame.component.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 打开数据库，建立和升级交给 callback
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "DbOpenHelper";
    private final DatabaseCallback callback;
    /**
     * Optional; when null, nothing is logged.
     */
    private DbLogger logger;

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                        DatabaseErrorHandler errorHandler, DatabaseCallback callback) {
        super(context, name, factory, version, errorHandler);
        this.callback = callback;
    }

    public void setLogger(DbLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (logger != null) {
            logger.i(TAG, "onCreate " + getDatabaseName());
        }
        if (callback != null) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (logger != null) {
            logger.i(TAG, "onUpgrade " + getDatabaseName() + " " + oldVersion + " -> " + newVersion);
        }
        if (callback != null) {
            callback.onUpgrade(db, oldVersion, newVersion);
        }
    }

    /**
     * 升级各实体的表：没有的表建立，已有的表补上实体新增的字段（已有数据保留）
     */
    public static void upgradeTables(Map<String, Class<?>> entityClasses, SQLiteDatabase db) {
        for (Class<?> cls : entityClasses.values()) {
            String table = DbSql.tableName(cls);
            Set<String> columns = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            } finally {
                cursor.close();
            }
            if (columns.isEmpty()) {
                db.execSQL(DbSql.createTableSql(cls));
                continue;
            }
            for (Field f : DbSql.getFields(cls)) {
                if (!columns.contains(f.getName())) {
                    // DefaultInt wins when both annotations are present, so NotNull alone gives
                    // default 0; the default matters because SQLite will not add a NOT NULL column
                    // without a non-null default.
                    DefaultInt def = f.getAnnotation(DefaultInt.class);
                    boolean notNull = def != null || f.isAnnotationPresent(NotNull.class);
                    db.execSQL(DbSql.addColumnSql(table, f.getName(), DbSql.columnType(f.getType()), notNull,
                            def == null ? 0 : def.defaultInteger()));
                }
            }
        }
    }
}
