/*
 * Reply packet for command 281 whose validation accepts any body, including an empty one.
 */
package app.protocol.packet;

public class AlwaysOkReply extends PacketBase {

    public AlwaysOkReply() {
        commandId = 281;
    }

    @Override
    public Boolean validate() {
        return true;
    }
}
