/*
 * Builds a command 1297 packet listing the non-empty strings. The body is a 2-byte count, then for
 * each string a flag byte, a 2-byte byte length and the string's bytes in the platform default
 * charset. Null and empty entries are skipped in both passes, so the count matches the entries
 * written.
 */
package app.protocol.packet;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class StringListPacket extends PacketBase {
    public StringListPacket() {
        commandId = 1297;
    }

    public byte[] buildStringList(List<String> list) {
        List fitFlist = new ArrayList();
        // Sizing counts 2 for the count plus 3 per entry and the full text, prefix included. The
        // array can therefore be larger than what is written, which is why appendBody takes
        // out.position().
        int size = 2;
        for (String str : list) {
            if (!(str == null || str.length() == 0)) {
                fitFlist.add(str);
                size += 3 + str.getBytes().length;
            }
        }
        ByteBuffer out = ByteBuffer.allocate(size);
        out.putShort((short) fitFlist.size());
        for (String item : list) {
            if (!(item == null || item.length() == 0)) {
                int fb = 1;
                // an entry of the form "(number)text" carries flag bits in the number
                int openIndex = item.indexOf(40);
                int closeIndex = item.indexOf(41);
                if (openIndex == 0 && closeIndex > 0) {
                    // A non-numeric prefix throws NumberFormatException. "(134217728)abc" gets
                    // flag 2, "(1048576)abc" gets flag 1, and an entry without a prefix keeps flag
                    // 1. Only the text after ')' is written.
                    int intValue = Integer.valueOf(item.substring(openIndex + 1, closeIndex)).intValue();
                    int highFlag = (intValue & 134217728) > 0 ? 1 : 0;
                    boolean lowFlag = (intValue & 1048576) > 0;
                    fb = lowFlag ? 1 : 0;
                    if (highFlag != 0) {
                        fb |= 2;
                    }
                    item = item.substring(closeIndex + 1);
                }
                out.put((byte) fb);
                byte[] itemBytes = item.getBytes();
                out.putShort((short) itemBytes.length);
                out.put(itemBytes);
            }
        }
        writeTag(commandId);
        appendBody(out.array(), out.position());
        writeLength();
        return toBytes();
    }
}
