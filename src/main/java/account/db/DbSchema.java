/*
 * Holds the table names and the column-name and column-type strings for the account database.
 * WnsDbHelper's upgrade steps and columnExists checks use the column constants, but its CREATE
 * TABLE statements spell the same names as literals, so a value changed here must be changed in
 * that SQL too.
 */
package account.db;

public class DbSchema
{
  /**
   * Every table in WnsDbHelper is created with an autoincrement primary key of this name.
   */
  public static final String ID_COLUMN = "_id";

  public static final String INTEGER_TYPE = "INTEGER";
  public static final String TABLE_USER_INFO = "UserInfo";
  public static final String TABLE_LOGIN_INFO = "LoginInfo";
  public static final String TABLE_IP_INFO = "IpInfo";
  public static final String TABLE_A2_TICKETS = "A2Tickets";
  public static final String TABLE_PUSH_DATA = "push_data";

  static final class PushDataColumns
  {
	  public static final String TIME_COLUMN = "time"; 
      /**
       * add_time and src are added to existing push_data tables by onUpgrade, for a stored version
       * of exactly 17 and of 18 or below respectively.
       */
      public static final String ADD_TIME_COLUMN = "add_time";
	  public static final String DATA_COLUMN = "data"; 
	  public static final String UIN_COLUMN = "uin";
      public static final String SRC_COLUMN = "src";  
      /**
       * These type strings match the types given to the same columns in the push_data CREATE
       * statement.
       */
      public static final String TIME_TYPE="INTEGER";
      public static final String ADD_TIME_TYPE="INTEGER";
      public static final String DATA_TYPE="BLOB";
      public static final String UIN_TYPE="INTEGER";
      public static final String SRC_TYPE="INTEGER";
  }

  /**
   * The A2Tickets CREATE statement types account and version as TEXT and the other fields as BLOB.
   */
  static final class A2TicketColumns
  {
    public static final String ACCOUNT_COLUMN = "account";
    public static final String A2_COLUMN = "a2";
    public static final String SKEY_COLUMN = "skey";
    public static final String VKEY_COLUMN = "vkey";
    public static final String OPENID_COLUMN = "openid";
    public static final String OPENKEY_COLUMN = "openkey";
    public static final String VERSION_COLUMN = "version";
  }
  static final class LoginInfoColumns
  {
    public static final String ACCOUNT_COLUMN = "account";
    public static final String B2_KEY_COLUMN = "B2_KEY";
    public static final String GTKEY_B2_COLUMN = "GTKEY_B2";
    public static final String UID_COLUMN = "UID";
    public static final String VERSION_COLUMN = "VERSION";
    public static final String A2HASH_COLUMN = "A2Hash";
    /**
     * LOGIN_TYPE, like VERSION and A2Hash, is also added to older LoginInfo tables by onUpgrade.
     */
    public static final String LOGIN_TYPE_COLUMN = "LOGIN_TYPE";

    /**
     * VERSION_TYPE matches the CREATE statement, but the version-7 upgrade step adds that column
     * as INTEGER(6).
     */
    public static final String ACCOUNT_TYPE = "TEXT";
    public static final String B2_KEY_TYPE = "BLOB";
    public static final String GTKEY_B2_TYPE = "BLOB";
    public static final String UID_TYPE = "BLOB";
    public static final String VERSION_TYPE = "INTEGER";
    public static final String A2HASH_TYPE = "INTEGER";
    public static final String LOGIN_TYPE_TYPE = "INTEGER";

  }
  
  static final class IpInfoColumns
  {
    public static final String IP_COLUMN = "ip";
    public static final String PORT_COLUMN = "port";
    public static final String TYPE_COLUMN = "type";
    public static final String MCCMNC_COLUMN = "mccmnc";
  }
 
  static final class UserInfoColumns
  {
    public static final String ACCOUNT_COLUMN = "account";
    public static final String UIN_COLUMN = "uin";
    public static final String LOGIN_TYPE_COLUMN = "loginType";
    public static final String SIG_COLUMN = "sig";
    public static final String SKEY_COLUMN = "skey";
    
    public static final String AGE_COLUMN = "age";
    public static final String FACE_ID_COLUMN = "faceId";
    public static final String GENDER_COLUMN = "gender";
    /**
     * The value is spelled longinTime to match the column created in UserInfo; changing it here
     * alone would break lookups of that column.
     */
    public static final String LONGIN_TIME_COLUMN = "longinTime";
    public static final String NICK_NAME_COLUMN = "nickName";

    public static final String UID_COLUMN = "uid";
    public static final String LOCAL_LOGIN_TYPE_COLUMN = "local_loginType";

    /**
     * These upper-case columns are added by the version-15 upgrade step; uid and local_loginType
     * are added there only when missing.
     */
    public static final String REGISTER_COLUMN = "REGISTER";
    public static final String COUNTRY_COLUMN = "COUNTRY";
    public static final String PROVINCE_COLUMN = "PROVINCE";
    public static final String CITY_COLUMN = "CITY";
    public static final String LOGO_COLUMN = "LOGO";
    public static final String CLOSED_COLUMN = "CLOSED";

    public static final String OPEN_ID_COLUMN = "OPEN_ID";
  }
}
