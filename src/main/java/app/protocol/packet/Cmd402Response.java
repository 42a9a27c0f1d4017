/*
 * validate copies the whole body and always succeeds. getText decodes it in the default charset
 * and returns an empty string until validate runs.
 */
package app.protocol.packet;

public class Cmd402Response extends PacketBase {
  byte[] data = new byte[0];

  public Cmd402Response() {
    this.commandId = 402;
  }

  @Override
  public Boolean validate() {
    this.data = new byte[this.bodyLength];
    System.arraycopy(this.buffer, this.headerSize, this.data, 0, this.bodyLength);
    return Boolean.valueOf(true);
  }

  public String getText() {
    return new String(this.data);
  }
}
