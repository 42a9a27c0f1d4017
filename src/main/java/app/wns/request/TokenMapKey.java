/*
 * Two token map keys with the fixed codes 1 and 2, readable only within the package.
 */
package app.wns.request;

public enum TokenMapKey {
    TOKEN_MAP_OPENID_KEY(1),
    TOKEN_MAP_LOGIN_TYPE_KEY(2);
    
    int value;

    private TokenMapKey(int value) {
        this.value = value;
    }

    int getValue() {
        return this.value;
    }
}
