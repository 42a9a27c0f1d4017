package app.core.wns.data;

import account.db.TicketDatabase;
import app.core.base.AppContext;
import app.login.errors.AccountInfo;
import app.login.errors.PushRecord;
import app.login.errors.Ticket;
import app.login.errors.TicketInfo;

import java.util.HashMap;
import java.util.List;

/**
 * The WNS database (TicketDatabase) as the service and its client use it: pushes kept for later
 * delivery, the signed-in accounts and their tickets.
 */
public class PushDb {
    private static volatile PushDb instance;

    private final TicketDatabase db;

    private PushDb() {
        db = new TicketDatabase(AppContext.getContext());
    }

    public static PushDb getInstance() {
        if (instance == null) {
            synchronized (PushDb.class) {
                if (instance == null) {
                    instance = new PushDb();
                }
            }
        }
        return instance;
    }

    /** Drops the kept pushes of the uin added at or before the time; gives how many went. */
    public int deleteExpired(long uin, long time) {
        return db.countRows(uin, time);
    }

    /** The kept pushes of the uin added after the time. */
    public PushRecord[] queryCached(long uin, long time) {
        return db.queryRecords(uin, time);
    }

    public long save(long uin, PushRecord message, byte source) {
        return db.saveRecord(uin, message, source);
    }

    public static List<AccountInfo> loadAccounts() {
        return getInstance().db.getAccounts();
    }

    public static AccountInfo getAccountInfo(String account) {
        return getInstance().db.getAccount(account);
    }

    /** Every account with its tickets. */
    public static HashMap<AccountInfo, TicketInfo> loadAllTickets() {
        HashMap<AccountInfo, TicketInfo> all = new HashMap<>();
        List<AccountInfo> accounts = loadAccounts();
        if (accounts != null) {
            for (AccountInfo account : accounts) {
                all.put(account, getInstance().db.getTicket(account.getAccount()));
            }
        }
        return all;
    }

    public static TicketInfo loadTicket(String account) {
        return getInstance().db.getTicket(account);
    }

    public static Ticket loadTicket(long uin, int loginType) {
        return getInstance().db.loadLoginInfo(String.valueOf(uin), loginType);
    }

    public static void removeTicket(String account) {
        getInstance().db.deleteTicket(account);
    }

    /** A server address "host:port" as the JSON a debug server is set with. */
    public static String toServerJson(String address) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            int colon = address.lastIndexOf(':');
            json.put("ip", colon > 0 ? address.substring(0, colon) : address);
            json.put("port", colon > 0 ? Integer.parseInt(address.substring(colon + 1)) : 80);
            return json.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public static void saveTicket(String account, TicketInfo ticket) {
        if (ticket != null) {
            getInstance().db.saveTicket(account, ticket);
        }
    }
}
