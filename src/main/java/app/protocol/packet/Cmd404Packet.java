/*
 * Copies the given bytes into the command 404 body. Unlike the other data builders, a null
 * argument becomes 16 zero bytes.
 */
package app.protocol.packet;

public class Cmd404Packet extends PacketBase {
  int dataLen = 0;

  public Cmd404Packet() {
    this.commandId = 404;
  }

  public byte[] buildData(byte[] data) {
    if (data == null) {
      data = new byte[16];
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
