// Stand-in for the wtlogin SDK's sign-in request (account uin, app id, request flags and the
// tickets asked for), under the name its callers use.
package app.zenvezo;

import app.login.TlvMap;

public class Request {
    public long uin;
    public long appId;
    public int flags;
    public TlvMap tlvMap = new TlvMap();
}
