/*
 * Four token kinds, each with a fixed integer code that is read through the package-private
 * getValue.
 */
package app.wns.request;

public enum TokenType {
    A2(64),
    SID(128),
    REFRESHTOKEN_QQ(224),
    REFRESHTOKEN_WECHAT(192);
    
    int value;

    private TokenType(int value) {
        this.value = value;
    }

    int getValue() {
        return this.value;
    }
}
