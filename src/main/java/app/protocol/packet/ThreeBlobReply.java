/*
 * Reply for command 329 whose body is a 2-byte short followed by three blobs, each preceded by a
 * 2-byte unsigned length. validate reads the three lengths in order, checks each running total
 * against bodyLength and stores them. The blob getters copy using those stored lengths, so they
 * rely on validate having succeeded.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtil;

public class ThreeBlobReply extends PacketBase {
    public int firstLength = 0;
    public int secondLength = 0;
    public int thirdLength = 0;

    public ThreeBlobReply() {
        commandId = 329;
    }

    @Override
    public Boolean validate() {
        Boolean failed = false;
        int off = headerSize + 2;
        if (bodyLength < 8) {
            return failed;
        }
        int i = ByteUtil.readShort(this.buffer, off) & 0xFFFF;
        off += 2;
        // The 8 counts the leading short and the three length fields. With a first length of 10,
        // the body needs at least 18 bytes.
        if (bodyLength< 8 + i) {
            return failed;
        }
        this.firstLength = i;
        // Skipping the first blob leaves off at the second length field.
        off += i;
        i = ByteUtil.readShort(this.buffer, off) & 0xFFFF;
        off += 2;
        if (bodyLength< firstLength + 8 +i) {
            return failed;
        }
        this.secondLength = i;
        off += i;
        i = ByteUtil.readShort(this.buffer, off) & 0xFFFF;
        off += 2;
        if (bodyLength< firstLength + 8 + secondLength + i) {
            return failed;
        }
        this.thirdLength = i;
        return true;
    }

    public byte[] getSecondBytes() {
        byte[] bytes = new byte[this.secondLength];
        System.arraycopy(this.buffer, headerSize + (2+2+this.firstLength+2), bytes, 0, this.secondLength);
        return bytes;
    }
    public byte[] getThirdBytes() {
        byte[] bytes = new byte[this.thirdLength];
        System.arraycopy(this.buffer, headerSize + (2+2+this.firstLength + 2 + this.secondLength + 2), bytes, 0, this.thirdLength);
        return bytes;
    }
    public byte[] getFirstBytes() {
        byte[] bytes = new byte[this.firstLength];
        System.arraycopy(this.buffer, headerSize + (2 + 2), bytes, 0, this.firstLength);
        return bytes;
    }

    public int getFirstShort() {
        return ByteUtil.readShort(this.buffer, headerSize);
    }
}
