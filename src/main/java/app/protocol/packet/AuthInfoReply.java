/*
 * Parses the command 285 reply body: a 4-byte value, a 16-byte key, a 2-byte payload length and
 * then that many payload bytes. validate must succeed before getPayload is called, because
 * validate is what sets payloadLength.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class AuthInfoReply extends PacketBase {
    int payloadLength = 0;
    public AuthInfoReply() {
        commandId = 285;
    }

    @Override
    public Boolean validate() {
        Boolean ok = false;

        if (bodyLength < 22) {
            return ok;
        }
        int len = ByteUtil.readShort(buffer, headerSize + 4 + 16);
        // Masking keeps the length in 0..65535 whatever sign readShort gives, so the bounds check
        // below sees an unsigned count.
        len &= 0xFFFF;
        payloadLength = len;

        if (bodyLength < 22 + len) {
            return ok;
        }

        return true;
    }

    public long getLongValue() {
        long v = ByteUtil.readInt(buffer, headerSize);
        v &= 0xFFFFFFFFL;
        return v;
    }

    public byte[] getPayload() {
        byte[] bytes = new byte[payloadLength];
        System.arraycopy(buffer, headerSize + (4+16+2), bytes, 0, payloadLength);
        return bytes;
    }
    public byte[] getKey() {
        byte[] bytes = new byte[16];
        System.arraycopy(buffer, headerSize + 4, bytes, 0, 16);
        return bytes;
    }
}
