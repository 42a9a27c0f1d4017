/*
 * Reply for command 390. validate needs at least 2 body bytes and keeps the second one as the
 * flag. isFlagSet then compares that flag with 1, so it is false before validation.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class FlagReply extends PacketBase {
    private int flag;

    public FlagReply() {
        this.flag = 0;
        this.commandId = 390;
    }

    @Override
    public Boolean validate() {
        if (this.bodyLength < 2) {
            return false;
        }
        this.flag = ByteUtil.readByte(this.buffer, headerSize + 1);
        return true;
    }

    public boolean isFlagSet() {
        if (this.flag == 1) {
            return true;
        }
        return false;
    }
}
