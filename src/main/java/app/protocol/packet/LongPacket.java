/*
 * Command 387 packet used in both directions. buildLong writes an 8-byte body. After a parse,
 * validate requires 8 body bytes and caches the first eight as longValue.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class LongPacket extends PacketBase {
    long longValue = 0;

    public LongPacket() {
        commandId = 387;
    }

    public byte[] buildLong(long value) {
        byte[] data = new byte[8];
        ByteUtil.writeLong(data, 0, value);
        writeTag(commandId);
        appendBody(data, 8);
        writeLength();
        return toBytes();
    }
    @Override
    public Boolean validate() {
        if (bodyLength < 8) {
            return Boolean.valueOf(false);
        }
        longValue = ByteUtil.readLong(buffer, headerSize);
        return true;
    }

    /**
     * Returns 0 until validate has succeeded.
     */
    public long getLongValue() {
        return longValue;
    }
}
