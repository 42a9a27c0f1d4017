/*
 * Copies the given bytes into a new body of equal length and frames it as command 260; a null
 * argument yields an empty body.
 */
package app.protocol.packet;

public class Cmd260Packet extends PacketBase {
  int dataLen = 0;

  public Cmd260Packet() {
    this.commandId = 260;
  }

  public byte[] buildData(byte[] data) {
    if (data == null) {
      data = new byte[0];
    }
    this.dataLen = data.length;
    byte[] body = new byte[this.dataLen];
    System.arraycopy(data, 0, body, 0, data.length);
    writeTag(this.commandId);
    appendBody(body, this.dataLen);
    writeLength();
    return toBytes();
  }
}
