/*
 * Frames the caller's array directly as the command 403 body, treating null as empty.
 */
package app.protocol.packet;

public class Cmd403Packet extends PacketBase {
  public Cmd403Packet() {
    this.commandId = 403;
  }

  public byte[] buildPayload(byte[] payload) {
    if (payload == null) {
      payload = new byte[0];
    }
    writeTag(this.commandId);
    appendBody(payload, payload.length);
    writeLength();
    return toBytes();
  }
}
