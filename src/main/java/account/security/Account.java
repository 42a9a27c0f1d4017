package account.security;

/**
 * A logged-in account: the uid and login type every account has; each kind says its token and
 * how it is written to and read from JSON.
 */
public abstract class Account implements JsonModel {

    public long uid;
    public int loginType;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public abstract int getLoginType();

    public abstract String getToken();
}
