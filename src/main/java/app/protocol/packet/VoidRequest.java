/*
 * Request packet with command 357 and no builder of its own.
 */
package app.protocol.packet;

public class VoidRequest extends PacketBase {
    public VoidRequest() {
        commandId = 357;
    }
}
