/*
 * Builds the SQL for entity tables by reflection: the column list comes from getFields, types from
 * TYPE_MAP, the table name from tableName, and table-level UNIQUE clauses from any class
 * annotation shaped like UniqueConstraint. EntityManager and DbOpenHelper call the same methods,
 * so the columns a table is created with are the ones toValues writes and read maps back. Field
 * lists are cached per class behind a lock and shared as unmodifiable lists.
 */
package com.tencent.qgame.component.db;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 由实体类生成建表/删表/加列语句。列名为字段名，基本类型、String、byte[] 按 TYPE_MAP 存，
 * 其余类型（列表等）以 JSON 文本存。
 */
public final class DbSql {

    /**
     * Keys are exact classes, so both boxed and primitive forms appear; any other type falls to
     * TEXT in columnType.
     */
    public static final Map<Class<?>, String> TYPE_MAP;

    static {
        Map<Class<?>, String> map = new HashMap<>();
        for (Class<?> c : new Class<?>[]{int.class, Integer.class, long.class, Long.class, short.class, Short.class,
                byte.class, Byte.class, boolean.class, Boolean.class}) {
            map.put(c, "INTEGER");
        }
        for (Class<?> c : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            map.put(c, "REAL");
        }
        map.put(String.class, "TEXT");
        map.put(byte[].class, "BLOB");
        TYPE_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * Per-class cache of getFields results, guarded by synchronizing on the map itself; entries
     * are never removed.
     */
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private DbSql() {
    }

    /**
     * 表名：类里声明的静态字段 sBasicTableName，没有时为类名
     */
    public static String tableName(Class<?> cls) {
        // Only the class's own declared field is looked at, not an inherited one. A missing,
        // non-static, null, empty or non-String field, or any reflection error, falls back to the
        // simple class name.
        try {
            Field f = cls.getDeclaredField("sBasicTableName");
            if (Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                Object name = f.get(null);
                if (name instanceof String && !((String) name).isEmpty()) {
                    return (String) name;
                }
            }
        } catch (Exception ignored) {
            // no table name field
        }
        return cls.getSimpleName();
    }

    /**
     * 存入数据库的字段（父类的在前），不含静态、transient 和标了忽略的字段
     */
    public static List<Field> getFields(Class<?> cls) {
        synchronized (FIELDS) {
            List<Field> cached = FIELDS.get(cls);
            if (cached != null) {
                return cached;
            }
            List<Class<?>> chain = new ArrayList<>();
            // Walks up to, but not including, DbEntity and Object, inserting each class at the
            // front so superclass fields come first; DbEntity's own fields never become columns.
            for (Class<?> c = cls; c != null && c != DbEntity.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            List<Field> fields = new ArrayList<>();
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || isIgnored(f)) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            fields = Collections.unmodifiableList(fields);
            FIELDS.put(cls, fields);
            return fields;
        }
    }

    private static boolean isIgnored(Field f) {
        // Matches by simple name only, so any runtime-retained annotation called DbIgnore, Ignore
        // or Ignored, from any package, excludes the field.
        for (Annotation a : f.getAnnotations()) {
            String name = a.annotationType().getSimpleName();
            if (name.equals("DbIgnore") || name.equals("Ignore") || name.equals("Ignored")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPrimaryKey(Field f) {
        return f.isAnnotationPresent(DbPrimaryKey.class);
    }

    /**
     * 类上唯一约束注解给出的列组（每组逗号分隔）和冲突处理，没有时为空
     */
    public static Map<String, String> uniqueConstraints(Class<?> cls) {
        // Any class annotation with both columnNames and clause methods counts; others fail the
        // lookup and are skipped. Example: columnNames {"uid, roomId"} becomes the key
        // "uid,roomId", mapped to the clause's string form. A repeated group keeps its first
        // position but takes the last clause. Blank groups are dropped, and other reflection
        // errors become IllegalStateException.
        Map<String, String> result = new LinkedHashMap<>();
        for (Annotation a : cls.getAnnotations()) {
            try {
                Method columns = a.annotationType().getMethod("columnNames");
                Method clause = a.annotationType().getMethod("clause");
                Object cols = columns.invoke(a);
                String onConflict = String.valueOf(clause.invoke(a));
                String[] groups = cols instanceof String[] ? (String[]) cols : new String[]{String.valueOf(cols)};
                for (String group : groups) {
                    if (group != null && !group.trim().isEmpty()) {
                        result.put(group.replace(" ", ""), onConflict);
                    }
                }
            } catch (NoSuchMethodException e) {
                // not a constraint annotation
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    public static String columnType(Class<?> type) {
        String t = TYPE_MAP.get(type);
        return t == null ? "TEXT" : t;
    }

    public static String createTableSql(DbEntity entity) {
        return createTableSql(entity.getClass());
    }

    public static String createTableSql(Class<?> cls) {
        // Each table gets an _id INTEGER PRIMARY KEY AUTOINCREMENT column that is not a field; it
        // backs DbEntity._id.
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(cls))
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : getFields(cls)) {
            sb.append(", ").append(f.getName()).append(' ').append(columnType(f.getType()));
            // Only one qualifier is applied, in this order: primary key, then NotNull (default 0
            // even if DefaultInt is also present), then DefaultInt. Example: @DbPrimaryKey String
            // uid, @NotNull int count and long time in class Foo give "CREATE TABLE IF NOT EXISTS
            // Foo (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT UNIQUE ON CONFLICT REPLACE,
            // count INTEGER NOT NULL DEFAULT 0, time INTEGER)".
            if (isPrimaryKey(f)) {
                sb.append(" UNIQUE ON CONFLICT REPLACE");
            } else if (f.isAnnotationPresent(NotNull.class)) {
                sb.append(" NOT NULL DEFAULT 0");
            } else if (f.isAnnotationPresent(DefaultInt.class)) {
                sb.append(" NOT NULL DEFAULT ").append(f.getAnnotation(DefaultInt.class).defaultInteger());
            }
        }
        for (Map.Entry<String, String> e : uniqueConstraints(cls).entrySet()) {
            sb.append(", UNIQUE(").append(e.getKey()).append(") ON CONFLICT ").append(e.getValue());
        }
        return sb.append(')').toString();
    }

    public static String dropTableSql(String tableName) {
        return "DROP TABLE IF EXISTS " + tableName;
    }

    public static String addColumnSql(String tableName, String column, String type, boolean notNull, int defaultInt) {
        // A null type becomes TEXT, and the default is added only with NOT NULL; e.g. ("Foo",
        // "level", "INTEGER", true, 3) gives "ALTER TABLE Foo ADD COLUMN level INTEGER NOT NULL
        // DEFAULT 3".
        String sql = "ALTER TABLE " + tableName + " ADD COLUMN " + column + " " + (type == null ? "TEXT" : type);
        return notNull ? sql + " NOT NULL DEFAULT " + defaultInt : sql;
    }
}
