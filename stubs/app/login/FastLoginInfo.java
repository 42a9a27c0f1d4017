// Stand-in for the wtlogin SDK's quick-login info (the key of an account signed in on this device),
// under the name its callers use.
package app.login;

public class FastLoginInfo {
    public byte[] key = new byte[0];
}
