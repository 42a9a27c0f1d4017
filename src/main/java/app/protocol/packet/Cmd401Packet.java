/*
 * Frames the low 8 bits of the given type as a one-byte command 401 body.
 */
package app.protocol.packet;

public class Cmd401Packet extends PacketBase {
  public Cmd401Packet() {
    this.commandId = 401;
  }

  public byte[] buildQuery(int type) {
    byte[] typeByte = new byte[1];
    typeByte[0] = (byte) type;
    writeTag(this.commandId);
    appendBody(typeByte, 1);
    writeLength();
    return toBytes();
  }
}
