/*
 * Builds a command 340 packet whose 4-byte body is the int value, written with the tag, append and
 * length-patch sequence.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class IntRequest extends PacketBase {
    public IntRequest() {
        commandId = 340;
    }
    public byte[] buildInt(int value) {
        byte[] data = new byte[4];
        ByteUtil.writeInt(data, 0, value);
        writeTag(commandId);
        appendBody(data, 4);
        writeLength();
        return toBytes();
    }
}
