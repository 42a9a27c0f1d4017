/*
 * Declares command id 361 and inherits all other packet behavior unchanged.
 */
package app.protocol.packet;

public class Cmd361Packet extends PacketBase {
  public Cmd361Packet() {
    this.commandId = 361;
  }
}
