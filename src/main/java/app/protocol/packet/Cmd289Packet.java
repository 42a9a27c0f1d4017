/*
 * Declares command id 289 and inherits all other packet behavior unchanged.
 */
package app.protocol.packet;

public class Cmd289Packet extends PacketBase {
  public Cmd289Packet() {
    this.commandId = 289;
  }
}
