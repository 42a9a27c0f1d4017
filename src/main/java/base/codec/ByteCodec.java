/*
 * Static helpers for a class that is never instantiated: Base64 text that passes null through,
 * fixed-width big-endian packing and unpacking of int, short and long, and blocking reads of an
 * exact byte count. The pack and read methods mirror each other, so readInt(toBytes(x)) gives x
 * back.
 */
package base.codec;

import android.util.Base64;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Base64 text for byte arrays, and the big-endian numbers and byte reads of the WNS packets.
 */
public class ByteCodec {

    private ByteCodec() {
    }

    public static String encode(byte[] data) {
        // NO_WRAP leaves out line breaks, so the text stays on one line; decode with DEFAULT also
        // accepts text that has breaks.
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return text == null ? null : Base64.decode(text, Base64.DEFAULT);
    }

    public static byte[] toBytes(int value) {
        // The unsigned shifts and byte casts put the highest byte first, so 0x01020304 gives {1,
        // 2, 3, 4}.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] toBytes(short value) {
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    public static byte[] longToBytes(long value) {
        byte[] out = new byte[8];
        // Fills the array from the last byte back, shifting 8 bits each step, so index 0 ends up
        // holding the highest byte.
        for (int i = 7; i >= 0; i--) {
            out[i] = (byte) value;
            value >>>= 8;
        }
        return out;
    }

    public static int readInt(byte[] data) {
        return (int) readNumber(data, 4);
    }

    public static short readShort(byte[] data) {
        return (short) readNumber(data, 2);
    }

    public static long readLong(byte[] data) {
        return readNumber(data, 8);
    }

    /**
     * Reads only the first size bytes, most significant first, and a shorter array throws
     * ArrayIndexOutOfBoundsException. Masking with 0xFF stops sign extension: {0xFF, 0xFE} gives
     * 65534, which readShort casts to -2.
     */
    private static long readNumber(byte[] data, int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    public static void readFully(InputStream in, byte[] buf, int offset, int length) throws IOException {
        // read may return fewer bytes than asked, so the loop runs until length reaches 0. A -1
        // before that throws EOFException, and a length of 0 returns at once.
        while (length > 0) {
            int n = in.read(buf, offset, length);
            if (n < 0) {
                throw new EOFException();
            }
            offset += n;
            length -= n;
        }
    }

    public static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] buf = new byte[length];
        readFully(in, buf, 0, length);
        return buf;
    }

    public static boolean matches(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "null";
        }
        // Two lowercase hex digits per byte, high nibble first, so 0x0A gives "0a".
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * Dotted form of a 4-byte address, such as "10.0.0.1".
     */
    public static String toIpString(byte[] ip) {
        // Needs at least 4 bytes. The masks print 0xC0 as 192 rather than -64.
        return (ip[0] & 0xFF) + "." + (ip[1] & 0xFF) + "." + (ip[2] & 0xFF) + "." + (ip[3] & 0xFF);
    }
}
