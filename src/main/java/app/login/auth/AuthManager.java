/*
 * Keeps an in-memory registry of OAuthClient records under string keys, persists it encrypted in
 * preferences, and routes each login request to the helper for its login type. The map is loaded
 * once, when the singleton is built, by decoding and decrypting the stored string with a key taken
 * from the device's Android ID. Every change meant to last goes through saveClients, which
 * rewrites the whole list. Lookups go through findClient, which falls back to matching a key
 * against each client's client id, open id or getExpireTime value and caches the hit under that
 * key, so one client can sit under several keys. Every access to the map synchronizes on the map
 * itself.
 */
package app.login.auth;

import android.provider.Settings;

import app.core.base.AppContext;
import base.codec.ByteCodec;
import app.login.errors.AccountInfo;
import app.login.errors.AccountRecord;
import app.login.errors.PrefsStore;
import app.login.errors.Ticket;
import app.login.errors.UidInfo;
import account.login.args.AuthCallback;
import account.login.args.BaseArgs;
import app.core.wns.config.AppConfig;
import app.log.Logger;
import app.oauth.OAuthClient;
import app.oauth.OAuthToken;
import app.crypto.DeviceKeyCipher;
import app.wns.account.ticket.TicketStore;
import com.tencent.wns.service.BusinessConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AuthManager {
    public static final String TAG = "AuthManager";
    /**
     * Its stored value is ByteCodec text of the DeviceKeyCipher output for the joined client
     * records.
     */
    public static final String CLIENTS_KEY = TAG + ".CLIENTS";
    /**
     * Static map used by the singleton; the same client object may appear under several keys, such
     * as its open id and the aliases findClient caches.
     */
    private static final Map<String, OAuthClient> clients = new HashMap<String, OAuthClient>();
    /**
     * Created at class load, so the constructor's loadClients runs once before any caller reaches
     * the map.
     */
    private static AuthManager INSTANCE = new AuthManager();

    private AuthManager() {
        loadClients();
    }

    /**
     * The cipher key is the raw bytes of Settings.Secure.ANDROID_ID, which ties the stored list to
     * that id. It returns null when the id is missing or the lookup throws.
     */
    private byte[] getEncryptKey() {
        try {
            String androidId = Settings.Secure.getString(AppContext.getContext()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null) {
                return androidId.getBytes();
            }
        } catch (Exception e) {
            Logger.error(TAG, "getSaveKey failed,do something", e);
            return null;
        }
        return null;
    }

    /**
     * After decryption the text is records separated by ';', with each record's fields separated
     * by '|' and handed to OAuthClient.parse. Parsed clients are keyed by open id; a record that
     * parses to null is skipped and logged as "NULL". When decryption returns null the method
     * returns without adding anything.
     */
    private void loadClients() {
        String s = PrefsStore.getString(CLIENTS_KEY, "");
        if (s.length() > 0) {
            byte[] src = ByteCodec.decode(s);
            byte[] krRaw = new DeviceKeyCipher(getEncryptKey()).decrypt(src);
            if (krRaw == null) {
                Logger.error(TAG, "recoveryClients decrypt failed");
                return;
            }
            String ss = new String(krRaw);
            if (ss.length() > 0) {
                String[] array = ss.split(";");
                synchronized (clients) {
                    for (String it : array) {
                        if (it.length() > 0) {
                            OAuthClient client = OAuthClient.parse(it.split("\\|"));
                            String tempName = "NULL";
                            if (client != null) {
                                clients.put(client.getOpenId(), client);
                                tempName = client.toCacheKey();
                            }
                            Logger.info(TAG, "recoveryClients client= " + tempName);
                        }

                    }
                    Logger.info(TAG, "recoveryClients count= " + clients.size());
                }
            }

        } else {
            Logger.info(TAG, "recoveryClients count= 0");
        }
    }

    /**
     * Appends each map value's toString plus ';' and rewrites the whole preference; an empty map,
     * or an encrypt that returns null, removes the key instead. A client held under several keys
     * is written once per key, and loadClients folds those copies back into one entry per open id.
     */
    private void saveClients() {
        StringBuilder sb = new StringBuilder();
        synchronized (clients) {
            Iterator<Map.Entry<String, OAuthClient>> it = clients.entrySet()
                    .iterator();
            while (it.hasNext()) {
                OAuthClient c = it.next().getValue();
                sb.append(c.toString());
                sb.append(";");
            }
            if (sb.length() == 0) {
                PrefsStore.remove(CLIENTS_KEY).commit();
            } else {
                byte[] krRaw = new DeviceKeyCipher(getEncryptKey()).encrypt(sb
                        .toString().getBytes());
                if (krRaw != null) {
                    PrefsStore.putString(CLIENTS_KEY, ByteCodec.encode(krRaw))
                            .commit();
                } else {
                    PrefsStore.remove(CLIENTS_KEY).commit();
                    Logger.error(TAG, "saveClients encrypt failed");
                }
            }
            Logger.info(TAG, "saveClients client size=" + clients.size()
                    + ", save str len=" + sb.length());
        }
    }

    /**
     * Tries a direct map hit first. Otherwise it scans linearly and matches key against the client
     * id, the decimal text of getExpireTime or the open id, taking the first match in map
     * iteration order. A hit found by the scan is put under key so the next lookup is direct.
     * Example: findClient("10001") for a client whose getExpireTime is 10001 scans once, then
     * finds it directly under "10001".
     */
    private OAuthClient findClient(String key) {
        if (key == null) {
            return null;
        }
        synchronized (clients) {
            // 逆向查找
            OAuthClient c = clients.get(key);
            if (c == null) {
                Iterator<Map.Entry<String, OAuthClient>> it = clients.entrySet()
                        .iterator();
                while (it.hasNext()) {
                    Map.Entry<String, OAuthClient> entry = it.next();
                    if (entry.getValue().getClientId().equals(key)
                            || key.equals(String.valueOf(entry.getValue()
                            .getExpireTime()))
                            || key.equals(entry.getValue().getOpenId())) {
                        c = entry.getValue();
                        break;
                    }
                }
                if (c != null) {
                    clients.put(key, c);
                }
            }
            return c;
        }
    }

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * Routes by login type. Type 0 also hands the domain to BusinessConfig first, and types 7 and 8 share
     * a helper. Any other type returns -1 without calling back. A null args object throws here.
     */
    public int dispatch(BaseArgs.AuthArgs as, AuthCallback cb) {
        int loginType = as.getLoginType();
        switch (loginType) {
            case 0:
                BusinessConfig.setDomains(as.getDomain());
                return WnsAuthHelper.getInstance().authenticate(as, cb);
            case 1:
                return WeChatOAuthHelper.getInstance().authenticate(as, cb);
            case 2:
                return AnonyAuthHelper.getInstance().authenticate(as, cb);
            case 3:
                return QQOAuthHelper.getInstance().authenticate(as, cb);
            case 4:
                return TinyQQAuthHelper.getInstance().authenticate(as, cb);
            case 7:
            case 8:
                return QQSessionAuthHelper.getInstance().authenticate(as, cb);
            case 9:
                return QQAuthHelper.getInstance().authenticate(as, cb);
            default:

        }
        return -1;
    }

    public String getOpenId(String key) {
        OAuthClient c = findClient(key);
        return (c != null) ? c.getOpenId() : null;
    }

    /**
     * Returns the matched client's getExpireTime value, or -1 when nothing matches.
     */
    public long getUin(String key) {
        OAuthClient c = findClient(key);
        return (c != null) ? c.getExpireTime() : -1;
    }

    public UidInfo getUid(String key) {
        OAuthClient c = findClient(key);
        return (c != null) ? c.getAccountInfo() : null;
    }

    public AccountRecord getUserInfo(String key) {
        OAuthClient c = findClient(key);
        return (c != null) ? c.ticket : null;
    }

    /**
     * Needs a refresh token first. For login types 1 and 3 a positive TTL from the prefs is passed
     * to isExpired. For other types, or when that pref is 0, the token's own expiry check decides.
     * Example: type 3 with StateExpireTimeQQ at 3600 calls token.isExpired(3600).
     */
    public boolean isTokenValid(String aid) {
        OAuthToken token = getTokenInfo(aid);
        if (token != null) {
            int type;
            long timeout = 0;
            type = getInstance().getLoginType(aid);
            switch (type) {
                case 1: {
                    timeout = AppConfig.getInstance().getPrefs().getLong("StateExpireTimeWechat", 0L);
                    break;
                }
                case 3: {
                    timeout = AppConfig.getInstance().getPrefs().getLong("StateExpireTimeQQ", 0L);
                    break;
                }
                default:
                    break;
            }
            if (timeout > 0 && !token.isExpired(timeout)) {
                Logger.info(TAG, "token valid with server realTtl=" + timeout);
                return true;
            } else if (timeout == 0 && (!token.isExpired())) {
                return true;
            } else {
                Logger.error(TAG, "token expired time=" + timeout);
            }
        }
        return false;
    }

    /**
     * A null or empty key is ignored. Otherwise it drops the entry stored under key and every
     * entry whose client id, open id or getExpireTime text equals key. This changes only the
     * in-memory map; removeClientAndSave adds the write to storage.
     */
    public void removeClient(String key) {
        if (key == null || key.length() == 0) {
            return;
        }
        synchronized (clients) {
            clients.remove(key);
            Iterator<Map.Entry<String, OAuthClient>> it = clients.entrySet()
                    .iterator();
            while (it.hasNext()) {
                OAuthClient c = it.next().getValue();
                if (key.equals(c.getClientId())
                        || key.equals(c.getOpenId())
                        || key.equals(String.valueOf(c.getExpireTime()))) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Holding the map lock across both calls means no other thread can change the map between the
     * removal and the write; removeClient and saveClients re-enter the same lock.
     */
    public void removeClientAndSave(String key) {
        synchronized (clients) {
            removeClient(key);
            saveClients();
        }
    }

    /**
     * Clears every entry reachable through the client's getExpireTime text, client id and open id,
     * so storing it again leaves no old alias behind.
     */
    private void removeClientKeys(OAuthClient client) {
        if (client == null) {
            return;
        }
        removeClient(String.valueOf(client.getExpireTime()));
        removeClient(client.getClientId());
        removeClient(client.getOpenId());
    }

    /**
     * Key "999", the client id AnonyAuthHelper reports, is answered as type 2 without a lookup; an
     * unknown key gives 0.
     */
    public int getLoginType(String key) {
        if ("999".equals(key)) {
            return 2;
        }
        OAuthClient c = findClient(key);
        return (c != null) ? c.getType() : 0;
    }

    public AccountInfo getAccountInfo(String key) {
        OAuthClient c = findClient(key);
        return toAccountInfo(c);
    }

    /**
     * Since saveClients then sees an empty builder, this also removes the stored preference.
     */
    public void clear() {
        synchronized (clients) {
            clients.clear();
            saveClients();
        }
    }

    /**
     * Drops the old entry under key and every alias of the new client's identifiers, then stores
     * the client under key alone and rewrites storage. A null client gets past removeClientKeys
     * but throws at the toCacheKey log call.
     */
    public void saveClient(String key, OAuthClient client) {
        synchronized (clients) {
            removeClient(key);
            removeClientKeys(client);
            clients.put(key, client);
            Logger.info(TAG, "saveClients client=" + client.toCacheKey());
            saveClients();
        }
    }

    public OAuthToken getTokenInfo(String key) {
        OAuthClient c = findClient(key);
        return (c != null) ? c.getRefreshToken() : null;
    }

    /**
     * Does nothing for a null uid, an unknown key or a client whose getExpireTime already equals
     * uid.uin. Otherwise it reads the ticket of the old uin, removes all old aliases, sets the new
     * UidInfo, keys the client by its open id and saves. Then it saves that old ticket under
     * uid.uin. Example: old 20001, new 30002, so the ticket found for 20001 is saved for 30002.
     */
    public void setUid(String key, UidInfo uid) {
        if (uid == null) {
            return;
        }
        synchronized (clients) {
            OAuthClient client = findClient(key);
            if (client != null) {
                long oriUin = client.getExpireTime();
                if (oriUin == uid.uin) {
                    Logger.info(TAG, "same uid,nothing changed");
                    return;
                }
                Ticket oriB2 = TicketStore.getTicket(oriUin);
                Logger.info(TAG, "setUid nameAccount=" + key + ", uid=" + uid
                        + ", oriUin=" + oriUin + ", oriB2=" + oriB2);
                removeClientKeys(client);
                client.setAccountInfo(uid);
                Logger.info(TAG, "saveClients client=" + client.toCacheKey());
                clients.put(client.getOpenId(), client);
                saveClients();
                if (oriB2 != null) {
                    TicketStore.saveTicket(uid.uin, oriB2, true);
                }
            }
        }
    }

    public String getAccountName(String key) {
        OAuthClient c = findClient(key);
        return (c != null) ? c.getClientId() : null;
    }

    /**
     * The uin is looked up as decimal text, which findClient matches against map keys or
     * getExpireTime values.
     */
    public String getAccountNameByUin(long uin) {
        OAuthClient c = findClient(String.valueOf(uin));
        return (c != null) ? c.getClientId() : null;
    }

    public OAuthToken getToken(String accountID) {
        OAuthClient client = findClient(accountID);
        return (client != null) ? client.getAccessToken() : null;
    }

    /**
     * Only an existing client is updated, and an unknown id is ignored. Each change rewrites the
     * whole stored list.
     */
    public void setToken(String accountID, OAuthToken token) {
        synchronized (clients) {
            OAuthClient client = findClient(accountID);
            if (client != null) {
                client.setAccessToken(token);
                saveClients();
            }
        }
    }

    public AccountInfo getAccountInfoByType(String token,
                                            int type) {
        // Returns null for a null token, as it does when no client matches.
        if (token == null) {
            return null;
        }
        OAuthClient c = findClient(token);
        return toAccountInfo(c);
    }

    /**
     * Copies the client's identifiers and, when it holds an AccountRecord, that record's fields
     * too. The record's guid maps to sex: "男" gives 1, "女" gives 0, any other value or null gives
     * -1. lastUpdate is the time of this call. A null client gives null.
     */
    private AccountInfo toAccountInfo(OAuthClient c) {
        AccountInfo ai = new AccountInfo();
        if (c != null) {
            ai.setClientId(c.getClientId());
            ai.setOpenId(c.getOpenId());
            ai.setUin(c.getExpireTime());
            ai.setUserInfo(c.getAccountInfo());
            ai.setLastUpdate(System.currentTimeMillis());
            ai.setLoginType(c.type);
            ai.setActive(c.active);

            AccountRecord u = c.ticket;
            if (u != null) {
                ai.setRecordUin(u.getUin());
                ai.setAccount(u.getAccount());
                ai.setValid(u.isValid());
                ai.setTag(u.getTag());
                String guid = u.getGuid();
                if (guid != null) {
                    if (guid.equals("男")) {
                        ai.setSex(1);
                    } else if (guid.equals("女")) {
                        ai.setSex(0);
                    } else {
                        ai.setSex(-1);
                    }
                } else {
                    ai.setSex(-1);
                }
                ai.setExtra(u.getExtra());
                ai.setTicket(u.getTicket());
            }
            return ai;
        } else {
            return null;
        }
    }

}
