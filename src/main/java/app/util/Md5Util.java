/*
 * Computes MD5 digests as lowercase hex for byte arrays, strings and files, either over the whole
 * file or over a capped leading part. The file methods stream data through a 4096-byte buffer into
 * one MessageDigest and pass the final digest to toHex. Errors are printed and turn into a null
 * result instead of being thrown.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * Maps a nibble value from 0 to 15 to its lowercase hex digit.
     */
    protected static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'};

    /**
     * 计算文件的MD5值, 如果文件比较大，计算时间长
     */
    public static String getFileMd5(String sFilePath) {
        // An empty path, or the text "null", returns null without touching the file system.
        if (EmptyUtil.isEmpty(sFilePath))
            return null;
        File file = new File(sFilePath);
        return getFileMd5(file);
    }

    /**
     * 部分文件MD5计算，只取文件头部最多10002432字节计算MD5值
     */
    public static String getPartialFileMd5(String sFilePath) {
        InputStream is = null;
        try {
            MessageDigest message = MessageDigest.getInstance("MD5");

            is = new FileInputStream(sFilePath);
            // 文件过大只取头部生成MD5
            long fileLength = new File(sFilePath).length();
            long leftLenth = 10002432;
            // Keeps the smaller of the file length and the cap, so a small file is read in full.
            leftLenth = fileLength > leftLenth ? leftLenth : fileLength;

            int len = 0;
            byte[] buf = new byte[4096];
            // E.g. a 10000-byte file gives reads of 4096, 4096 and 1808 bytes; once the cap is
            // near, a full 4096-byte read is cut to the bytes still allowed.
            while (leftLenth > 0 && (len = is.read(buf)) != -1) {
                if (len > leftLenth) {
                    len = (int) leftLenth;
                }
                leftLenth = leftLenth - len;
                message.update(buf, 0, len);
            }

            is.close();

            // An empty file reaches here with nothing fed in and yields the digest of empty input,
            // whereas getFileMd5 returns null for an empty file.
            byte[] bs = message.digest();

            return toHex(bs);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after any caught error, including a missing file.
        return null;
    }

    public static String getStringMd5(String sPath) {
        // getBytes uses the platform default charset, so non-ASCII text can hash differently where
        // the default differs; a null sPath throws NullPointerException.
        return getBytesMd5(sPath.getBytes());
    }

    public static String getFileMd5(File file) {
        if (file == null)
            return null;
        // Missing paths and directories give null rather than a digest.
        if (!file.exists() || !file.isFile())
            return null;
        // Zero-length files give null here, unlike getPartialFileMd5.
        if (file.length() <= 0)
            return null;
        InputStream is = null;
        try {

            MessageDigest message = MessageDigest.getInstance("MD5");

            is = new FileInputStream(file);

            int len = 0;
            byte[] buf = new byte[4096];
            // read may return fewer bytes than the buffer holds, so only len bytes go into the
            // digest each time.
            while ((len = is.read(buf)) != -1) {
                message.update(buf, 0, len);
            }

            is.close();

            byte[] bs = message.digest();

            if (null != bs) {
                return toHex(bs);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String getBytesMd5(byte[] bytes) {
        try {
            MessageDigest message = MessageDigest.getInstance("MD5");
            message.update(bytes);
            byte[] md5 = message.digest();
            return toHex(md5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toHex(byte bytes[]) {
        return toHex(bytes, 0, bytes.length);
    }

    private static String toHex(byte bytes[], int offset, int len) {
        // Two hex characters per byte, so a 16-byte MD5 digest becomes 32 characters.
        StringBuffer sb = new StringBuffer(len * 2);

        int end = offset + len;
        for (int i = offset; i < end; i++)
            appendHex(bytes[i], sb);

        return sb.toString();
    }

    private static void appendHex(byte b, StringBuffer sb) {
        // The byte widens to a signed int first, so masking before the shift drops the sign bits:
        // 0xA5 gives (0xA0 >> 4) = 10 → 'a', then 5 → '5', i.e. "a5".
        sb.append(HEX_DIGITS[(b & 0xF0) >> 4]).append(HEX_DIGITS[b & 0x0F]);
    }
}
