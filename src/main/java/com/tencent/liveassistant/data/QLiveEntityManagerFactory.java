/*
 * Builds and manages the app's SQLite database helper. build reads the schema version from the
 * manifest meta-data "_DB_VERSION" and wraps one SQLiteOpenHelperImpl in a DbHelper, which later
 * calls reuse. On first creation every entity table is created from its class through DbSql. On
 * upgrade one table may be dropped, then checkColChange compares each existing table's stored
 * CREATE statement with the fields of the class registered for that table name and adds any
 * missing columns in a single transaction. createDatabase and the static mTableNameMap list the
 * same twenty entity classes, so a new entity needs an entry in both.
 */
package com.tencent.liveassistant.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.data.entity.AppParams;
import com.tencent.liveassistant.data.entity.GameDetail;
import com.tencent.liveassistant.data.model.message.MessageStatus;
import com.tencent.liveassistant.reddot.RedDotMessage;
import com.tencent.qgame.component.danmaku.business.entity.AchievementMedalEntity;
import com.tencent.qgame.component.danmaku.business.entity.BadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.EmocationEntity;
import com.tencent.qgame.component.danmaku.business.entity.GangFlagEntity;
import com.tencent.qgame.component.danmaku.business.entity.GuardianMedalMaterialItem;
import com.tencent.qgame.component.danmaku.business.entity.NobleBadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.NobleInfoEntity;
import com.tencent.qgame.component.danmaku.business.entity.PrivilegeDetail;
import com.tencent.qgame.component.db.EntityManagerFactory;
import com.tencent.qgame.component.db.SchemaGuard;
import com.tencent.qgame.component.db.DbHelper;
import com.tencent.qgame.component.db.DbStringUtil;
import com.tencent.qgame.component.db.DbSql;
import com.tencent.qgame.component.db.DefaultInt;
import com.tencent.qgame.component.db.NotNull;
import com.tencent.qgame.component.gift.data.model.gift.GiftDetailEntity;

import app.media.LiveLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QLiveEntityManagerFactory extends EntityManagerFactory {

	private static final String TAG = "QLiveEntityManagerFactory";

    /**
     * Keyed by each entity's simple class name and matched against normalized table names read
     * from sqlite_master; checkColChange skips any table without an entry here.
     */
    private static HashMap<String, Class<?>> mTableNameMap = new HashMap<String, Class<?>>();

    public String name;

	/**
	 * The name is handed to the base factory and also kept in the public field.
	 */
	public QLiveEntityManagerFactory(String name) {
		super(name);
        this.name = name;
	}

    /**
     * Passes corruption straight to the platform default handler, which deletes the corrupt
     * database files rather than trying to repair them.
     */
    private class QQDatabaseErrorHandler implements DatabaseErrorHandler {
        private DefaultDatabaseErrorHandler defaultErrorHandler = new DefaultDatabaseErrorHandler();

        @Override
        public void onCorruption(SQLiteDatabase dbObj) {
            defaultErrorHandler.onCorruption(dbObj);
        }
    }

    /**
     * Tracks the database seen in onOpen and the last writable and readable handles it returned,
     * so that dropAllTable and close work on those exact objects.
     */
    protected class SQLiteOpenHelperImpl extends SQLiteOpenHelper {

        private String databaseName;
        /**
         * Set only in onOpen; until the database has been opened once it is null, and the public
         * dropAllTable() would pass null on.
         */
        private SQLiteDatabase mInnerDb;

        /**
         * These hold whatever the last successful get call returned; a failed open leaves the
         * previous value, possibly null, in place.
         */
        private SQLiteDatabase dbW;
        private SQLiteDatabase dbR;

        public SQLiteOpenHelperImpl(String databaseName,
                                    SQLiteDatabase.CursorFactory factory,
                                    int databaseVersion ,
                                    QQDatabaseErrorHandler handler) {
            // The application singleton is used as the context, so the helper is never tied to an
            // Activity's lifetime.
            super(LiveAssistantApplication.getInstance(),
                    databaseName,
                    factory,
                    databaseVersion,
                    handler);
            this.databaseName = databaseName;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createDatabase(db);
        }

        /**
         * Each table's schema comes from a fresh instance of its entity class; dropAllTable also
         * calls this after dropping tables, so the list must cover every entity the app stores.
         */
        protected void createDatabase(SQLiteDatabase db) {
            db.execSQL(DbSql.createTableSql(new AppParams()));
            db.execSQL(DbSql.createTableSql(new BadgeDetail()));
            db.execSQL(DbSql.createTableSql(new FaceMessage()));
            db.execSQL(DbSql.createTableSql(new GameBindAccountInfo()));
            db.execSQL(DbSql.createTableSql(new GameDetail()));
            db.execSQL(DbSql.createTableSql(new GameInfo()));
            db.execSQL(DbSql.createTableSql(new GiftDetailEntity()));
            db.execSQL(DbSql.createTableSql(new GuardianMedalMaterialItem()));
            db.execSQL(DbSql.createTableSql(new MessageStatus()));
            db.execSQL(DbSql.createTableSql(new ModelConfigInfo()));
            db.execSQL(DbSql.createTableSql(new NobleBadgeDetail()));
            db.execSQL(DbSql.createTableSql(new NobleInfoEntity()));
            db.execSQL(DbSql.createTableSql(new PrivilegeDetail()));
            db.execSQL(DbSql.createTableSql(new PushMessage()));
            db.execSQL(DbSql.createTableSql(new RedDotMessage()));
            db.execSQL(DbSql.createTableSql(new SettingConfig()));
            db.execSQL(DbSql.createTableSql(new UserConfig()));
            db.execSQL(DbSql.createTableSql(new AchievementMedalEntity()));
            db.execSQL(DbSql.createTableSql(new GangFlagEntity()));
            db.execSQL(DbSql.createTableSql(new EmocationEntity()));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            upgradeDatabase(db, oldVersion, newVersion);
        }

        /**
         * An empty override replaces SQLiteOpenHelper's default, which throws on a version
         * downgrade; a lower manifest version therefore opens the existing schema unchanged.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

        /**
         * Example: upgrading from 16 to 18 drops PrivilegeDetail, because 16 < 17, and from 17
         * upward nothing is dropped. The column check then reads sqlite_master afresh, so it only
         * looks at tables that still exist.
         */
        protected void upgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
            LiveLog.i(TAG, "oldVersion = " + oldVersion + ", newVersion = " + newVersion);
            if(oldVersion<17) {
                LiveLog.i(TAG, "drop table" + PrivilegeDetail.class.getSimpleName());
                db.execSQL(DbSql.dropTableSql(PrivilegeDetail.class.getSimpleName()));
            }
           checkColChange(db);
        }

        /**
         * Works on the database captured in onOpen, so the helper must have been opened first.
         */
        public void dropAllTable() {
            dropAllTable(mInnerDb);
        }

        /**
         * Drops each table except android_metadata and sqlite_sequence, which Android and SQLite
         * maintain themselves, then rebuilds the entity tables. If no names come back, nothing is
         * dropped but onCreate still runs.
         */
        private void dropAllTable(SQLiteDatabase db) {
            String[] tableNames = getAllTableName(db);
            if (tableNames != null) {
                for (String tableName : tableNames) {
                    if ("android_metadata".equals(tableName)) {
                        continue;
                    }
                    if ("sqlite_sequence".equals(tableName)) {
                        continue;
                    }
                    db.execSQL(DbSql.dropTableSql(tableName));
                }
            }
            onCreate(db);
        }

        /**
         * Returns the distinct normalized table names, or null when the query fails or yields no
         * rows. Errors are printed and not thrown.
         */
        private String[] getAllTableName(SQLiteDatabase db) {
            String []  strArray = null;
            Cursor cursor = null;
            try {
                // SQLite resolves table names case-insensitively, so this mixed-case spelling
                // reaches sqlite_master. distinct collapses index and trigger rows onto the table
                // they belong to.
                cursor = db.rawQuery("select distinct tbl_name from Sqlite_master", null);
                if (cursor != null && cursor.moveToFirst()) {
                    // The array is sized from getCount and the loop reads one name per row before
                    // advancing, so the index never passes the end.
                    strArray = new String[cursor.getCount()];
                    int i = 0;
                    for (;;) {
                        String tableName = DbStringUtil.normalize(cursor.getString(0));
                        strArray[i++] = tableName;
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return strArray;
        }

        /**
         * After the base onOpen, the database is remembered for dropAllTable. Its private
         * configuration then gets a larger statement cache through reflection, and the connection
         * pool's reconfigure is called with it so the change takes effect on open connections.
         */
        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);

            mInnerDb = db;

            try {
                Field mConfigurationLocked = SQLiteDatabase.class.getDeclaredField("mConfigurationLocked");
                mConfigurationLocked.setAccessible(true);
                Object configuration = mConfigurationLocked.get(db);
                Field maxSqlCacheSize = configuration.getClass().getDeclaredField("maxSqlCacheSize");
                maxSqlCacheSize.setAccessible(true);
                maxSqlCacheSize.set(configuration, 150); // 适当增加sql cache大小

                Field field = SQLiteDatabase.class.getDeclaredField("mConnectionPoolLocked");

                field.setAccessible(true);
                Object connectionPool = field.get(db);
                // The first declared method named reconfigure is taken whatever its parameters. If
                // none exists, the new cache size stays set in the configuration but is never
                // pushed to the pool.
                Method method = null;
                for (Method m0 : connectionPool.getClass().getDeclaredMethods()) {
                    if (TextUtils.equals(m0.getName(), "reconfigure")) {
                        method = m0;
                        break;
                    }
                }
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(connectionPool, configuration);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        @Override
        public synchronized SQLiteDatabase getWritableDatabase() {
            try {
                dbW = super.getWritableDatabase();
                dbW.setLockingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dbW;
        }

        @Override
        public synchronized SQLiteDatabase getReadableDatabase() {
            try {
                dbR = super.getReadableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dbR;
        }

        @Override
        public void close() {
            try {
                if (dbR != null && dbR.isOpen()) {
                    dbR.close();
                    dbR = null;

                }
                if (dbW != null && dbW.isOpen()) {
                    dbW.close();
                    dbW = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For each registered table, the stored CREATE TABLE text is split on commas and the first
     * word of every piece after the first is taken as a column name. Any class field from
     * DbSql.getFields with no matching name becomes an ADD COLUMN statement. Example: for pieces
     * "CREATE TABLE T (a INTEGER", " logLevel INTEGER", " dumpFlvEnabled INTEGER)", the names
     * compared are logLevel and dumpFlvEnabled, and a UserConfig field txCloudAdjustStrategy would
     * be added.
     */
    private void checkColChange(SQLiteDatabase db) {
        long checkTimeBegin = System.currentTimeMillis();
        Cursor cursor = db.rawQuery("select distinct tbl_name from Sqlite_master", null);
        List<String> addedColumns = new ArrayList();
        if(cursor != null) {
            while (cursor.moveToNext()) {
                String tblName = cursor.getString(0);
                tblName = DbStringUtil.normalize(tblName);
                Cursor sqlCursor = db.rawQuery("select sql from sqlite_master where type=? and name=?", new String[]{"table", tblName});
                Class cls = mTableNameMap.get(tblName.trim());
                if(sqlCursor != null && cls != null) {
                    List<Field> fields = DbSql.getFields(cls);
                    if (sqlCursor.moveToFirst()) {
                        String sql = sqlCursor.getString(0);
                        sql = DbStringUtil.normalize(sql);
                        String[] colArray = sql.split(",");
                        for (Field f : fields) {
                            boolean isExist = false;
                            // Index 0 is skipped because that piece begins with the CREATE TABLE
                            // prefix rather than a bare column definition.
                            for (int i = 1; i < colArray.length; i++) {
                                String line = colArray[i];
                                line = line.trim();
                                String[] col = line.split(" ");
                                if (f.getName().equals(col[0])) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                // A NotNull field gets NOT NULL with default 0, a DefaultInt field
                                // gets NOT NULL with its own default, and any other field is added
                                // as nullable. SQLite refuses to add a NOT NULL column without a
                                // non-null default, which is why a default always goes along.
                                int defaultInt = 0;
                                boolean isNotNull = false;
                                if (f.isAnnotationPresent(NotNull.class)) { // not null
                                    isNotNull = true;
                                } else {
                                    if (f.isAnnotationPresent(DefaultInt.class)) {
                                        defaultInt = f.getAnnotation(DefaultInt.class).defaultInteger();
                                        isNotNull = true;
                                    }
                                }
                                // The SQL type comes from DbSql.TYPE_MAP using the field's Java
                                // type.
                                String addColSql = DbSql.addColumnSql(tblName, f.getName(), DbSql.TYPE_MAP.get(f.getType()), isNotNull, defaultInt);
                                addedColumns.add(addColSql);
                            }
                        }
                    }
                    sqlCursor.close();
                }
            }
            cursor.close();
        }
        // Statements are collected first and run only after the cursors are closed, under the
        // SchemaGuard lock and in one transaction. If any ALTER fails, the transaction is not
        // marked successful, no column is kept, and the exception propagates after the lock is
        // released.
        SchemaGuard.lock();
        db.beginTransaction();
        try {
            for (String addCol : addedColumns) {
                db.execSQL(addCol);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            SchemaGuard.unlock();
        }
    }

    /**
     * The default of 1 is replaced by the manifest value in build. Any value below 1 is raised to
     * 1 there, since SQLiteOpenHelper rejects versions below 1; for example, meta-data 0 opens as
     * version 1.
     */
    protected int mDBVersion = 1;

    protected DbHelper mDBHelper;

    private SQLiteOpenHelperImpl mInnerDbHelper;

    /**
     * Creates the helper only on the first successful call; later calls return the same DbHelper
     * and ignore dbName. If the package lookup fails, null is returned and the next call retries.
     * Missing or non-integer "_DB_VERSION" meta-data throws instead.
     */
    @Override
    public DbHelper build(String dbName) {
        if (mDBHelper == null) {
            ApplicationInfo appInfo = null;
            try {
                Context context = LiveAssistantApplication.getInstance();
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (appInfo != null) {
                if (appInfo.metaData.get("_DB_VERSION") instanceof Integer) {
                    mDBVersion = (Integer) appInfo.metaData.get("_DB_VERSION");
                } else {
                    throw new RuntimeException("Please add '_DB_VERSION' meta-data to AndroidManifest.xml!");
                }
                mInnerDbHelper = new SQLiteOpenHelperImpl(dbName + ".db", null, mDBVersion < 1 ? 1 : mDBVersion, new QQDatabaseErrorHandler());
                mDBHelper = new DbHelper(mInnerDbHelper);
            }
        }
        return mDBHelper;
    }

    static {
        // Keep these entries in step with createDatabase; a class missing here never gets new
        // columns added on upgrade.
        mTableNameMap.put(AppParams.class.getSimpleName(), AppParams.class);
        mTableNameMap.put(BadgeDetail.class.getSimpleName(), BadgeDetail.class);
        mTableNameMap.put(FaceMessage.class.getSimpleName(), FaceMessage.class);
        mTableNameMap.put(GameBindAccountInfo.class.getSimpleName(), GameBindAccountInfo.class);
        mTableNameMap.put(GameDetail.class.getSimpleName(), GameDetail.class);
        mTableNameMap.put(GameInfo.class.getSimpleName(), GameInfo.class);
        mTableNameMap.put(GiftDetailEntity.class.getSimpleName(), GiftDetailEntity.class);
        mTableNameMap.put(GuardianMedalMaterialItem.class.getSimpleName(), GuardianMedalMaterialItem.class);
        mTableNameMap.put(MessageStatus.class.getSimpleName(), MessageStatus.class);
        mTableNameMap.put(ModelConfigInfo.class.getSimpleName(), ModelConfigInfo.class);
        mTableNameMap.put(NobleBadgeDetail.class.getSimpleName(), NobleBadgeDetail.class);
        mTableNameMap.put(NobleInfoEntity.class.getSimpleName(), NobleInfoEntity.class);
        mTableNameMap.put(PrivilegeDetail.class.getSimpleName(), PrivilegeDetail.class);
        mTableNameMap.put(PushMessage.class.getSimpleName(), PushMessage.class);
        mTableNameMap.put(RedDotMessage.class.getSimpleName(), RedDotMessage.class);
        mTableNameMap.put(SettingConfig.class.getSimpleName(), SettingConfig.class);
        mTableNameMap.put(UserConfig.class.getSimpleName(), UserConfig.class);
        mTableNameMap.put(AchievementMedalEntity.class.getSimpleName(), AchievementMedalEntity.class);
        mTableNameMap.put(GangFlagEntity.class.getSimpleName(), GangFlagEntity.class);
        mTableNameMap.put(EmocationEntity.class.getSimpleName(), EmocationEntity.class);
    }

}
