// Stand-in for the reply packet of the maker's WUP library (not served), under the short name its callers use.
// It reads the layout f_2 writes (tags 0-4: flag, request id, servant, function, attributes) plus 5 the result
// code, 6 the result message and 7 a string map of status values; an attribute is read back with a sample of its
// type, as the callers pass one.
package e.h.b.a;

import com.qq.taf.jce.JceInputStream;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private String encoding = "GBK";
    private HashMap<String, HashMap<String, byte[]>> attributes = new HashMap<>();
    private int resultCode;
    private String resultMessage = "";
    private Map<String, String> status = new HashMap<>();

    /** The string encoding. */
    public void b(String encoding) {
        this.encoding = encoding;
    }

    /** Decodes a reply packet. */
    @SuppressWarnings("unchecked")
    public void a(byte[] buffer) {
        JceInputStream is = new JceInputStream(buffer);
        is.setServerEncoding(encoding);
        byte[] attrBytes = is.read(new byte[0], 4, true);
        resultCode = is.read(0, 5, false);
        resultMessage = is.readString(6, false);
        HashMap<String, String> statusSample = new HashMap<>();
        statusSample.put("", "");
        Map<String, String> readStatus = (Map<String, String>) (Object) is.read((Object) statusSample, 7, false);
        status = readStatus != null ? readStatus : new HashMap<String, String>();

        HashMap<String, byte[]> typed = new HashMap<>();
        typed.put("", new byte[0]);
        HashMap<String, HashMap<String, byte[]>> sample = new HashMap<>();
        sample.put("", typed);
        JceInputStream attrs = new JceInputStream(attrBytes);
        attrs.setServerEncoding(encoding);
        attributes = (HashMap<String, HashMap<String, byte[]>>) (Object) attrs.read((Object) sample, 0, true);
    }

    /** The named attribute, read as the sample's type; null when the reply has none. */
    @SuppressWarnings("unchecked")
    public <T> T c(String name, T sample) {
        HashMap<String, byte[]> typed = attributes.get(name);
        if (typed == null || typed.isEmpty()) {
            return null;
        }
        JceInputStream is = new JceInputStream(typed.values().iterator().next());
        is.setServerEncoding(encoding);
        return (T) is.read((Object) sample, 0, true);
    }

    /** The status values. */
    public Map<String, String> q() {
        return status;
    }

    /** The result code. */
    public int t() {
        return resultCode;
    }

    /** The result message. */
    public String u() {
        return resultMessage;
    }
}
