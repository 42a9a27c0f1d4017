/*
 * Builds a command 391 packet whose body is a copy of the given bytes at their own length. A null
 * argument becomes 16 zero bytes. Call it once on a fresh object.
 */
package app.protocol.packet;

public class ByteArrayRequest extends PacketBase {
    int length10 = 0;

    public ByteArrayRequest() {
        commandId = 391;
    }

    public byte[] buildBytes(byte[] data) {
        if (data == null) {
            data = new byte[16];
        }
        byte[] bytes = new byte[data.length];
        length10 = bytes.length;
        System.arraycopy(data, 0, bytes, 0, data.length);
        writeTag(commandId);
        appendBody(bytes, length10);
        writeLength();
        return toBytes();
    }
}
