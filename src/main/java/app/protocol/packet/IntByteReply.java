/*
 * Reply for command 336 whose body holds an int, a byte, a 2-byte length and then that many bytes.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class IntByteReply extends PacketBase {
    public int value = 0;

    public IntByteReply() {
        commandId = 336;
    }

    @Override
    public Boolean validate() {
        Boolean failed = false;
        if (this.bodyLength < 7) {
            return failed;
        }
        // The 7 counts the int, the byte and the length field. A length of 10 therefore needs at
        // least 17 body bytes.
        int valueLength = ByteUtil.readShort(this.buffer, headerSize + 5) & 0xFFFF;
        if (this.bodyLength < 7+valueLength) {
            return failed;
        }
        // value receives the length field, not the int; getIntValue reads the int straight from
        // the buffer.
        this.value = valueLength;
        return true;
    }

    public int getIntValue() {
        return ByteUtil.readInt(this.buffer, headerSize);
    }

    public byte getByteValue() {
        byte b = (byte) ByteUtil.readByte(this.buffer, headerSize+4);
        return b;
    }
}
