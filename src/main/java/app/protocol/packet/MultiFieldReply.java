/*
 * Reply for command 282 laid out as a 2-byte code, a 1-byte tag, a 1-byte flag, a 1-byte payload
 * length and the payload. validate checks that the 5 fixed bytes and the payload fit in the body,
 * then stores the length that getPayload relies on. The other getters copy fixed offsets and do
 * not depend on validate.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class MultiFieldReply extends PacketBase {
    public int payloadLength = 0;

    public MultiFieldReply() {
        commandId = 282;
    }

    @Override
    public Boolean validate() {
        Boolean failed = false;
        if (this.bodyLength < 5) {
            return failed;
        }
        // Body offset 4 is the length byte, and masking gives 0..255. A length byte of 10 needs at
        // least 15 body bytes.
        int contentLength = ByteUtil.readByte(this.buffer, headerSize + 2+1+1) & 0xFF;
        if (this.bodyLength < 5 + contentLength) {
            return failed;
        }
        this.payloadLength = contentLength;
        return true;
    }

    public byte[] getTag() {
        byte[] bytes = new byte[1];
        System.arraycopy(this.buffer, headerSize+2, bytes, 0, 1);
        return bytes;
    }
    public byte[] getCode() {
        byte[] bytes = new byte[2];
        System.arraycopy(this.buffer, headerSize, bytes, 0, 2);
        return bytes;
    }

    public byte[] getFlagByte() {
        byte[] bytes = new byte[1];
        System.arraycopy(this.buffer, headerSize + (2+1), bytes, 0, 1);
        return bytes;
    }

    public byte[] getPayload() {
        byte[] bytes = new byte[this.payloadLength];
        System.arraycopy(this.buffer, headerSize + (2+1+1+1), bytes, 0, this.payloadLength);
        return bytes;
    }
}
