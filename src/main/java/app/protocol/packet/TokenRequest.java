/*
 * Command 388 packet. buildToken passes the token string's bytes followed by the 8-byte timestamp
 * to CodecUtil.digest and sends the result as the body. When parsing, validate requires 16 body
 * bytes and keeps the first 16 for getToken.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;
import oicq.wlogin_sdk.tools.CodecUtil;

public class TokenRequest extends PacketBase {

    byte[] tokenBytes = new byte[0];
    public TokenRequest() {
        commandId = 388;
    }

    public byte[] buildToken(long ts, String tokenStr) {
        byte[] bytes = CodecUtil.stringToBytes(tokenStr);
        // This local array shadows the packet's buffer field and only holds the input to digest.
        byte[] buffer = new byte[bytes.length + 8];
        System.arraycopy(bytes, 0, buffer, 0, bytes.length);
        ByteUtil.writeLong(buffer, 0+bytes.length, ts);

        byte[] encrypted = CodecUtil.digest(buffer);
        writeTag(commandId);
        appendBody(encrypted, encrypted.length);
        writeLength();
        return toBytes();
    }


    @Override
    public Boolean validate() {
        Boolean ok = false;
        if (bodyLength < 16) {
            return ok;
        }
        tokenBytes = new byte[16];
        System.arraycopy(buffer, headerSize, tokenBytes, 0, 16);
        return true;
    }

    /**
     * Returns an empty array until validate has succeeded.
     */
    public byte[] getToken() {
        return tokenBytes;
    }
}
