/*
 * Reply for command 386. validate needs 5 body bytes, skips the first byte and caches the shorts
 * at body offsets 1 and 3. The getters return those cached values, and 0 before validation.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class TwoShortReply extends PacketBase {
    int firstValue = 0;
    int secondValue = 0;

    public TwoShortReply() {
        commandId = 386;
    }

    @Override
    public Boolean validate() {
        Boolean ok = false;
        if (bodyLength < 5) {
            return ok;
        }

        firstValue = ByteUtil.readShort(buffer, headerSize + 1);
        secondValue = ByteUtil.readShort(buffer, headerSize + 1+2);

        return true;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }
}
