/*
 * Declares command id 259 and inherits all other packet behavior unchanged.
 */
package app.protocol.packet;

public class Cmd259Packet extends PacketBase {
  public Cmd259Packet() {
    this.commandId = 259;
  }
}
