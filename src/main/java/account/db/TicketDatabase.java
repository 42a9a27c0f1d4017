/*
 * Stores account login data in SQLite through WnsDbHelper. It keeps UserInfo profile rows,
 * LoginInfo key rows per account and login type, A2Tickets rows per account, and push_data records
 * per uin. Ticket blobs pass through a CryptorBase chosen from each row's stored version, and
 * readers that meet an older version at once write the row back at version 19. User and ticket
 * writes go through atomicUpdateOrInsert, which updates matching rows and inserts when none
 * matched, under the same lock that guards deletes. Most methods log and swallow exceptions and
 * return null, false or an empty collection, while queryRecords and loadRecords let them
 * propagate.
 */
package account.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.core.base.AppContext;
import app.log.Logger;
import app.login.errors.AccountInfo;
import app.login.errors.PushRecord;
import app.login.errors.Ticket;
import app.login.errors.TicketInfo;
import app.login.errors.UidInfo;
import app.crypto.DeviceKeyCipher;
import app.crypto.CryptorBase;
import app.crypto.KeyedCipher;
import app.crypto.LegacyCipher;
import app.crypto.ServerKeyCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketDatabase extends AccountStorage {
    /**
     * Set to null by clearAll; every other method calls getDatabase on it first, so they need it
     * non-null.
     */
    private WnsDbHelper dbHelper;
    /**
     * Held around each update-then-insert pair and each delete so these writes do not interleave;
     * the read queries do not take it.
     */
    protected final Object lock = new Object();

    public TicketDatabase(Context context) {
        dbHelper = new WnsDbHelper(context);
    }

    @Override
    public void clearAll() {
        // The null check makes a second call a no-op.
        if (dbHelper != null) {
            try {
                dbHelper.close();
            } catch (Exception ignored) {
                Logger.log(16, "Ticket/Account", "dbHelper close exception", ignored);
            }
            // Dropping the helper means this instance should not be used for queries afterwards.
            dbHelper = null;
        }
    }

    @Override
    public Ticket loadLoginInfo(String accountStr, int loginType) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (isArgsInvalid(accountStr, db)) {
            return null;
        }

        Ticket ticket = null;
        Cursor cursor = null;
        try {
            // The key is account plus LOGIN_TYPE, and the columns are read by position: 0 to 2 are
            // blobs, 3 is VERSION, 4 is A2Hash.
            cursor = db.rawQuery("select B2_KEY,GTKEY_B2,UID,VERSION,A2Hash from LoginInfo where account=? " +
                            " and LOGIN_TYPE  =?",
                    new String[]{accountStr, String.valueOf(loginType)});
            // Only the first matching row is used; with no row the method returns null.
            if (cursor != null && cursor.moveToNext()) {
                int version = cursor.getInt(3);
                // The stored VERSION picks the cipher, so a row decodes with the same scheme it
                // was written with.
                CryptorBase cryptor = cipherForVersion(version, accountStr);

                ticket = new Ticket();

                // Stored blobs go through the cipher's encrypt to give ticket bytes, the reverse
                // of loginInfoValues, which stores them through decrypt.
                ticket.setB2Key(cryptor.encrypt(cursor.getBlob(0)));
                ticket.setGtKeyB2(cryptor.encrypt(cursor.getBlob(1)));
                ticket.setUid(cryptor.encrypt(cursor.getBlob(2)));

                ticket.setA2Hash(cursor.getInt(4));
                ticket.setUin(Long.valueOf(accountStr));

                ticket.setVersion(version);
                // re-save older records so they are stored with the current cipher
                if (version <= 15) {
                    // saveLoginTicket rewrites the row at version 19. For example, a version 12
                    // row read with KeyedCipher is written back for DeviceKeyCipher, but the
                    // returned ticket still reports version 12.
                    saveLoginTicket(accountStr, ticket, loginType);
                }
            }
        } catch (Exception ignored) {
            Logger.log(16, "Ticket/Account", "db exception", ignored);
        } catch (NoSuchMethodError ignored) {
            Logger.log(16, "Ticket/Account", "db exception", ignored);
        } finally {
            closeCursor(cursor);
        }
        return ticket;
    }

    @Override
    public List<AccountInfo> getAccounts() {
        SQLiteDatabase db = dbHelper.getDatabase();
        List<AccountInfo> list = new ArrayList<>();
        Cursor cursor = null;
        if (db == null) {
            Logger.log(16, "Ticket/Account", "db is null", null);
            return list;
        }
        try {
            // Returns every UserInfo row ordered by longinTime ascending, so the oldest login
            // comes first.
            cursor = db.query("UserInfo", null, null, null, null, null, "longinTime asc");
            while (cursor != null && cursor.moveToNext()) {
                list.add(readUserInfo(cursor));
            }
        } catch (Exception ignore) {
            Logger.log(16, "Ticket/Account", "db exception", ignore);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    @Override
    public TicketInfo getTicket(String accountStr) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (isArgsInvalid(accountStr, db)) {
            return null;
        }

        TicketInfo ticket = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select a2,skey,vkey,openid,openkey,version " +
                            "from A2Tickets where account=?",
                    new String[]{accountStr});
            if (cursor != null && cursor.moveToNext()) {
                // Unlike loadLoginInfo, the version column is looked up by name; readA2Ticket
                // picks the decoding and may re-save the row.
                ticket = readA2Ticket(accountStr, cursor, cursor.getInt(cursor.getColumnIndex("version")));
            }
        } catch (Exception ignored) {
            Logger.log(16, "Ticket/Account", "db exception", ignored);
        } finally {
            closeCursor(cursor);
        }
        return ticket;
    }

    @Override
    public AccountInfo getAccount(String account) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (isArgsInvalid(account, db)) {
            return null;
        }

        AccountInfo accountInfo = null;
        Cursor cursor = null;

        try {
            // The one input string is matched against the uid, uin and account columns, so any of
            // the three identifiers finds the row; only the first match is returned.
            cursor = db.query("UserInfo", null,
                    "uid=? or uin = ? or account=?", new String[]{account, account, account}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                accountInfo = readUserInfo(cursor);
            }
        } catch (Exception ignored) {
            Logger.log(16, "Ticket/Account", "db exception", ignored);
        } finally {
            closeCursor(cursor);
        }

        return accountInfo;
    }

    private boolean isArgsInvalid(String account, Object object) {
        // True for a null second argument or a null or empty account; callers pass either the
        // database or a ticket object as that argument.
        if ((null == object || TextUtils.isEmpty(account))) {
            Logger.log(16, "Ticket/Account", "args is null", null);
            return true;
        }

        return false;
    }

    private void closeCursor(Cursor cursor) {
        if (null != cursor) {
            try {
                // Close failures are only logged, so cleanup in finally blocks never throws.
                cursor.close();
            } catch (Exception e) {
                Logger.log(16, "Ticket/Account", "cursor close err", e);
            }
        }
    }

    @Override
    public boolean saveLoginTicket(String account, Ticket ticket, int loginType) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (isArgsInvalid(account, db)) {
            return false;
        }

        try {
            ContentValues contentValues = loginInfoValues(account, ticket, loginType);
            String whereClause = "account=?   and  LOGIN_TYPE=? ";
            String whereArgs[] = new String[]{account, String.valueOf(loginType)};

            // One row per account and login type: an existing row is overwritten, otherwise a new
            // one is inserted.
            atomicUpdateOrInsert("LoginInfo", whereClause, whereArgs, contentValues);
            return true;
        } catch (Exception e) {
            Logger.log(16, "Ticket/Account", "db exception", e);
        }

        return false;
    }

    private AccountInfo readUserInfo(Cursor cursor) {
        // Columns are looked up by name, so column order in UserInfo does not matter.
        String account = cursor.getString(cursor.getColumnIndex("account"));
        AccountInfo accountInfo = new AccountInfo(
                account,
                cursor.getString(cursor.getColumnIndex("uin")),
                cursor.getInt(cursor.getColumnIndex("loginType")),
                cursor.getLong(cursor.getColumnIndex("longinTime")),
                cursor.getInt(cursor.getColumnIndex("age")),
                cursor.getInt(cursor.getColumnIndex("gender")),
                cursor.getInt(cursor.getColumnIndex("faceId")),
                cursor.getString(cursor.getColumnIndex("nickName")),
                cursor.getBlob(cursor.getColumnIndex("sig")),
                cursor.getBlob(cursor.getColumnIndex("skey")));

        String wntLoginUid = cursor.getString(cursor.getColumnIndex("uid"));
        // The uid string is paired with the numeric uin from the just-built AccountInfo.
        accountInfo.setUserInfo(new UidInfo(wntLoginUid, accountInfo.getUinLong()));

        accountInfo.setLocalLoginType(cursor.getInt(cursor.getColumnIndex("local_loginType")));
        // Booleans are stored as 1 or 0 by userInfoValues, so only 1 reads as true.
        accountInfo.setRegister(cursor.getLong(cursor.getColumnIndex("REGISTER")) == 1);
        accountInfo.setCity(cursor.getString(cursor.getColumnIndex("CITY")));
        accountInfo.setClosed(cursor.getLong(cursor.getColumnIndex("CLOSED")) == 1);
        accountInfo.setCountry(cursor.getString(cursor.getColumnIndex("COUNTRY")));
        accountInfo.setLogo(cursor.getString(cursor.getColumnIndex("LOGO")));
        accountInfo.setProvince(cursor.getString(cursor.getColumnIndex("PROVINCE")));
        accountInfo.setOpenId(cursor.getString(cursor.getColumnIndex("OPEN_ID")));

        return accountInfo;
    }

    @Override
    public boolean updateRecord(String account, int loginType) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (isArgsInvalid(account, db)) {
            return false;
        }

        synchronized (lock) {
            try {
                // This removes the LoginInfo row for the account and login type rather than
                // changing it, and returns true only if at least one row went.
                int rowsAffected = db.delete("LoginInfo", "account=?  and  LOGIN_TYPE=?",
                        new String[]{account, String.valueOf(loginType)});
                return rowsAffected > 0;
            } catch (Exception ignored) {
                Logger.log(16, "Ticket/Account", "db exception", ignored);
            }
        }
        return false;
    }

    private ContentValues loginInfoValues(String account, Ticket ticket, int loginType) {
        if (isArgsInvalid(account, ticket)) {
            return null;
        }
        ContentValues values = new ContentValues();
        // Always version 19, which cipherForVersion maps to DeviceKeyCipher; the same 19 is stored
        // in VERSION so loadLoginInfo picks the matching cipher later.
        CryptorBase cryptor = cipherForVersion(19, account);

        values.put("account", account);
        values.put("B2_KEY", cryptor.decrypt(ticket.getB2Key()));
        values.put("GTKEY_B2", cryptor.decrypt(ticket.getGtKeyB2()));
        values.put("UID", cryptor.decrypt(ticket.getUid()));
        values.put("VERSION", 19);
        values.put("A2Hash", ticket.getA2Hash());
        values.put("LOGIN_TYPE", loginType);
        return values;
    }

    @Override
    public boolean saveAccount(AccountInfo accountInfo) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (db == null || accountInfo == null) {
            Logger.log(16, "Ticket/Account", "db or AccountInfo is null", null);
            return false;
        }

        final String account = accountInfo.getAccount();
        final String uid = accountInfo.getUid();
        final long uin = accountInfo.getUinLong();

        // At least one identifier is needed to build the match below, so validCount is never zero
        // past this point.
        if (TextUtils.isEmpty(account) && TextUtils.isEmpty(uid) && uin <= 0) {
            return false;
        }

        try {
            // Collects up to three distinct keys, skipping duplicates: account "alice", uid
            // "alice" and uin 123 give ["alice", "123"].
            String[] allKeyArray = new String[3];
            int validCount = 0;
            if (!TextUtils.isEmpty(account)) {
                allKeyArray[validCount++] = account;
            }
            if (!TextUtils.isEmpty(uid)) {
                if (!uid.equals(account)) {
                    allKeyArray[validCount++] = uid;
                }
            }
            final String uinStr;
            if (uin > 0) {
                uinStr = String.valueOf(uin);
                if (!uinStr.equals(uid) && !uinStr.equals(account)) {
                    allKeyArray[validCount++] = uinStr;
                }
            }

            final String[] whereArgs = new String[validCount];
            System.arraycopy(allKeyArray, 0, whereArgs, 0, whereArgs.length);

            StringBuilder whereBuilder = new StringBuilder();
            // One placeholder per key, e.g. "?,?" for two keys.
            whereBuilder.append("?");
            for (int i = 1; i < whereArgs.length; i++) {
                whereBuilder.append(",?");
            }

            ContentValues values = userInfoValues(accountInfo);
            // Any key may match any of the three columns, so a row stored under uin can be found
            // by account and the reverse.
            String whereClause = "account in (" + whereBuilder +
                    ") or uin " + " in " + " (" + whereBuilder + ") " +
                    " or uid in " + " (" + whereBuilder + ")  ";
            // Each of the three IN lists needs its own copy of the keys: two keys give six
            // arguments, ["alice","123","alice","123","alice","123"].
            final String[] clauseArgs = new String[whereArgs.length * 3];
            for (int i = 0; i < 3; i++) {
                System.arraycopy(whereArgs, 0, clauseArgs, i * whereArgs.length, whereArgs.length);
            }
            // If different rows match different keys, the update rewrites all of them; a new row
            // is inserted only when nothing matched.
            atomicUpdateOrInsert("UserInfo", whereClause, clauseArgs, values);

            return true;
        } catch (Exception ignore) {
            Logger.log(16, "Ticket/Account", "db exception", ignore);
        }

        return false;
    }

    private ContentValues a2TicketValues(String account, TicketInfo ticket) {
        if (isArgsInvalid(account, ticket)) {
            return null;
        }
        ContentValues values = new ContentValues();
        // newCipher ignores the version and always gives a KeyedCipher for the account, the same
        // one readA2Ticket uses, so version 19 rows read back with it.
        CryptorBase cryptor = newCipher(19, account);

        values.put("account", account);
        // Values go through decrypt on write; readA2Ticket applies encrypt on read.
        values.put("a2", cryptor.decrypt(ticket.getA2()));
        values.put("skey", cryptor.decrypt(ticket.getSkey()));
        values.put("vkey", cryptor.decrypt(ticket.getVkey()));
        values.put("openid", cryptor.decrypt(ticket.getOpenId()));
        values.put("openkey", cryptor.decrypt(ticket.getOpenKey()));
        values.put("version", 19);
        return values;
    }

    private ContentValues userInfoValues(AccountInfo accountInfo) {
        if (null == accountInfo) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("age", accountInfo.getAge());
        values.put("faceId", accountInfo.getFaceId());
        values.put("gender", accountInfo.getGender());
        values.put("longinTime", accountInfo.getLoginTime());
        values.put("nickName", accountInfo.getNickName());
        values.put("loginType", accountInfo.getLoginType());
        values.put("sig", accountInfo.getSig());
        values.put("skey", accountInfo.getSkey());
        values.put("account", accountInfo.getAccount());
        values.put("uin", accountInfo.getUin());
        values.put("uid", accountInfo.getUid());
        values.put("local_loginType", accountInfo.getLocalLoginType());
        // Boolean values are stored by SQLite as 1 or 0, which readUserInfo compares against 1.
        values.put("REGISTER", accountInfo.isRegister());
        values.put("CITY", accountInfo.getCity());
        values.put("COUNTRY", accountInfo.getCountry());
        values.put("CLOSED", accountInfo.isClosed());
        values.put("LOGO", accountInfo.getLogo());
        values.put("PROVINCE", accountInfo.getProvince());
        values.put("OPEN_ID", accountInfo.getOpenId());
        return values;
    }

    private CryptorBase newCipher(int version, String accountStr) {
        // The version argument is not used; every caller gets a cipher keyed by the account
        // string.
        return new KeyedCipher(AppContext.getContext(), accountStr);
    }

    @Override
    public synchronized boolean deleteTicket(String tableName) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (isArgsInvalid(tableName, db)) {
            return false;
        }
        synchronized (lock) {
            try {
                // A null where clause removes every row of the named table; the table name goes
                // into the SQL as given.
                db.delete(tableName, null, null);
            } catch (Exception ignored) {
                Logger.log(16, "Ticket/Account", "db exception", ignored);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean saveTicket(String account, TicketInfo ticket) {
        if (TextUtils.isEmpty(account)) {
            Logger.log(16, "Ticket/Account", "updateA2Ticket args illegal", null);
            return false;
        }
        try {
            // a2TicketValues builds the row at version 19, so an old record passed here is stored
            // in the current format.
            ContentValues contentValues = a2TicketValues(account, ticket);
            String whereClause = "account=?";
            atomicUpdateOrInsert("A2Tickets", whereClause, new String[]{account}, contentValues);
        } catch (Throwable e) {
            Logger.log(16, "Ticket/Account", "db exception", e);
            return false;
        }
        return true;
    }

    private void atomicUpdateOrInsert(String tableName, String whereClause, String[] whereArgs, ContentValues values) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (db == null || TextUtils.isEmpty(tableName) || values == null) {
            Logger.log(16, "Ticket/Account", "atomicUpdateOrInsert args illegal", null);
            return;
        }

        synchronized (lock) {
            // update returns the number of rows changed; zero means no row matched, so a fresh row
            // is added.
            if (db.update(tableName, values, whereClause, whereArgs) <= 0) {
                // insertOrThrow raises an exception on failure instead of returning -1, so callers
                // catch it and report false.
                db.insertOrThrow(tableName, null, values);
            }
        }
    }

    @Override
    public synchronized PushRecord[] queryRecords(long uin, long fromTime) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (db == null) {
            return new PushRecord[0];
        }

        int index = 0;
        PushRecord[] msgs;
        Cursor cursor = null;
        try {
            // The lower bound is inclusive: fromTime 1000 returns records with time 1000 and
            // later, oldest first.
            cursor = db.rawQuery("select * from push_data where uin=? and time" + ">= ? order by time asc ",
                    new String[]{String.valueOf(uin), String.valueOf(fromTime)});
            // The array is sized from the row count up front, so each row fills one slot in order.
            msgs = new PushRecord[cursor.getCount()];
            while (cursor.moveToNext()) {
                PushRecord msg = readPushData(cursor);
                msgs[index++] = msg;
            }
        } finally {
            closeCursor(cursor);
        }
        // With no rows a new empty array is returned rather than the zero-length one built above.
        return (0 < index) ? msgs : new PushRecord[0];
    }

    private TicketInfo readA2Ticket(String account, Cursor cursor, int version) {
        CryptorBase cryptor = newCipher(version, account);

        TicketInfo info = new TicketInfo();
        info.setA2(cryptor.encrypt(cursor.getBlob(cursor.getColumnIndex("a2"))));

        // Versions 17 and up, and version 11, stored every field through the cipher; others stored
        // only a2 that way and the rest as raw bytes. For example, version 12 yields raw skey,
        // vkey, openid and openkey.
        if (version >= 17 || version == 11) {
            info.setSkey(cryptor.encrypt(cursor.getBlob(cursor.getColumnIndex("skey"))));
            info.setVkey(cryptor.encrypt(cursor.getBlob(cursor.getColumnIndex("vkey"))));
            info.setOpenId(cryptor.encrypt(cursor.getBlob(cursor.getColumnIndex("openid"))));
            info.setOpenKey(cryptor.encrypt(cursor.getBlob(cursor.getColumnIndex("openkey"))));
        } else {
            info.setSkey(cursor.getBlob(cursor.getColumnIndex("skey")));
            info.setVkey(cursor.getBlob(cursor.getColumnIndex("vkey")));
            info.setOpenId(cursor.getBlob(cursor.getColumnIndex("openid")));
            info.setOpenKey(cursor.getBlob(cursor.getColumnIndex("openkey")));
        }
        info.setVersion(version);

        // records with plain fields are re-saved in the current format
        if (version < 17 && version != 11) {
            // saveTicket writes the row back at version 19, so the next read takes the cipher
            // branch; the returned info keeps the old version.
            saveTicket(account, info);
        }
        return info;
    }

    @Override
    public boolean hasAccount(String account) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (isArgsInvalid(account, db)) {
            return false;
        }

        synchronized (lock) {
            try {
                // This deletes every UserInfo row whose uid, uin or account equals the string, and
                // returns true if any row was removed.
                int rowsAffected = db.delete("UserInfo",
                        "uid=? or uin = ? or account=?", new String[]{account, account, account});
                return rowsAffected > 0;
            } catch (Exception ignored) {
                Logger.log(16, "Ticket/Account", "db exception", ignored);
            }
        }
        return false;
    }

    /**
     * Picks the cipher a LoginInfo row was written with: below 8 LegacyCipher, exactly 8
     * ServerKeyCipher, 9 to 15 KeyedCipher for the account, 16 and above DeviceKeyCipher. Writes always
     * use 19, so DeviceKeyCipher.
     */
    private CryptorBase cipherForVersion(int version, String accountStr) {
        if (version < 8) {
            return new LegacyCipher();
        } else if (version == 8) {
            return new ServerKeyCipher(AppContext.getContext());
        } else if (version <= 15) {
            return new KeyedCipher(AppContext.getContext(), accountStr);
        } else {
            return new DeviceKeyCipher();
        }
    }

    @Override
    public boolean removeAccount(String account) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (isArgsInvalid(account, db)) {
            return false;
        }

        synchronized (lock) {
            try {
                // Only the A2Tickets row is deleted; the UserInfo and LoginInfo rows for the
                // account stay.
                int rowsAffected = db.delete("A2Tickets", "account=?", new String[]{account});
                return rowsAffected > 0;
            } catch (Exception ignored) {
                Logger.log(16, "Ticket/Account", "db exception", ignored);
            }
        }
        return false;
    }

    @Override
    public HashMap<String, TicketInfo> getTickets() {
        SQLiteDatabase db = dbHelper.getDatabase();
        HashMap<String, TicketInfo> list = new HashMap<>();
        Cursor cursor = null;
        if (db == null) {
            Logger.log(16, "Ticket/Account", "db is null", null);
            return list;
        }
        try {
            // Every ticket row, ordered by account descending.
            cursor = db.query("A2Tickets", null, null, null, null, null, "account DESC");
            while (cursor != null && cursor.moveToNext()) {
                int version = cursor.getInt(cursor.getColumnIndex("version"));
                String account = cursor.getString(cursor.getColumnIndex("account"));
                // Keyed by account, so a later row with the same account would replace an earlier
                // one; old-version rows are re-saved while the cursor is still open.
                list.put(account, readA2Ticket(account, cursor, version));
            }
        } catch (Exception ignored) {
            Logger.log(16, "Ticket/Account", "db exception", ignored);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    @Override
    public synchronized long saveRecord(long uin, PushRecord msg, byte src) {
        SQLiteDatabase db = dbHelper.getDatabase();
        // insert returns the new row id, or -1 on failure; -1 also comes back when there is no
        // database.
        return ((db != null) ? db.insert("push_data", null, pushDataValues(uin, msg, src)) : -1);
    }

    @Override
    public synchronized PushRecord[] loadRecords(long uin) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (db == null) {
            return new PushRecord[0];
        }
        int index = 0;
        PushRecord[] msgs;
        Cursor cursor = null;
        try {
            // All records for the uin, oldest first, with no time bound.
            cursor = db.rawQuery("select * from push_data where uin=? order by time asc ",
                    new String[]{String.valueOf(uin)});
            msgs = new PushRecord[cursor.getCount()];
            while (cursor.moveToNext()) {
                PushRecord msg = readPushData(cursor);
                msgs[index++] = msg;
            }
        } finally {
            closeCursor(cursor);
        }
        return (0 < index) ? msgs : new PushRecord[0];
    }

    @Override
    public synchronized int countRows(long uin, long timeStamp) { // deletes push records at or before the given time
        SQLiteDatabase db = dbHelper.getDatabase();
        int rows = -1;
        if (db != null) {
            synchronized (lock) {
                // Both longs are concatenated into the SQL rather than bound; the comparison is
                // inclusive, unlike the strict less-than in countRecords.
                String whereClause = "time" + "<=" + timeStamp + " and " + "uin" + "=" + uin;
                // Returns -1 when there is no database, otherwise the number of deleted rows.
                rows = db.delete("push_data", whereClause, null);
            }
        }
        return rows;
    }

    private ContentValues pushDataValues(long uin, PushRecord msg, byte src) {
        ContentValues values = new ContentValues();
        values.put("time", msg.getTime());
        values.put("add_time", msg.getAddTime());
        values.put("data", msg.getData());
        values.put("uin", uin);
        // The byte src is stored as an integer column; readPushData casts it back to a byte.
        values.put("src", src);
        return values;
    }

    @Override
    public synchronized int countRecords(long uin, long timeStamp) {
        SQLiteDatabase db = dbHelper.getDatabase();
        int rows = 0;
        if (db != null) {
            synchronized (lock) {
                // Strictly less than: a record whose time equals timeStamp is kept. Returns 0 when
                // there is no database.
                String sql = "uin=? and time" + "< ? ";
                String[] param = new String[]{String.valueOf(uin), String.valueOf(timeStamp)};
                rows = db.delete("push_data", sql, param);
            }
        }
        return rows;
    }

    private PushRecord readPushData(Cursor cursor) {
        PushRecord msg = PushRecord.create();
        msg.setTime(cursor.getLong(cursor.getColumnIndex("time")));
        msg.setData(cursor.getBlob(cursor.getColumnIndex("data")));
        msg.setAddTime(cursor.getLong(cursor.getColumnIndex("add_time")));
        // The cast keeps the low eight bits, matching the byte value that pushDataValues stored.
        msg.setSrc((byte) cursor.getInt(cursor.getColumnIndex("src")));
        return msg;
    }

}
