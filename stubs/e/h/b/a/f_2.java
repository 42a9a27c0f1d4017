// Stand-in for the request packet of the maker's WUP library (not served), under the short name its callers use.
// The packet is one JCE struct: tag 0 the constructor's flag, 1 the request id, 2 the servant (module) name,
// 3 the function (method) name, 4 the attributes (an encoded attribute map, see PushDataEncoder). d_2 reads the
// same layout for a reply, with 5 the result code, 6 the result message and 7 a string map of status values.
package e.h.b.a;

import app.jce.wup.codec.PushDataEncoder;

import com.qq.taf.jce.JceOutputStream;

public class f_2 {
    private final boolean flag;
    private final PushDataEncoder attributes = new PushDataEncoder();
    private String encoding = "GBK";
    private int requestId;
    private String servantName = "";
    private String funcName = "";

    public f_2(boolean flag) {
        this.flag = flag;
    }

    /** The string encoding. */
    public void b(String encoding) {
        this.encoding = encoding;
        attributes.setEncoding(encoding);
    }

    /** The request id. */
    public void b(int requestId) {
        this.requestId = requestId;
    }

    /** The servant (module) name. */
    public void g(String servantName) {
        this.servantName = servantName;
    }

    /** The function (method) name. */
    public void f(String funcName) {
        this.funcName = funcName;
    }

    /** Puts a named attribute. */
    public <T> void a(String name, T value) {
        attributes.put(name, value);
    }

    /** Encodes the packet. */
    public byte[] b() {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encoding);
        os.write(flag, 0);
        os.write(requestId, 1);
        os.write(servantName, 2);
        os.write(funcName, 3);
        os.write(attributes.encode(), 4);
        return os.toByteArray();
    }
}
