/*
 * Resolves a File under the app's private files directory. The directory named by dirName is
 * created if missing, and fileName, when given, is appended as a child that is not created. If
 * dirName is rejected by EmptyUtil.isNullOrNullString, getFile returns null.
 */
package com.tencent.liveassistant.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.EmptyUtil;

import java.io.File;

/**
 * Application internal storage , internal app access only
 */
public class InternalStorageFile implements FileSource {
  private File file;

  public InternalStorageFile(@NonNull Context context, @NonNull String dirName, @Nullable String fileName) {
    if (!EmptyUtil.isNullOrNullString(dirName)) {
      file = new File(context.getFilesDir(), dirName);
      if (!file.exists()) {
        // The result of mkdirs is not checked, so the directory may still be absent afterwards.
        file.mkdirs();
      }
      if (!EmptyUtil.isNullOrNullString(fileName)) {
        file = new File(file, fileName);
      }
    }
  }

  @Override
  public @Nullable File getFile() {
    return file;
  }
}
