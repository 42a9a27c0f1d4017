/*
 * Holds a public key/value string pair, used for headers and report fields; toString renders "key:
 * value".
 */
package network.body;

public class NameValuePair {
    public String key;
    public String value;

    public NameValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String toString(){
        return "" + key + ": " + value;
    }
}
