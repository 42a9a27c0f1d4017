/*
 * Opens and versions the SQLite database that holds the account, login, ticket, IP and push-data
 * tables named in DbSchema. SQLiteOpenHelper drives the flow: getDatabase asks it for a writable
 * handle, and it calls onCreate for a new file, onUpgrade or onDowngrade when the stored version
 * differs from DATABASE_VERSION, and onOpen on every open. onCreate and onOpen both run
 * initialize, which caches the handle and runs CREATE TABLE IF NOT EXISTS for each table, so
 * repeated runs are harmless. Upgrades add columns step by step and fall back to dropping and
 * rebuilding the tables on failure.
 */
package account.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log.Logger;

public class WnsDbHelper extends SQLiteOpenHelper
{
    /**
     * Stored in the database file; raising it makes SQLiteOpenHelper call onUpgrade on the next
     * open, so a new number needs a matching step there.
     */
    public static final int DATABASE_VERSION=19;
    /**
     * Read only by the constructor, so changing this static afterwards affects only helpers built
     * later.
     */
    public static String DATABASE_NAME="WnsDBHelper";
    /**
     * Cached writable handle, set by initialize during the open callbacks or by getDatabase; null
     * until the first successful open.
     */
    private SQLiteDatabase database;

    public WnsDbHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * If any DROP throws, setTransactionSuccessful is skipped and endTransaction rolls back all
     * four drops. IpInfo is not in the list, so its rows survive a rebuild.
     */
    private void dropAllTables(SQLiteDatabase database)
    {
        if (database == null)
        {
            Logger.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try
        {
            database.beginTransaction();
            
            database.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_USER_INFO);
            database.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_LOGIN_INFO);
            database.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_A2_TICKETS);
            database.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_PUSH_DATA);
            database.setTransactionSuccessful();
        }
        catch (SQLException ex)
        {
            Logger.log(16, "Ticket/Account", "Database deleteAllTable exception", ex);
        }
        finally
        {
            database.endTransaction();
        }
    }

    /**
     * A read-only handle is skipped because CREATE TABLE would fail on it; null is skipped without
     * the log line the create methods write.
     */
    private void initialize(SQLiteDatabase db)
    {
        if (db == null)
        {
            return;
        }

        if (db.isReadOnly())
        {
            return;
        }

        this.database = db;
        // Each create catches its own SQLException, so one failing table does not stop the rest.
        createLoginInfoTable(this.database);
        createUserInfoTable(this.database);
        createA2TicketsTable(this.database);
        createIpInfoTable(this.database);
        createPushDataTable(this.database);
    }

    protected void createA2TicketsTable(SQLiteDatabase database)
    {
        if (database == null)
        {
            Logger.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try
        {
            // IF NOT EXISTS leaves an existing table untouched, so a column added to this
            // statement reaches old databases only through an ALTER step in onUpgrade.
            database.execSQL("CREATE TABLE IF NOT EXISTS "+DbSchema.TABLE_A2_TICKETS+"(_id INTEGER PRIMARY KEY autoincrement,account TEXT,a2 BLOB,skey BLOB,vkey BLOB,openid BLOB,version TEXT,openkey BLOB"
                    + ");");
        }
        catch (SQLException ex)
        {
            Logger.log(16, "Ticket/Account", "Database createA2InfoTable exception", ex);
        }

    }
    protected void createLoginInfoTable(SQLiteDatabase database)
    {
        if (database == null)
        {
            Logger.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try
        {
            database.execSQL("CREATE TABLE IF NOT EXISTS "+DbSchema.TABLE_LOGIN_INFO+"(_id INTEGER PRIMARY KEY autoincrement,account TEXT"
            + " , UID BLOB"+
            " , B2_KEY BLOB"+
            " , GTKEY_B2 BLOB"+
            " , VERSION INTEGER"+

            " , A2Hash INTEGER"+
            " , LOGIN_TYPE INTEGER"+
            " );");

        }
        catch (SQLException ex)
        {
            Logger.log(16, "Ticket/Account", "Database createB2TicketListTable exception", ex);
        }
    }
    
    protected void createIpInfoTable(SQLiteDatabase database)
    {
        if (database == null)
        {
            Logger.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try
        {
            database.execSQL("CREATE TABLE IF NOT EXISTS "+DbSchema.TABLE_IP_INFO+"(_id INTEGER PRIMARY KEY autoincrement,ip BLOB,port INTEGER,type INTEGER,mccmnc INTEGER"+
            " );");

        }
        catch (SQLException ex)
        {
            Logger.log(16, "Ticket/Account", "Database createIpInfoTable exception", ex);
        }

    }
    /**
     * Lazily opens under a lock on this helper, rechecking inside it. getWritableDatabase runs the
     * create, upgrade and open callbacks, and onOpen already sets the field through initialize. If
     * opening throws, the error is logged, null is returned and the next call tries again.
     */
    public SQLiteDatabase getDatabase()
    {
        if (this.database == null)
        {
            synchronized (this)
            {
                try
                {
                    if (this.database == null)
                    {
                        this.database = getWritableDatabase();
                    }
                }
                catch (Throwable t)
                {
                    Logger.log(16, "Ticket/Account", "Database getWritableDatabase exception", t);
                }
            }
        }
        return this.database;
    }


    protected void createUserInfoTable(SQLiteDatabase database)
    {
        if (database == null)
        {
            Logger.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try
        {
            database.execSQL("CREATE TABLE IF NOT EXISTS "+DbSchema.TABLE_USER_INFO+"(_id INTEGER PRIMARY KEY autoincrement,account TEXT,uin TEXT,loginType INTEGER,age INTEGER,faceId INTEGER,gender INTEGER,sig BLOB,skey BLOB,longinTime INTEGER,nickName TEXT,uid  TEXT, local_loginType  INTEGER,"+
                "REGISTER INTEGER,CITY TEXT,COUNTRY TEXT,CLOSED INTEGER,LOGO TEXT,PROVINCE TEXT,OPEN_ID TEXT"+
              " );");

        }
        catch (SQLException ex)
        {
            Logger.log(16, "Ticket/Account", "Database createUserInfoTable exception", ex);
        }
    }
    
    
  /**
   * For a new file SQLiteOpenHelper calls this and then onOpen, so initialize runs twice; the
   * second run changes nothing.
   */
  @Override
public void onCreate(SQLiteDatabase database)
  {
    initialize(database);
  }

  /**
   * Replaces the default SQLiteOpenHelper behaviour, which throws on a lower version, with a
   * rebuild in which the dropped tables come back empty.
   */
  @Override
  public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    Logger.log(16, "Ticket/Account", "Downgrade database from version " + oldVersion + " to " + newVersion, null);
    if (database == null)
    {
      Logger.log(16, "Ticket/Account", "Database Object is NULL", null);
      return;
    }
    try
    {
      dropAllTables(database);
      onCreate(database);
    }
    catch (SQLException ex)
    {
        Logger.log(16, "Ticket/Account", "Database onDowngrade exception", ex);
    }
  }

  /**
   * Runs on every open, so a missing table is recreated before the handle is used.
   */
  @Override
  public void onOpen(SQLiteDatabase database)
  {
    initialize(database);
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    Logger.log(16, "Ticket/Account", "Upgrading database from version " + oldVersion + " to " + newVersion, null);
    if (database == null)
    {
      Logger.log(16, "Ticket/Account", "Database Object is NULL", null);
      return;
    }
    try
    {
      if (oldVersion > newVersion)
      {
        onDowngrade(database, newVersion, oldVersion);
      }
      else if (oldVersion < 6)
      {
        dropAllTables(database);
        onCreate(database);
      }
      else
      {
        // The steps below are cumulative: each runs when oldVersion is below its threshold, so a
        // version-12 database skips the 7 and 10 steps and runs the 15, 17 and 18 ones. An
        // unguarded ALTER throws SQLException if its column already exists, which sends control to
        // the outer catch and a full rebuild.
        if (oldVersion < 7)
        {
          database.execSQL("ALTER TABLE "+DbSchema.TABLE_LOGIN_INFO+" ADD COLUMN "+ DbSchema.LoginInfoColumns.VERSION_COLUMN+" INTEGER(6)");
        }

        if (oldVersion < 10)
        {
          database.execSQL("ALTER TABLE "+DbSchema.TABLE_LOGIN_INFO+" ADD COLUMN "+ DbSchema.LoginInfoColumns.A2HASH_COLUMN+" INTEGER");
        }

          if (oldVersion < 15)
          {
              // These seven columns are added without a check, so a table already holding any of
              // them fails here and is rebuilt.
              database.execSQL("ALTER TABLE "+DbSchema.TABLE_USER_INFO+" ADD COLUMN "+ DbSchema.UserInfoColumns.REGISTER_COLUMN+" INTEGER ");
              database.execSQL("ALTER TABLE "+DbSchema.TABLE_USER_INFO+" ADD COLUMN "+ DbSchema.UserInfoColumns.CITY_COLUMN+" TEXT ");
              database.execSQL("ALTER TABLE "+DbSchema.TABLE_USER_INFO+" ADD COLUMN "+ DbSchema.UserInfoColumns.COUNTRY_COLUMN+" TEXT ");
              database.execSQL("ALTER TABLE "+DbSchema.TABLE_USER_INFO+" ADD COLUMN "+ DbSchema.UserInfoColumns.CLOSED_COLUMN+" INTEGER ");
              database.execSQL("ALTER TABLE "+DbSchema.TABLE_USER_INFO+" ADD COLUMN "+ DbSchema.UserInfoColumns.LOGO_COLUMN+" TEXT ");
              database.execSQL("ALTER TABLE "+DbSchema.TABLE_USER_INFO+" ADD COLUMN "+ DbSchema.UserInfoColumns.PROVINCE_COLUMN+" TEXT ");
              database.execSQL("ALTER TABLE "+DbSchema.TABLE_USER_INFO+" ADD COLUMN "+ DbSchema.UserInfoColumns.OPEN_ID_COLUMN+" TEXT ");

              boolean uidcolumnExist = columnExists(database, DbSchema.TABLE_USER_INFO, DbSchema.UserInfoColumns.UID_COLUMN);
              if (!uidcolumnExist)
                  database.execSQL("ALTER TABLE "+DbSchema.TABLE_USER_INFO+" ADD COLUMN "+ DbSchema.UserInfoColumns.UID_COLUMN+"  TEXT");

              uidcolumnExist = columnExists(database, DbSchema.TABLE_USER_INFO, DbSchema.UserInfoColumns.LOCAL_LOGIN_TYPE_COLUMN);
              if (!uidcolumnExist)
                  database.execSQL("ALTER TABLE "+DbSchema.TABLE_USER_INFO+" ADD COLUMN "+ DbSchema.UserInfoColumns.LOCAL_LOGIN_TYPE_COLUMN+"  INTEGER");
          }
          
          if (oldVersion < 17)
          {
        	  boolean uidcolumnExist = columnExists(database, DbSchema.TABLE_LOGIN_INFO, DbSchema.LoginInfoColumns.LOGIN_TYPE_COLUMN);
              if (!uidcolumnExist)
                  database.execSQL("ALTER TABLE "+DbSchema.TABLE_LOGIN_INFO+" ADD COLUMN "+ DbSchema.LoginInfoColumns.LOGIN_TYPE_COLUMN+"   INTEGER");
          }          

        
        // Runs only when the stored version is exactly 17. Errors in this and the next step are
        // logged and swallowed, so they never trigger the rebuild.
        try
        {
            if (oldVersion == 17) {
                boolean addtimeExist = columnExists(database, DbSchema.TABLE_PUSH_DATA, DbSchema.PushDataColumns.ADD_TIME_COLUMN);
                if (!addtimeExist)
                    database.execSQL("ALTER TABLE "+DbSchema.TABLE_PUSH_DATA+" ADD COLUMN "+ DbSchema.PushDataColumns.ADD_TIME_COLUMN+"   INTEGER");
            }
        }catch (Throwable e){
            Logger.log(4,"db","",e);
        }
        
        try
        {
            // Applies to every stored version from 6 to 18; the guard avoids a duplicate-column
            // error when push_data already has src.
            if (oldVersion <= 18) {
                boolean srcExist = columnExists(database, DbSchema.TABLE_PUSH_DATA, DbSchema.PushDataColumns.SRC_COLUMN);
                if (!srcExist)
                    database.execSQL("ALTER TABLE "+DbSchema.TABLE_PUSH_DATA+" ADD COLUMN "+ DbSchema.PushDataColumns.SRC_COLUMN+"   INTEGER");
            }
        }catch (Throwable e){
            Logger.log(4,"db","",e);
        }
        }
    }
    catch (SQLException ex)
    {
        Logger.log(16, "Ticket/Account", "Database Exception : ", ex);
        try
        {
            dropAllTables(database);
            onCreate(database);
        }
        catch (SQLException ee)
        {
            Logger.log(16, "Ticket/Account", "WTF...", ee);
        }
    }
  }

    /**
     * SELECT with LIMIT 0 returns no rows but its cursor still carries the column names, so
     * getColumnIndex yields -1 only for an absent column. Any exception or a null cursor returns
     * false, which makes callers attempt the ALTER.
     */
    private boolean columnExists(SQLiteDatabase database, String table, String updatecol) {
        Cursor cursor = null;
        boolean impatable150 = false;
        try {
            cursor = database.rawQuery(
                    "SELECT * FROM " + "" + table + "" + " LIMIT 0", null);

            if (cursor != null
                    && cursor.getColumnIndex(updatecol) != -1)
                impatable150 = true;
        } catch (Throwable e)
        {
            Logger.log(4,"db","",e);

        }

        return impatable150;
    }
    protected void createPushDataTable(SQLiteDatabase database)
    {
        if (database == null)
        {
            Logger.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try
        {
            // Includes add_time and src, so tables created here already hold the columns the two
            // push_data upgrade steps check for.
            database.execSQL("CREATE TABLE IF NOT EXISTS "+DbSchema.TABLE_PUSH_DATA+"(_id INTEGER PRIMARY KEY autoincrement,time INTEGER,data BLOB, uin INTEGER, "+
            		DbSchema.PushDataColumns.ADD_TIME_COLUMN + " INTEGER, "+
                    DbSchema.PushDataColumns.SRC_COLUMN + " INTEGER"
            		+" );");

        }
        catch (SQLException ex)
        {
            Logger.log(16, "Ticket/Account", "", ex);
        }

    }
}
