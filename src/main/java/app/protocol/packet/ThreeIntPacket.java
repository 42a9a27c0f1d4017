/*
 * Builds a command 8 packet with an 8-byte body: firstValue as a short, secondValue as an int and
 * thirdValue as a short, at body offsets 0, 2 and 6.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class ThreeIntPacket extends PacketBase {
    int length9 = 0;

    public ThreeIntPacket() {
        commandId = 8;
    }

    public byte[] buildIntPacket(int firstValue, int secondValue, int thirdValue) {
        length9 = 8;
        byte[] bytes = new byte[8];
        ByteUtil.writeShort(bytes, 0, firstValue);
        ByteUtil.writeInt(bytes, 2, secondValue);
        ByteUtil.writeShort(bytes, 6, thirdValue);
        writeTag(commandId);
        appendBody(bytes, length9);
        writeLength();
        return toBytes();
    }
}
