/*
 * Request packet with command 284 and no builder of its own.
 */
package app.protocol.packet;

public class EmptyRequest extends PacketBase {
    public EmptyRequest() {
        commandId = 284;
    }
}
