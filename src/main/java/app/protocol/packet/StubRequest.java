/*
 * Request packet with command 356 and no builder of its own.
 */
package app.protocol.packet;

public class StubRequest extends PacketBase {
    public StubRequest() {
        this.commandId = 356;
    }
}
