/*
 * Builds a fixed 22-byte body and frames it under command id 256.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtils;

public class Cmd256Packet extends PacketBase {
  int version = 1;
  int clientType = 5;
  int payloadSize = 22;

  public Cmd256Packet() {
    this.commandId = 256;
  }

  public byte[] buildPacket(long uin, long longTime, int uintTime, int serial) {
    // Offsets: a 2-byte version at 0, then 4-byte ints at 2, 6, 10, 14 and 18; uin and longTime
    // keep only their low 32 bits.
    byte[] payload = new byte[this.payloadSize];
    ByteUtils.writeShort(payload, 0, this.version);
    ByteUtils.writeInt(payload, 2, this.clientType);
    ByteUtils.writeInt(payload, 6, (int) uin);
    ByteUtils.writeInt(payload, 10, (int) longTime);
    ByteUtils.writeInt(payload, 14, uintTime);
    ByteUtils.writeInt(payload, 18, serial);
    writeTag(this.commandId);
    appendBody(payload, this.payloadSize);
    writeLength();
    return toBytes();
  }
}
