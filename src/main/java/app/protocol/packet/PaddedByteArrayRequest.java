/*
 * Builds a command 392 packet whose body is a copy of the given bytes at their own length. A null
 * argument becomes 16 zero bytes. Call it once on a fresh object.
 */
package app.protocol.packet;

public class PaddedByteArrayRequest extends PacketBase {
    int length11 = 0;

    public PaddedByteArrayRequest() {
        commandId = 392;
    }

    public byte[] buildBytes(byte[] data) {
        if (data == null) {
            data = new byte[16];
        }
        byte[] buff = new byte[data.length];
        length11 = buff.length;
        System.arraycopy(data, 0, buff, 0, data.length);
        writeTag(commandId);
        appendBody(buff, length11);
        writeLength();
        return toBytes();
    }
}
