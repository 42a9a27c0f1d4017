/*
 * Reply for command 287 carrying two ints at body offsets 0 and 4. validate only checks that 8
 * body bytes exist, and each getter reads the buffer on every call.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class PairIntReply extends PacketBase {
    public PairIntReply() {
        commandId = 287;
    }

    @Override
    public Boolean validate() {
        Boolean ok = false;
        if (bodyLength < 8) {
            return ok;
        }
        return true;
    }

    public int getFirstInt() {
        int rt = ByteUtil.readInt(buffer, headerSize);
        return rt;
    }

    public int getSecondInt() {
        int rt = ByteUtil.readInt(buffer, headerSize+4);
        return rt;
    }
}
