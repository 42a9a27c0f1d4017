// Stand-in for one ticket of the wtlogin SDK's ticket map, under the name its callers use.
package app.login;

public class TlvValue {
    public byte[] bytes;
    public long number;
    public String text;
}
