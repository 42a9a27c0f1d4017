/*
 * Declares, with no state or code of its own, the operations an account store must provide:
 * account records, per-account ticket info, login tickets keyed by account and login type, and
 * push records written under an id with a flag byte and read back by id or by a from–to range.
 */
package account.db;

import app.login.errors.AccountInfo;
import app.login.errors.PushRecord;
import app.login.errors.Ticket;
import app.login.errors.TicketInfo;

import java.util.HashMap;
import java.util.List;

public abstract class AccountStorage {

    public abstract void clearAll();

    public abstract int countRows(long from, long to);

    public abstract int countRecords(long from, long to);

    public abstract boolean deleteTicket(String account);

    public abstract AccountInfo getAccount(String account);

    public abstract List<AccountInfo> getAccounts();

    /**
     * Takes the same account and login type pair that saveLoginTicket writes under.
     */
    public abstract Ticket loadLoginInfo(String account, int loginType);

    public abstract PushRecord[] loadRecords(long id);

    public abstract TicketInfo getTicket(String account);

    public abstract HashMap<String, TicketInfo> getTickets();

    public abstract boolean hasAccount(String account);

    public abstract PushRecord[] queryRecords(long from, long to);

    public abstract boolean removeAccount(String account);

    public abstract long saveRecord(long id, PushRecord message, byte flag);

    public abstract boolean updateRecord(String account, int value);

    public abstract boolean saveAccount(AccountInfo account);

    public abstract boolean saveLoginTicket(String account, Ticket ticket, int loginType);

    public abstract boolean saveTicket(String account, TicketInfo ticket);
}
