/*
 * Stores and loads DbEntity objects through one DbHelper, one row per object. Queries, inserts,
 * updates and deletes for an entity class first run ready(), which issues CREATE TABLE IF NOT
 * EXISTS. So a missing table appears on first use, and a dropped one comes back. Fields go to
 * columns through toValues and come back through read and readValue, with Gson handling any type
 * outside TYPE_MAP. whereOf picks the row an entity stands for. Inserts and the Transaction take
 * SchemaGuard after opening the database, in the order SchemaGuard requires.
 */
package com.tencent.qgame.component.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 读写实体：一个实体一行，表在第一次用到时建立。条件一律以 ? 传参。
 */
public class EntityManager {
    /**
     * One shared Gson instance serializes and parses every field whose type is outside TYPE_MAP.
     */
    private static final Gson GSON = new Gson();

    private final DbHelper helper;
    private final Transaction transaction = new Transaction();

    public EntityManager(DbHelper helper) {
        this.helper = helper;
    }

    /**
     * 事务：begin() 后 commit()（或 setTransactionSuccessful()）再 end() 才生效；
     * 从 begin() 到 end() 持有 SchemaGuard，与写入一样先取锁再取连接
     */
    public class Transaction {
        /**
         * The lock is taken on the calling thread and is reentrant, so inserts made inside the
         * transaction on that thread take it again. Each begin must be matched by an end on the
         * same thread.
         */
        public void begin() {
            SQLiteDatabase db = db();
            SchemaGuard.lock();
            db.beginTransaction();
        }

        public void commit() {
            db().setTransactionSuccessful();
        }

        public void setTransactionSuccessful() {
            db().setTransactionSuccessful();
        }

        /**
         * Ends the transaction, which SQLiteDatabase rolls back unless commit or
         * setTransactionSuccessful ran; the finally block releases the lock even if endTransaction
         * throws.
         */
        public void end() {
            try {
                db().endTransaction();
            } finally {
                SchemaGuard.unlock();
            }
        }
    }

    public Transaction getTransaction() {
        return transaction;
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /**
     * CREATE TABLE IF NOT EXISTS makes this a no-op for existing tables; it never adds columns to
     * a table that already exists, which DbOpenHelper.upgradeTables does.
     */
    private SQLiteDatabase ready(Class<?> cls) {
        SQLiteDatabase db = db();
        db.execSQL(DbSql.createTableSql(cls));
        return db;
    }

    /**
     * 写入一行，重复时按表的唯一约束处理
     */
    public boolean persist(DbEntity entity) {
        // CONFLICT_NONE leaves conflicts to the table's own clauses, such as REPLACE on a primary
        // key column or the clause from a unique constraint.
        return insert(entity, SQLiteDatabase.CONFLICT_NONE);
    }

    public boolean insert(DbEntity entity) {
        return persist(entity);
    }

    public boolean save(DbEntity entity) {
        return persist(entity);
    }

    /**
     * 写入一行，与已有行冲突时替换
     */
    public boolean persistOrReplace(DbEntity entity) {
        return insert(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private boolean insert(DbEntity entity, int conflict) {
        db(); // 先打开：升级时的改表在打开中取锁
        SchemaGuard.lock();
        try {
            SQLiteDatabase db = ready(entity.getClass());
            // toValues never includes _id, so inserting an entity that already has a row id adds a
            // new row unless a unique column conflicts. On -1 the entity keeps its old _id and
            // false is returned.
            long id = db.insertWithOnConflict(DbSql.tableName(entity.getClass()), null, toValues(entity), conflict);
            if (id != -1) {
                entity._id = id;
            }
            return id != -1;
        } finally {
            SchemaGuard.unlock();
        }
    }

    /**
     * 按行号（没有时按唯一约束的列）更新这一行
     */
    public boolean update(DbEntity entity) {
        // Example: an entity with _id 5 gives the where clause "_id=?" and args {"5"}. Every field
        // is written, key columns included, and any number of changed rows above zero counts as
        // success.
        SQLiteDatabase db = ready(entity.getClass());
        String[] where = whereOf(entity);
        if (where == null) {
            return false;
        }
        String[] args = new String[where.length - 1];
        System.arraycopy(where, 1, args, 0, args.length);
        return db.update(DbSql.tableName(entity.getClass()), toValues(entity), where[0], args) > 0;
    }

    public boolean remove(DbEntity entity) {
        String[] where = whereOf(entity);
        if (where == null) {
            return false;
        }
        String[] args = new String[where.length - 1];
        System.arraycopy(where, 1, args, 0, args.length);
        return remove(entity, where[0], args);
    }

    public boolean delete(DbEntity entity) {
        return remove(entity);
    }

    /**
     * Creates the table if it is missing, then deletes matching rows; a null clause deletes all
     * rows, and the count of deleted rows decides the result.
     */
    public boolean remove(DbEntity entity, String whereClause, String[] whereArgs) {
        return ready(entity.getClass()).delete(DbSql.tableName(entity.getClass()), whereClause, whereArgs) > 0;
    }

    public boolean deleteAll(Class<? extends DbEntity> cls) {
        // Always true, whether or not any rows existed.
        ready(cls).delete(DbSql.tableName(cls), null, null);
        return true;
    }

    public boolean clearTable(String tableName) {
        SQLiteDatabase db = db();
        // Checks sqlite_master instead of calling ready, so an unknown name returns false without
        // creating anything.
        if (!tableExists(db, tableName)) {
            return false;
        }
        db.delete(tableName, null, null);
        return true;
    }

    public boolean drop(Class<? extends DbEntity> cls) {
        return dropTable(DbSql.tableName(cls));
    }

    public boolean dropTable(Class<? extends DbEntity> cls) {
        return drop(cls);
    }

    public boolean dropTable(String tableName) {
        // IF EXISTS makes a missing table harmless, and the next ready call for a class with that
        // table name recreates it empty.
        db().execSQL(DbSql.dropTableSql(tableName));
        return true;
    }

    public DbEntity find(Class<? extends DbEntity> cls, String selection, String[] selectionArgs) {
        // The limit "1" makes the query stop at the first row; the result is null when nothing
        // matches.
        List list = query(cls, false, selection, selectionArgs, null, null, null, "1");
        return list.isEmpty() ? null : (DbEntity) list.get(0);
    }

    public DbEntity findOne(Class<? extends DbEntity> cls, String selection, String[] selectionArgs) {
        return find(cls, selection, selectionArgs);
    }

    public List findAll(Class<? extends DbEntity> cls) {
        return query(cls, false, null, null, null, null, null, null);
    }

    public List queryAll(Class<? extends DbEntity> cls) {
        return findAll(cls);
    }

    /**
     * Returns a raw List of cls instances; passing null for the columns selects all of them, and
     * selection values go in selectionArgs.
     */
    public List query(Class<? extends DbEntity> cls, boolean distinct, String selection, String[] selectionArgs,
                      String groupBy, String having, String orderBy, String limit) {
        Cursor cursor = ready(cls).query(distinct, DbSql.tableName(cls), null, selection, selectionArgs, groupBy,
                having, orderBy, limit);
        return read(cls, cursor);
    }

    /**
     * Fields whose columns the SQL does not select keep the values their no-argument constructor
     * set.
     */
    public List rawQuery(Class<? extends DbEntity> cls, String sql, String[] selectionArgs) {
        return read(cls, ready(cls).rawQuery(sql, selectionArgs));
    }

    /**
     * Does nothing; the connection belongs to the DbHelper and is closed through it.
     */
    public void close() {
    }

    private static boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type=? AND name=?", new String[]{"table", tableName});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /**
     * [条件, 参数...]：有行号时按行号，否则按第一组唯一列（或主键），都没有时为 null
     */
    private static String[] whereOf(DbEntity entity) {
        // Order of choice: a row id of 0 or more, then every primary key field joined with AND,
        // then the first unique group in annotation order. Example: with no row id and key fields
        // uid "u1" and type true, the result is ["uid=? AND type=?", "u1", "1"].
        if (entity._id >= 0) {
            return new String[]{"_id=?", String.valueOf(entity._id)};
        }
        List<String> columns = new ArrayList<>();
        for (Field f : DbSql.getFields(entity.getClass())) {
            if (DbSql.isPrimaryKey(f)) {
                columns.add(f.getName());
            }
        }
        if (columns.isEmpty()) {
            Map<String, String> unique = DbSql.uniqueConstraints(entity.getClass());
            if (unique.isEmpty()) {
                return null;
            }
            for (String c : unique.keySet().iterator().next().split(",")) {
                columns.add(c.trim());
            }
        }
        String[] result = new String[columns.size() + 1];
        StringBuilder where = new StringBuilder();
        try {
            for (int i = 0; i < columns.size(); i++) {
                if (i > 0) {
                    where.append(" AND ");
                }
                where.append(columns.get(i)).append("=?");
                Field f = findField(entity.getClass(), columns.get(i));
                Object v = f == null ? null : f.get(entity);
                // Booleans become "1" and "0" to match the 1 and 0 that toValues stores.
                result[i + 1] = v instanceof Boolean ? (((Boolean) v) ? "1" : "0") : String.valueOf(v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        result[0] = where.toString();
        return result;
    }

    private static Field findField(Class<?> cls, String name) {
        for (Field f : DbSql.getFields(cls)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    private static ContentValues toValues(DbEntity entity) {
        ContentValues values = new ContentValues();
        try {
            // Walks the same field list that createTableSql used for the columns, so the keys
            // match the column names.
            for (Field f : DbSql.getFields(entity.getClass())) {
                Object v = f.get(entity);
                String name = f.getName();
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Boolean) {
                    values.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
                    values.put(name, ((Number) v).intValue());
                } else if (v instanceof Long) {
                    values.put(name, (Long) v);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(name, ((Number) v).doubleValue());
                } else if (v instanceof String) {
                    values.put(name, (String) v);
                } else if (v instanceof byte[]) {
                    values.put(name, (byte[]) v);
                } else {
                    // Passing the generic type lets Gson write the element types of lists and
                    // maps; the text lands in the TEXT column that columnType gives such fields.
                    values.put(name, GSON.toJson(v, f.getGenericType()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static List read(Class<? extends DbEntity> cls, Cursor cursor) {
        List<DbEntity> result = new ArrayList<>();
        if (cursor == null) {
            return result;
        }
        try {
            List<Field> fields = DbSql.getFields(cls);
            while (cursor.moveToNext()) {
                // Each row needs a no-argument constructor callable from here; reflection failures
                // are rethrown as IllegalStateException, and the cursor is still closed in
                // finally.
                DbEntity entity = cls.getDeclaredConstructor().newInstance();
                int idIndex = cursor.getColumnIndex("_id");
                if (idIndex >= 0) {
                    entity._id = cursor.getLong(idIndex);
                }
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    // Missing or NULL columns are skipped, so the field keeps its constructor
                    // value rather than being set to null or zero.
                    if (i < 0 || cursor.isNull(i)) {
                        continue;
                    }
                    f.set(entity, readValue(cursor, i, f));
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Object readValue(Cursor cursor, int i, Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(i);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(i);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) cursor.getInt(i);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(i);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(i);
        } else if (t == String.class) {
            return cursor.getString(i);
        } else if (t == byte[].class) {
            return cursor.getBlob(i);
        }
        // Everything outside the listed types is parsed back from JSON with the field's generic
        // type; e.g. a List<String> field stored as ["a","b"] comes back as a two-element list.
        return GSON.fromJson(cursor.getString(i), f.getGenericType());
    }
}
