/*
 * Builds a command 389 packet with a 2-byte body: a constant 1 followed by the given value written
 * as a single byte.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class FlagIntRequest extends PacketBase {
    public FlagIntRequest() {
        commandId = 389;
    }

    public byte[] buildFlagInt(int value) {
        byte[] data = new byte[2];
        ByteUtil.writeByte(data, 0, 1);
        ByteUtil.writeByte(data, 1, value);
        writeTag(commandId);
        appendBody(data, 2);
        writeLength();
        return toBytes();
    }
}
