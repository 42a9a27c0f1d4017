package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A JCE struct to its bytes and back.
 */
public final class StructConverter {

    private StructConverter() {
    }

    public static byte[] toBytes(JceStruct struct) {
        JceOutputStream output = new JceOutputStream();
        struct.writeTo(output);
        return output.toByteArray();
    }

    /**
     * Reads the bytes into struct and returns it; strings are read as UTF-8 when utf8 is set, else in
     * JCE's default encoding. Returns null when the bytes don't hold such a struct.
     */
    public static JceStruct fromBytes(byte[] data, JceStruct struct, boolean utf8) {
        try {
            JceInputStream input = new JceInputStream(data);
            if (utf8) {
                input.setServerEncoding("UTF-8");
            }
            struct.readFrom(input);
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
