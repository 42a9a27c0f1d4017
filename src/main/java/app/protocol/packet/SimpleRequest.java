/*
 * Request packet with command 280 and no builder of its own.
 */
package app.protocol.packet;

public class SimpleRequest extends PacketBase {
    public SimpleRequest() {
        commandId = 280;
    }
}
