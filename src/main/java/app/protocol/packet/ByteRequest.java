/*
 * Builds a command 358 packet whose one-byte body is written from value, using the tag, append and
 * length-patch sequence.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class ByteRequest extends PacketBase {
    public ByteRequest() {
        commandId = 358;
    }

    public byte[] buildByte(int value) {
        byte[] data = new byte[1];
        ByteUtil.writeByte(data, 0, value);
        writeTag(commandId);
        appendBody(data, 1);
        writeLength();
        return toBytes();
    }
}
