/*
 * Copies one file or a whole directory tree out of the APK assets into a directory on the file
 * system. copyAssets lists the asset path. A non-empty listing is treated as a directory and each
 * entry is copied recursively, and an empty listing is treated as a single file handed to
 * copyFile. Failures are logged and returned as false instead of being thrown.
 */
package com.tencent.aekit;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    private static final String TAG = "FileHelper";

    //如果inputDir为文件则copy单个文件，如果为目录则递归copy所有目录下的文件
    public static boolean copyAssets(Context context, String inputDir, String outputDir) {
          boolean res = true;
          AssetManager assetMgr = context.getAssets();
          try {
              String[] subDirs = assetMgr.list(inputDir);
              if (subDirs != null) {
                  if (subDirs.length > 0) {
                      for (String subDir : subDirs) { //递归
                          // The loop stops at the first child that fails, and entries copied
                          // before it stay on disk.
                          res = copyAssets(context, inputDir + File.separator + subDir, outputDir);
                          if (!res) {
                              break;
                          }
                      }
                  } else { //copy单个文件
                      // The whole asset path is appended to outputDir, so res/xnn/m.bin copied
                      // into /data/files is written to /data/files/res/xnn/m.bin.
                      res = copyFile(context, inputDir, outputDir + File.separator + inputDir);
                  }
              }
          } catch (Exception e) {
              Log.e(TAG, "Failed to copy copyAssets " + outputDir, e);
              res = false;
          }

          return res;
    }

    private static boolean copyFile(Context context, String inputFile, String outputFile) {
          boolean res = true;

          try {
              InputStream inputStream = context.getAssets().open(inputFile);
              File targetFile = new File(outputFile);
              File outputParent = targetFile.getParentFile();
              if (outputParent != null && !outputParent.exists()) {
                  // The result of mkdirs is not checked, so a directory that cannot be created
                  // shows up as an exception from FileOutputStream.
                  outputParent.mkdirs();
              }
              OutputStream outputStream = new FileOutputStream(targetFile);
              byte[] data = new byte[1024];

              int len = 0;
              // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
              while ((len = inputStream.read(data)) != -1) {
                  outputStream.write(data, 0, len);
              }
              inputStream.close();
              outputStream.close();
          } catch (Exception e) {
              Log.e(TAG, "Failed to copy copyFile inputPath = " + inputFile + ", outputPath = " + outputFile, e);
              res = false;
          }

          return res;
    }
}
