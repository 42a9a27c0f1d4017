/*
 * Builds a command 278 packet from an id list. The body holds the headerValue byte, the caller's
 * commandId int, the id int, a one-byte entry count and one int per entry.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class IdListPacket extends PacketBase {
    int totalLength = 0;
    int headerValue = 0;

    public IdListPacket() {
        this.commandId = 278;
    }

    public byte[] buildLongList(int commandId, int id, long[] longList) {
        if (longList == null) {
            longList = new long[0];
        }
        int off = 0;
        // The body is 10 fixed bytes plus 4 per entry, so three entries give 22 bytes; a null list
        // gives 10.
        totalLength = (longList.length*4)+10;
        byte[] bytes = new byte[totalLength];
        ByteUtil.writeByte(bytes, off, headerValue);
        off++;
        ByteUtil.writeInt(bytes, off, commandId);
        off+=4;
        ByteUtil.writeInt(bytes, off, id);
        off+=4;
        ByteUtil.writeByte(bytes, off, longList.length);
        off++;
        for (long lValue : longList) {
            // Each long is cast to int, so only its low 32 bits are written.
            ByteUtil.writeInt(bytes, off, (int) lValue);
            off += 4;
        }
        // The tag is the field this.commandId (278); the commandId parameter only goes into the
        // body.
        writeTag(this.commandId);
        appendBody(bytes, totalLength);
        writeLength();

        return toBytes();
    }
}
