/*
 * Shared packet storage: one growable buffer holding a 4-byte header (2-byte tag, 2-byte body
 * length) followed by the body. Subclass builders call writeTag, appendBody, writeLength and
 * toBytes in that order on a fresh object, because writeTag writes at the current length. Readers
 * fill the buffer through parsePacket, parseRange, parseTagged or decryptAndParse. A subclass's
 * validate then checks the body and caches the fields its getters read. parseTagged and
 * decryptAndParse locate their record by this object's commandId within a run of tag-length-value
 * records.
 */
package app.protocol.packet;

import java.io.Serializable;

import oicq.wlogin_sdk.tools.ByteUtil;
import oicq.wlogin_sdk.tools.CryptoUtil;

public class PacketBase implements Serializable {
    int capacity = 128;
    /**
     * Bytes in use, header included; toBytes copies exactly this many.
     */
    int length = 0;
    int reserved = 0;
    int headerSize = 4;
    /**
     * Body byte count. Every validate tests it before reading at headerSize-relative offsets.
     */
    int bodyLength = 0;
    byte[] buffer = new byte[capacity];
    int commandId = 0;

    public PacketBase() {
    }

    public PacketBase(int commandId) {
        this.commandId = commandId;
    }

    public byte[] toBytes() {
        byte[] output = new byte[this.length];
        System.arraycopy(this.buffer, 0, output, 0, this.length);
        return output;
    }

    public byte[] getBody() {
        byte[] ret = new byte[this.bodyLength];
        System.arraycopy(this.buffer, this.headerSize, ret, 0, this.bodyLength);
        return ret;
    }
    public int getBodyLength() {
        return bodyLength;
    }

    /**
     * Replaces the body and rewrites the header from commandId and bodyLength. On growth only the
     * 4 header bytes are carried over, since the body is overwritten next. A 200-byte body in a
     * 128-byte buffer raises capacity to 332.
     */
    public void setBody(byte[] body, int length) {
        if (length + this.headerSize > this.capacity) {
            this.capacity = length + this.headerSize + 128;
            byte[] newBuffer = new byte[this.capacity];
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.headerSize);
            this.buffer = newBuffer;
        }

        this.length = this.headerSize + length;
        System.arraycopy(body, 0, this.buffer, this.headerSize, length);
        this.bodyLength = length;

        ByteUtil.writeShort(this.buffer, 0, this.commandId);
        ByteUtil.writeShort(this.buffer, 2, this.bodyLength);
    }

    public void setBodyFrom(byte[] body, int offset, int length) {
        if (length + this.headerSize > this.capacity) {
            this.capacity = length + this.headerSize + 128;
            byte[] newBuffer = new byte[this.capacity];
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.headerSize);
            this.buffer = newBuffer;
        }

        this.length = this.headerSize + length;
        System.arraycopy(body, offset, this.buffer, this.headerSize, length);
        this.bodyLength = length;

        ByteUtil.writeShort(this.buffer, 0, this.commandId);
        ByteUtil.writeShort(this.buffer, 2, this.bodyLength);
    }

    public Boolean validate() {
        return true;
    }

    /**
     * Copies a whole raw packet, header included, and takes commandId from its first two bytes.
     * bodyLength comes from length minus 4, not from the header's length field. The new buffer
     * skips copying because its content is replaced in full.
     */
    public void parsePacket(byte[] data, int length) {

        if (length > this.capacity) {
            this.capacity = length + 128;
            this.buffer = new byte[this.capacity];
        }

        this.length = length;
        System.arraycopy(data, 0, this.buffer, 0, length);

        this.commandId = ByteUtil.readShort(data, 0);
        this.bodyLength = (this.length - this.headerSize);

    }

    /**
     * Writes the tag and a zero length placeholder at the current end, advancing length by 4.
     * writeLength later patches the placeholder at offset 2.
     */
    public void writeTag(int tag) {
        ByteUtil.writeShort(buffer, length, tag);
        length += 2;
        ByteUtil.writeShort(buffer, length, 0);
        length += 2;
    }

    public void parseRange(byte[] data, int offset, int length) {

        if (length > this.capacity) {
            this.capacity = length + 128;
            this.buffer = new byte[this.capacity];
        }

        this.length = length;
        System.arraycopy(data, offset, this.buffer, 0, length);

        this.commandId = ByteUtil.readShort(data, offset);
        this.bodyLength = (this.length - this.headerSize);
    }

    /**
     * Returns data's length capped at max, or 0 for null; a 300-byte array with max 255 gives 255.
     */
    public int clampLength(byte[] data, int max) {
        if (data == null)
            return 0;
        if (data.length > max)
            return max;
        return data.length;
    }
    /**
     * Must run after the body is appended, since it stores length minus the header at offset 2.
     */
    public void writeLength() {
        ByteUtil.writeShort(buffer, 2, (length - headerSize));
    }

    /**
     * Walks tag-length-value records from offset until the tag matches. Each step skips 4 header
     * bytes plus the unsigned length. Returns -1 if the tag is absent or a record header would
     * pass the end of the offset+limit window or data.length.
     */
    int indexOfTag(byte[] data, int offset, int limit, int targetTag) {
        int i = offset;
        int len = Math.min(data.length, offset + limit);

        while (i < len && i + 2 <= len) {
            int tag = ByteUtil.readShort(data, i);
            if (tag == targetTag) {
                return i;
            }
            if (i + 4 > len) {
                break;
            }
            i += (ByteUtil.readShort(data, i + 2) & 0xFFFF) + 2 + 2; // tag(2) + len(2) + data
        }

        return -1;
    }

    /**
     * Returns the offset just past the matched record on success. It returns -1 when the tag is
     * absent or the record does not fit in the rest of the window, and -1005 when validate rejects
     * the body.
     */
    public int parseTagged(byte[] data, int offset, int limit) {
        int tagOffset = indexOfTag(data, offset, limit, this.commandId);
        if (tagOffset < 0) {
            return -1;
        }

        // remaining counts window bytes from the tag onward. With offset 0, limit 50 and the tag
        // at 10, 40 bytes remain, so a body length above 36 is rejected.
        int remaining = limit - (tagOffset - offset);
        int headerSize = this.headerSize;
        if (headerSize >= remaining) {
            return -1;
        }

        // tag (2) + len (2)
        int length = ByteUtil.readShort(data, tagOffset + 2) & 0xFFFF;
        this.bodyLength = length;

        if (headerSize + length > remaining) {
            return -1;
        }

        int fullLength = headerSize + length;
        parseRange(data, tagOffset, fullLength);
        if (!validate()) {
            return -1005;
        }

        return tagOffset + headerSize + this.bodyLength;
    }

    /**
     * Expects data to begin with the record's header. Returns 0 on success, -1 for a truncated
     * record, -1015 when decryption yields null and -1005 when validate fails.
     */
    int decryptParse(byte[] data, int limit, byte[] key) {
        if (headerSize >= limit) {
            return -1;
        }

        // tag (2) + len (2)
        int l = ByteUtil.readShort(data, 2) & 0xFFFF;
        this.bodyLength = l;

        if (headerSize + l > limit) {
            return -1;
        }

        byte[] decrypted = CryptoUtil.decrypt(data, headerSize, l, key);
        if (decrypted == null) {
            return -1015;
        }

        // This growth sizes the buffer exactly, with no spare room.
        if (headerSize + decrypted.length > this.capacity) {
            this.capacity = headerSize + decrypted.length;
            this.buffer = new byte[this.capacity];
        }

        length = 0;
        // The header is copied unchanged, so its length field keeps the encrypted length while
        // bodyLength holds the plaintext length.
        System.arraycopy(data, 0, this.buffer, 0, headerSize);
        length += headerSize;

        System.arraycopy(decrypted, 0, this.buffer, this.length, decrypted.length);
        this.length += decrypted.length;

        this.bodyLength = decrypted.length;

        if (!validate()) {
            return -1005;
        }

        return 0;
    }

    /**
     * Copies everything from the matched tag to the end of the window into a new array. This puts
     * the record header at index 0, where decryptParse reads it.
     */
    public int decryptAndParse(byte[] data, int offset, int limit, byte[] key) {
        int tagOffset = indexOfTag(data, offset, limit, this.commandId);
        if (tagOffset < 0) {
            return -1;
        }

        int remaining = limit - (tagOffset - offset);
        byte[] buf = new byte[remaining];
        System.arraycopy(data, tagOffset, buf, 0, remaining);
        return decryptParse(buf, remaining, key);
    }

    /**
     * Appends at the current end and sets bodyLength to len, so the body has to arrive in one call
     * for the header length to match. Growth keeps the used bytes and adds 64 spare: len 200 with
     * capacity 128 gives 268.
     */
    public void appendBody(byte[] data, int len) {
        if (len > this.capacity - this.headerSize) {
            this.capacity = this.headerSize + len + 64;
            byte[] newBuffer = new byte[this.capacity];
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.length);
            this.buffer = newBuffer;
        }

        this.bodyLength = len;
        System.arraycopy(data, 0, this.buffer, this.length, len);
        this.length += len;
    }

}
