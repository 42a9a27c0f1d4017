/*
 * Verifies a downloaded APK against server-supplied expectations: an exact file size and MD5
 * digests of byte ranges. checkFileSign first requires an existing non-empty file. Only when
 * needSign is set does it compare the size, if fileSize is positive, and then check each signMap
 * entry, whose key names an inclusive range as start-end, against getFileMd5 of that range. The
 * first failure decides the returned error code, and 0 means success.
 */
package com.tencent.liveassistant.data.model.app;

import android.text.TextUtils;

import app.util.IoUtils;
import app.util.Md5Util;
import app.media.LiveLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 应用校验
 *
 */

public class AppSign {

    public static final String TAG = "AppSign";

    /**
     * Result codes of checkFileSign; success is 0 and each failure has its own non-zero code.
     */
    public static final int APK_FILE_PATH_EMPTY = 50008;
    public static final int APK_SIGN_APK_FILE_NOT_EXISTS = 50006;
    public static final int APK_SIGN_RESULT_MD5ERR = 50005;
    public static final int APK_SIGN_RESULT_SIZE_ERR = 50003;

    public static final int APK_SIGN_RESULT_SUCCESS = 0;

    public String appId;
    public String versionName;
    public int versionCode;
    public long fileSize;
    public boolean needSign = false;
    public HashMap<String, String> signMap = new HashMap<>();

    /**
     * Hashes the inclusive byte range offset..fileSize, where fileSize is the end position, not a
     * length. Returns the hex digest, or an empty string on bad arguments, an end at or past the
     * file length, or an I/O error. For 0..20000 the loop reads 16384 bytes, then 20000-16384+1 =
     * 3617, for 20001 in all.
     */
    private static String getFileMd5(File file, long offset, long fileSize) {
        String result = "";
        if (null != file && offset >= 0 && offset < fileSize) {
            BufferedInputStream bis = null;
            try {
                if (fileSize >= file.length()) {
                    return result;
                }
                MessageDigest MD5 = MessageDigest.getInstance("MD5");
                bis = new BufferedInputStream(new FileInputStream(file));

                bis.skip(offset);
                // The chunk is the whole range when that is under 16 KB, so a 0..99 range is read
                // in one 100-byte step.
                int length = (int)Math.min(fileSize + 1 - offset, 16 * 1024);
                byte[] bytes = new byte[length];
                int readSize;
                while (offset <= fileSize) {
                    if (offset + length - 1 > fileSize) {
                        readSize = (int)(fileSize - offset + 1);
                    } else {
                        readSize = length;
                    }
                    bis.read(bytes, 0, readSize);
                    MD5.update(bytes, 0, readSize);
                    offset += length;
                }
                return Md5Util.toHex(MD5.digest());
            } catch (Exception e) {
                LiveLog.warn(TAG, "getFileMd5 exception:" + e.getMessage());
            } finally {
                IoUtils.closeQuietly(bis);
            }
        }
        return result;
    }

    /**
     * A missing file, a directory or a zero-length file all give APK_SIGN_APK_FILE_NOT_EXISTS;
     * with needSign false, any existing non-empty file succeeds.
     */
    public int checkFileSign(String apkFile) {
        LiveLog.info(TAG, new StringBuilder().append("checkFileSign ").append("appId=").append(appId).append(",needSign=").append(needSign).append(",apkPath=").append(apkFile).toString());
        if (TextUtils.isEmpty(apkFile)) {
            return APK_FILE_PATH_EMPTY;
        }
        File appFile = new File(apkFile);
        long appFileSize = appFile.length();
        if (appFile.exists() && appFile.isFile() && appFileSize > 0) {
            // The size check runs before any hashing, so a wrong-size file is rejected without
            // reading it; a fileSize of 0 or less skips it, and an empty signMap skips the digest
            // checks.
            if (needSign) {
                //校验文件大小
                if (fileSize > 0 && appFileSize != fileSize) {
                    return APK_SIGN_RESULT_SIZE_ERR;
                }
                //校验md5
                if (!signMap.isEmpty()) {
                    Iterator it = signMap.keySet().iterator();
                    boolean checkRet = true;
                    while (it.hasNext()) {
                        String sign = (String) it.next();
                        // A key such as 0-1023 splits into start 0 and end 1023; a key without
                        // exactly one dash, or an empty expected digest, fails the whole check.
                        String[] tmp = sign.split("-");
                        String serverMd5Value = signMap.get(sign);
                        if (tmp.length == 2 && !TextUtils.isEmpty(serverMd5Value)) {
                            long start = Long.parseLong(tmp[0]);
                            long length = Long.parseLong(tmp[1]);
                            // The end must exceed start and be a byte index below the file length;
                            // in a 2048-byte file, 0-2047 is accepted and 0-2048 fails.
                            if (!(start >= 0 && start < length && length < appFileSize)) {
                                checkRet = false;
                                break;
                            } else {
                                String localMd5Value = getFileMd5(appFile, start, length);
                                LiveLog.info(TAG, new StringBuilder().append("checkFileSign ").append("start=").append(start).append(",end=").append(length).append(",serverMd5=").append(serverMd5Value).append(",localMd5=").append(localMd5Value).toString());
                                // The comparison is case-sensitive, so the expected digest must
                                // use the letter case Md5Util.toHex produces.
                                if (!TextUtils.equals(serverMd5Value, localMd5Value)) {
                                    checkRet = false;
                                    break;
                                }
                            }
                        } else {
                            checkRet = false;
                            break;
                        }
                    }
                    if (!checkRet) {
                        return APK_SIGN_RESULT_MD5ERR;
                    }
                }
            }
            return APK_SIGN_RESULT_SUCCESS;
        }
        LiveLog.info(TAG, "checkFileSign apkFile=" + apkFile + " not exists");
        return APK_SIGN_APK_FILE_NOT_EXISTS;
    }

    @Override
    public String toString() {
        return "AppSign{" +
                "appId='" + appId + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", needSign=" + needSign +
                ", fileSize=" + fileSize +
                ", signMap=" + signMap +
                '}';
    }
}
