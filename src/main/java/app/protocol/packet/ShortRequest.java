/*
 * Builds a command 339 packet whose body is value written as a 2-byte short, using the tag, append
 * and length-patch sequence.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class ShortRequest extends PacketBase {
    public ShortRequest() {
        commandId = 339;
    }
    public byte[] buildShort(int value) {
        byte[] data = new byte[2];
        ByteUtil.writeShort(data, 0, value);
        writeTag(commandId);
        appendBody(data, 2);
        writeLength();
        return toBytes();
    }
}
