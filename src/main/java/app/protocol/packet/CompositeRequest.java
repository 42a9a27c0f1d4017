/*
 * Builds a command 24 packet with a fixed 22-byte body. The body holds a version short, a protocol
 * int, three ints taken from the arguments, the shortValue short and a trailing zero short.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class CompositeRequest extends PacketBase {
    int packetLength = 22;
    int version = 1;
    int protocolVersion = 1536;
    public CompositeRequest() {
        commandId = 24;

    }

    public byte[] buildComposite(long tgtcv, int intValue, long longValue, int shortValue) {

        byte[] bytes = new byte[packetLength];
        ByteUtil.writeShort(bytes, 0, version);
        ByteUtil.writeInt(bytes, 2, protocolVersion);
        // Both long arguments are cast to int, so only their low 32 bits reach the body.
        ByteUtil.writeInt(bytes, 6, (int)tgtcv);
        ByteUtil.writeInt(bytes, 10, intValue);
        ByteUtil.writeInt(bytes, 14, (int)longValue);
        ByteUtil.writeShort(bytes, 18, shortValue);
        ByteUtil.writeShort(bytes, 20, 0);

        writeTag(commandId);
        appendBody(bytes, bytes.length);
        writeLength();

        return toBytes();
    }
}
