/*
 * Declares command id 258 and inherits all other packet behavior unchanged.
 */
package app.protocol.packet;

public class Cmd258Packet extends PacketBase {
  public Cmd258Packet() {
    this.commandId = 258;
  }
}
