package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing tools
 *
 */
public class HashUtils {
    public static final String ENCODING_UTF8 = "UTF-8";
    /**
     * Buffer size to use when reading streams
     */
    private static final int BUFFER_SIZE = 1024;

    private static byte[] updateDigest(MessageDigest digest, InputStream data)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];

        for (int read = data.read(buffer, 0, BUFFER_SIZE); read > -1; read = data
                .read(buffer, 0, BUFFER_SIZE))
            digest.update(buffer, 0, read);

        return digest.digest();
    }

    static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Get byte hash of data
     *
     * @param data
     *            the data to be hashed
     * @return byte hash
     */
    public static byte[] digestBytes(final byte[] data) {
        return getEmptyDigest().digest(data);
    }


    /**
     * Get hex string hash of data
     *
     * @param data
     *            the data to be hashed
     * @return hex string hash
     */
    public static String digestHex(final byte[] data) {
        return bytesToHex(digestBytes(data));
    }

    public static long toLong(String s) {
        long result = 0;
        if (!EmptyUtil.isBlank(s)) {
            try {
                result = Long.parseLong(s);
            } catch (Exception e) {
                SinkLogger.error("getLongValue", "Error:String=" + s + ",message="
                        + e.getMessage());
            }
        }

        return result;
    }

    /**
     * Get byte hash of string encoded in UTF-8
     * <p>
     * See {@link #getUtf8Bytes(String)} and {@link #digestBytes(byte[])}
     *
     * @param string
     *            the string to be hashed
     * @return byte hash
     * @throws UnsupportedEncodingException
     */
    public static byte[] digestString(final String string)
            throws UnsupportedEncodingException {
        return digestBytes(getUtf8Bytes(string));
    }

    /**
     * Get hex string hash of string encoded in UTF-8
     * <p>
     * See {@link #getUtf8Bytes(String)} and {@link #digestHex(byte[])}
     *
     * @param string
     *            the string to be hashed
     * @return hex string hash
     * @throws UnsupportedEncodingException
     */
    public static String digestStringHex(final String string)
            throws UnsupportedEncodingException {
        return bytesToHex(digestString(string));
    }

    public static float toFloat(String s) {
        float result = 0f;
        if (!EmptyUtil.isBlank(s)) {
            try {
                result = Float.parseFloat(s);
            } catch (Exception e) {
                SinkLogger.error("getIntValue", "Error:String=" + s + ",message="
                        + e.getMessage());
            }
        }

        return result;
    }

    public static int toInt(String item) {
        int itemID = 0;

        if (!EmptyUtil.isBlank(item)) {
            try {
                itemID = Integer.parseInt(item);
            } catch (Exception e) {
                itemID = 0;
                SinkLogger.error("getIntValue", "Error:String=" + item + ",message="
                        + e.getMessage());
            }
        }
        return itemID;
    }

    /**
     * Get hex string hash from stream
     *
     * @param data
     *            the data to be hashed
     * @return hex string hash
     * @throws java.io.IOException
     */
    public static String digestStreamHex(final InputStream data)
            throws IOException {
        return bytesToHex(digestStream(data));
    }

    /**
     * Get hex string hash from file
     *
     * @param data
     *            the data to be hashed
     * @return hex string hash
     * @throws java.io.IOException
     */
    public static String digestFileHex(final File data) throws IOException {
        return bytesToHex(digestFile(data));
    }

    private static MessageDigest getEmptyDigest() {
        return getDigest("");
    }

    public static String bytesToHex(final byte[] data) {
        return new String(encodeHex(data));
    }

    /**
     * Get byte hash from stream
     *
     * @param data
     *            the data to be hashed
     * @return byte hash
     * @throws java.io.IOException
     */
    public static byte[] digestStream(final InputStream data)
            throws IOException {
        return updateDigest(getEmptyDigest(), data);
    }

    /**
     * Get byte hash from file
     *
     * @param data
     *            the data to be hashed
     * @return byte hash
     * @throws java.io.IOException
     */
    public static byte[] digestFile(final File data) throws IOException {
        FileInputStream reader = null;
        try {
            reader = new FileInputStream(data);
            return updateDigest(getEmptyDigest(), reader);
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * Get bytes from string using UTF-8 encoding
     *
     * @param string
     * @return byte array representation &amp; non-null if string was
     *         &amp;non-null
     * @throws UnsupportedEncodingException
     */
    public static byte[] getUtf8Bytes(final String string)
            throws UnsupportedEncodingException {
        return getBytes(string, ENCODING_UTF8);
    }

    /**
     * Get bytes from string using given encoding
     *
     * @param string
     * @param charset
     * @return byte array representation &amp; non-null if string was
     *         &amp;non-null
     * @throws UnsupportedEncodingException
     */
    public static byte[] getBytes(final String string, final String charset)
            throws UnsupportedEncodingException {
        return string != null ? string.getBytes(charset) : null;
    }


    private static final char[] EMPTY_CHARS = {};
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Encode array of bytes with the table selected by {@code true}.
     *
     * @param input
     * @return char array
     */
    public static char[] encodeHex(final byte[] input) {
        return encodeHex(input, true);
    }

    /**
     * Encode array of bytes into its hexadecimal form, using character set of
     * choice.
     *
     * @param array
     *            array of bytes to encode
     * @param lowerCase
     *            <code>true</code> selects {@link #EMPTY_CHARS},
     *            <code>false</code> upper case characters
     * @return char array
     */
    public static char[] encodeHex(byte[] array, boolean lowerCase) {
        return encodeWithTable(array, lowerCase ? EMPTY_CHARS : HEX_DIGITS);
    }

    private static char[] encodeWithTable(final byte[] array, final char[] table) {
        final int length = array.length;
        final char[] buf = new char[length << 1];
        int i = 0;
        int j = 0;
        while (i < length) {
            // Cast to int to remove sign bits
            buf[j++] = table[(array[i] & 0xF0) >>> 4]; // four MSB
            buf[j++] = table[array[i] & 0x0F]; // four LSB
            i++;
        }
        return buf;
    }
}
