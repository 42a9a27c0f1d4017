/*
 * Supplies the app's database helper and defines its schema. build opens a DbOpenHelper for the
 * given name, with this object as its create and upgrade callback, and routes the helper's log
 * output into SinkLogger. It then wraps the helper in a DbHelper that is cached for later calls.
 * onCreate creates the Announce table, and onUpgrade rebuilds tables from the entityClasses
 * registry.
 */
package app.data.db;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.qgame.component.common.data.Entity.Announce;
import com.tencent.qgame.component.db.DbHelper;
import com.tencent.qgame.component.db.DatabaseCallback;
import com.tencent.qgame.component.db.DbErrorHandler;
import com.tencent.qgame.component.db.DbLogger;
import com.tencent.qgame.component.db.DbOpenHelper;
import com.tencent.qgame.component.db.EntityManagerFactory;
import com.tencent.qgame.component.db.DbSql;

import app.common.CommonManager;
import app.util.SinkLogger;

import java.util.HashMap;
import java.util.Map;

public class CommonEntityManagerFactory extends EntityManagerFactory implements DatabaseCallback {
	private static final String TAG = "CommonEntityManagerFactory";

	static final int DEFAULT_VERSION = 1;
	/**
	 * Registry handed to upgradeTables on each upgrade, keyed by simple class name. Announce is
	 * its only entry, matching the single table onCreate creates.
	 */
	private static Map<String, Class<?>> entityClasses = new HashMap<>();
	static {
		entityClasses.put(Announce.class.getSimpleName(), Announce.class);
	}

	// 版本号
	protected int version = DEFAULT_VERSION;
	// 数据库这一层面的sdk
	protected DbOpenHelper openHelper;
	// 实体管理工厂
	protected DbHelper entityManagerFactory;

	/**
	 * Maps the helper's log levels onto SinkLogger; debug and info messages both go to info.
	 */
	private DbLogger dbLogger = new DbLogger() {
		@Override
		public void d(String tag, String msg) {
			SinkLogger.info(tag, msg);
		}

		@Override
		public void e(String tag, String msg) {
			SinkLogger.error(tag, msg);
		}

		@Override
		public void i(String tag, String msg) {
			SinkLogger.info(tag, msg);
		}

		@Override
		public void w(String tag, String msg) {
			SinkLogger.warn(tag, msg);
		}

	};

	public CommonEntityManagerFactory(String name) {
		super(name);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建公告表
		db.execSQL(DbSql.createTableSql(new Announce()));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DbOpenHelper.upgradeTables(entityClasses, db);
	}

	@Override
	public DbHelper build(String dbName) {

		// Only the first call creates the helper, and later calls return the cached DbHelper even
		// if dbName differs. A version below DEFAULT_VERSION is raised to it, so a version of 0
		// opens as version 1.
		if (entityManagerFactory == null) {
			openHelper = new DbOpenHelper(CommonManager.getInstance().getApplication(),
					dbName + ".db", null,
					version < DEFAULT_VERSION ? DEFAULT_VERSION : version, new DbErrorHandler(), this);
			openHelper.setLogger(dbLogger);
			entityManagerFactory = new DbHelper(openHelper);
		}

		return entityManagerFactory;
	}
}
