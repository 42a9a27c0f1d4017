/*
 * Extracts zip archives into a folder and packs files into zip archives using the java.util.zip
 * streams. unzip reads the archive one entry at a time. It uses isInsideDir to drop any entry
 * whose resolved path lands outside the target folder, creates folders, copies file bytes, and
 * returns the first folder it created. zipFiles stores a flat list of files under their bare
 * names. zipFile stores either one file or, through the recursive zipDirectory, a whole tree whose
 * entry names keep the path below the source's parent. Most I/O failures are caught inside each
 * method and become a null or false result.
 */
package app.media;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * @param resFilePath 要解压的文件
     * @return 解压的目录
     * @Description: 解压文件
     */
    public static synchronized String unzip(String resFilePath, String toFilePath) {
        // Returns null for an empty path or a missing archive. Otherwise it returns the path of
        // the first directory entry it handled, or null if the archive has no such entry. Being
        // static and synchronized, it locks on the ZipUtils class, so only one unzip runs at a
        // time, though the zip methods are not locked.
        if (TextUtils.isEmpty(resFilePath)) {
            return null;
        }
        File zipFile = new File(resFilePath);
        if (!zipFile.exists()) {
            return null;
        }
        File dstDir = new File(toFilePath);
        // The mkdirs result is not checked; if the folder cannot be made, each file entry fails to
        // open and is skipped.
        if (!dstDir.exists()) {
            dstDir.mkdirs();
        }
        String unzipPath = null;

        FileInputStream fis = null;
        ZipInputStream zis = null;
        try {
            fis = new FileInputStream(zipFile);
            zis = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry entry = null;
            while ((entry = zis.getNextEntry()) != null) {

                // The entry name is appended as given, so a name such as "../x" produces a path
                // that climbs out of toFilePath until the canonical check below resolves it.
                File target = new File(toFilePath + File.separator + entry.getName());
                // 跳过可能写到目标目录之外的条目
                boolean mWrong = !isInsideDir(dstDir, target);
                // isInsideDir may throw IOException while resolving paths; that goes to the outer
                // catch and ends the whole extraction, returning whatever unzipPath held by then.
                if (mWrong) {
                    continue;
                }
                if (entry.isDirectory()) {

                    File f = target;
                    if (!f.exists()) {
                        f.mkdirs();
                    }

                    // Only the first directory entry is recorded. For entries "a/" then "a/b/",
                    // the result is toFilePath + "/a".
                    if (TextUtils.isEmpty(unzipPath)) {
                        unzipPath = f.getPath();
                    }
                } else {
                    byte buffer[] = new byte[1024 * 4];
                    int count;

                    FileOutputStream fos = null;
                    BufferedOutputStream bos = null;
                    try {
                        // Overwrites an existing file. Missing parent folders are created first;
                        // if opening still fails, only this entry is skipped.
                        File parent = target.getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                        fos = new FileOutputStream(target);
                        bos = new BufferedOutputStream(fos, 1024 * 4);

                        // ZipInputStream.read returns -1 at the end of the current entry, not the
                        // whole archive, so this loop copies exactly one entry's bytes.
                        while ((count = zis.read(buffer)) != -1) {
                            bos.write(buffer, 0, count);
                        }
                        bos.flush();

                    } catch (IOException e) {
                        // 单个文件写入失败时继续解压后面的条目
                    } finally {
                        // bos wraps fos, so closing bos closes fos as well; the separate fos close
                        // covers the case where fos opened but bos was never built.
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException e) {

                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {

                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
        } finally {
            // Closing zis also closes the wrapped fis; fis is closed on its own in case zis was
            // never created.
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e1) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {

                }
            }
        }

        return unzipPath;
    }

    /**
     * Canonical paths resolve "." and ".." and any links, so the comparison uses real locations.
     * The separator is added to the prefix so that, for dir "/data/out", a file "/data/out2/x"
     * fails while "/data/out/x" passes. Equality accepts an entry that resolves to the folder
     * itself.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    /**
     * 将一系列文件压缩成ZIP
     *
     * @param FileList 文件列表
     * @param ZipFile  压缩文件名
     * @return 返回压缩是否成功
     */
    public static boolean zipFiles(List<File> FileList, String ZipFile) {
        // Each entry is named by MyFile.getName() alone. Two files with the same name from
        // different folders give a duplicate entry; ZipOutputStream rejects that with a
        // ZipException, which the catch turns into false.
        try {
            File MyFile = null;

            byte[] Buffer = null;
            int BufferSize = 2 * 1024;

            BufferedInputStream MyBufferedInputStream = null;

            File zip = new File(ZipFile);
            // Creates the archive's parent folders so that the FileOutputStream can open the path.
            zip.getParentFile().mkdirs();

            FileOutputStream MyFileOutputStream = new FileOutputStream(zip);
            ZipOutputStream MyZipOutputStream = new ZipOutputStream(new BufferedOutputStream(
                    MyFileOutputStream));

            for (int i = 0; i < FileList.size(); i++) {
                MyFile = FileList.get(i);
                Buffer = new byte[BufferSize];
                MyBufferedInputStream = new BufferedInputStream(new FileInputStream(MyFile),
                        BufferSize);

                ZipEntry entry = new ZipEntry(MyFile.getName());
                entry.setTime(MyFile.lastModified());
                MyZipOutputStream.putNextEntry(entry);
                int length = 0;
                while ((length = MyBufferedInputStream.read(Buffer, 0, BufferSize)) != -1) {
                    MyZipOutputStream.write(Buffer, 0, length);
                }
                MyBufferedInputStream.close();

            }

            // Closing the ZipOutputStream writes the archive's central directory; without it the
            // file is not a readable zip.
            MyZipOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * @param srcFilePath 要压缩的文件或文件夹
     * @param zipPath     压缩完成的Zip路径
     * @return 返回压缩是否成功
     * @Description: 压缩文件和文件夹
     */
    public boolean zipFile(String srcFilePath, String zipPath) {
        // Instance method, unlike the static helpers. A path that is not a directory, including
        // one that does not exist, takes the single-file branch; a missing file then fails in
        // FileInputStream and returns false.
        File file = new File(srcFilePath);
        try {
            FileOutputStream dest = new FileOutputStream(zipPath);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            if (!file.isDirectory()) {
                byte data[] = new byte[2048];
                FileInputStream fi = new FileInputStream(srcFilePath);
                BufferedInputStream origin = new BufferedInputStream(fi, 2048);
                // The entry name is the text after the last '/' in srcFilePath, via getFileName.
                ZipEntry entry = new ZipEntry(getFileName(srcFilePath));
                entry.setTime(file.lastModified());
                out.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, 2048)) != -1) {
                    out.write(data, 0, count);
                }
            } else {
                // subIndex is the length of the parent's path. For "/sdcard/logs", the parent
                // "/sdcard" has length 7, so "/sdcard/logs/a.txt" is stored as "/logs/a.txt".
                zipDirectory(out, file, file.getParent().length());
            }
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void zipDirectory(ZipOutputStream zos,
                              File file, int subIndex) throws IOException {

        // Recurses depth first through subfolders. Only files get entries, so an empty folder
        // leaves nothing in the archive.
        for (File temp : file.listFiles()) {

            if (!temp.isDirectory()) {
                byte data[] = new byte[2048];
                FileInputStream fi = new FileInputStream(temp.getPath());
                BufferedInputStream origin = new BufferedInputStream(fi, 2048);
                // 条目名为相对于源目录父目录的路径
                ZipEntry entry = new ZipEntry(temp.getPath().substring(subIndex));
                entry.setTime(temp.lastModified());
                zos.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, 2048)) != -1) {
                    zos.write(data, 0, count);
                }
                origin.close();
            } else {
                zipDirectory(zos, temp, subIndex);
            }
        }
    }

    public String getFileName(String filename) {
        // Splits on '/' only, so "a/b/c.txt" gives "c.txt" and "dir/" gives "dir", because split
        // drops trailing empty parts. "/" splits to an empty array and returns "".
        String[] allText = filename.split("/");

        if (allText.length == 0) {
            return "";
        }

        return allText[allText.length - 1];

    }
}
