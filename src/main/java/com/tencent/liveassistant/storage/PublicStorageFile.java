/*
 * Resolves a File under the shared public directory for a given type (an Environment directory
 * name). It adds an optional subfolder, which is created, and an optional file name, which is not.
 * Any exception during resolution leaves getFile returning null. Protected so that subclasses such
 * as TimestampedStorageFile can build on it.
 */
package com.tencent.liveassistant.storage;

import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.EmptyUtil;

import java.io.File;

/**
 * Public Storage Path, accessible to outside application
 */
public class PublicStorageFile implements FileSource {
  protected File file;

  public PublicStorageFile(@NonNull String type, @Nullable String path, @Nullable String fileName) {
    try {
      // The base directory is created first, so a later path has an existing parent.
      file = Environment.getExternalStoragePublicDirectory(type);
      if (file != null && !file.exists()) {
        file.mkdirs();
      }
      if (!EmptyUtil.isNullOrNullString(path)) {
        file = new File(Environment.getExternalStoragePublicDirectory(type), path);
        if (!file.exists()) {
          file.mkdirs();
        }
      }
      if (!EmptyUtil.isNullOrNullString(fileName)) {
        // Covers the case where the public directory lookup returned null; the file name is then
        // resolved directly against a fresh lookup.
        if (file == null) {
          file = new File(Environment.getExternalStoragePublicDirectory(type), fileName);
        } else {
          file = new File(file, fileName);
        }
      }
    } catch (Exception e) {
      // Resets the result so that callers see null rather than a half-built path.
      file = null;
    }

  }

  @Override
  public @Nullable
  File getFile() {
    return file;
  }
}
