/*
 * Declares command id 365 and inherits all other packet behavior unchanged.
 */
package app.protocol.packet;

public class Cmd365Packet extends PacketBase {
  public Cmd365Packet() {
    this.commandId = 365;
  }
}
