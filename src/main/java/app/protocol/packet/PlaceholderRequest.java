/*
 * Request packet with command 353 and no builder of its own.
 */
package app.protocol.packet;

public class PlaceholderRequest extends PacketBase {
    public PlaceholderRequest() {
        commandId = 353;
    }
}
