package app.wns.account.ticket;

import app.login.errors.AccountInfo;
import app.login.errors.Ticket;
import app.login.errors.TicketInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The tickets the WNS service holds for its accounts, by uin: the B2 ticket (and the one it
 * replaced, which packets in flight may still be sealed with), the sign-in tickets, and the
 * account each uin belongs to.
 */
public final class TicketStore {
    private static final Map<Long, Ticket> tickets = new HashMap<>();
    private static final Map<Long, Ticket> oldTickets = new HashMap<>();
    private static final Map<Long, TicketInfo> ticketInfos = new HashMap<>();
    private static final Map<Long, AccountInfo> accounts = new HashMap<>();
    private static final Map<String, Long> uinsByAccount = new HashMap<>();

    private TicketStore() {
    }

    public static synchronized Ticket getTicket(long uin) {
        return tickets.get(uin);
    }

    public static synchronized Ticket getOldTicket(long uin) {
        return oldTickets.get(uin);
    }

    /** Stores a new B2 ticket of the uin; the one it replaces is kept as the old ticket. */
    public static synchronized void putTicket(long uin, Ticket ticket) {
        if (ticket == null) {
            return;
        }
        Ticket old = tickets.put(uin, ticket);
        if (old != null && old != ticket) {
            oldTickets.put(uin, old);
        }
    }

    public static void saveTicket(long uin, Ticket ticket, int loginType) {
        putTicket(uin, ticket);
    }

    public static void saveTicket(long uin, Ticket ticket, boolean replace) {
        if (replace || getTicket(uin) == null) {
            putTicket(uin, ticket);
        }
    }

    public static synchronized void removeTicket(long uin) {
        tickets.remove(uin);
        oldTickets.remove(uin);
        ticketInfos.remove(uin);
    }

    public static synchronized TicketInfo getTicketInfo(long uin) {
        return ticketInfos.get(uin);
    }

    public static synchronized void putTicketInfo(long uin, TicketInfo info) {
        ticketInfos.put(uin, info);
    }

    /** The account's UID as its B2 ticket carries it, or null. */
    public static synchronized byte[] getUid(long uin) {
        Ticket ticket = tickets.get(uin);
        return ticket == null ? null : ticket.getUid();
    }

    /** A B2 ticket with both its keys is held for the uin. */
    public static synchronized boolean isTicketValid(String account, long uin) {
        Ticket ticket = tickets.get(uin);
        return ticket != null && ticket.getKey() != null && ticket.getCryptKey() != null;
    }

    public static boolean isB2Available(String account, long uin) {
        return isTicketValid(account, uin);
    }

    public static synchronized boolean hasVKey(String account) {
        Long uin = uinsByAccount.get(account);
        TicketInfo info = uin == null ? null : ticketInfos.get(uin);
        return info != null && info.getVkey() != null;
    }

    public static synchronized void putAccountInfo(AccountInfo info) {
        if (info == null) {
            return;
        }
        accounts.put(info.getUinLong(), info);
        if (info.getAccount() != null) {
            uinsByAccount.put(info.getAccount(), info.getUinLong());
        }
    }

    public static synchronized AccountInfo getAccountInfo(long uin) {
        return accounts.get(uin);
    }

    /** The uin of the named account, 0 when it is unknown. */
    public static synchronized long getUinByAccount(String account) {
        Long uin = uinsByAccount.get(account);
        return uin == null ? 0L : uin;
    }

    public static long getUin(String account) {
        return getUinByAccount(account);
    }
}
