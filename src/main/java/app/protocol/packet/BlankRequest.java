/*
 * Request packet with command 288 and no builder of its own.
 */
package app.protocol.packet;

public class BlankRequest extends PacketBase {
    public BlankRequest() {
        commandId = 288;
    }
}
