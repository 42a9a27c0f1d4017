/*
 * Frames a string list as command 363 in two passes: one sizes the body and the next fills it.
 * Both call getBytes, so they agree on each string's length.
 */
package app.protocol.packet;

import java.util.List;

import oicq.wlogin_sdk.tools.ByteUtils;

public class Cmd363Packet extends PacketBase {
  public Cmd363Packet() {
    this.commandId = 363;
  }

  public byte[] buildStringList(List<String> data) {
    int bodyLen;
    int iLen = 0;
    int iSize = data != null ? data.size() : 0;
    // 2-byte count, then a 2-byte length before each string
    bodyLen = 2;
    // A null entry takes only its 2-byte prefix. A null or empty list leaves the body at 2 bytes.
    if (iSize > 0) {
      for (int i = 0; i < iSize; i++) {
        bodyLen = bodyLen + 2;
        if (data.get(i) != null) {
          bodyLen += data.get(i).getBytes().length;
        }
      }
    }
    byte[] bodyByte = new byte[bodyLen];
    int i2 = 0 + 2;
    ByteUtils.writeShort(bodyByte, 0, iSize);
    int iSendLen = i2;
    if (iSize > 0) {
      while (iLen < iSize) {
        // For ["ab", null] the body is 00 02 00 02 61 62 00 00, eight bytes.
        if (data.get(iLen) != null) {
          byte[] bTemp = data.get(iLen).getBytes();
          ByteUtils.writeShort(bodyByte, iSendLen, bTemp.length);
          iSendLen += 2;
          System.arraycopy(bTemp, 0, bodyByte, iSendLen, bTemp.length);
          iSendLen += bTemp.length;
        } else {
          ByteUtils.writeShort(bodyByte, iSendLen, 0);
          iSendLen += 2;
        }
        iLen++;
      }
    }
    writeTag(this.commandId);
    appendBody(bodyByte, bodyByte.length);
    writeLength();
    return toBytes();
  }
}
