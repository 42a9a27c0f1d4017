package com.tencent.liveassistant.storage;

import android.content.Context;

import androidx.annotation.h0;
import androidx.annotation.i0;

import app.util.EmptyUtil;

import java.io.File;

/**
 * Application internal storage , internal app access only
 */
public class InternalStorageFile implements FileSource {
  private File file;

  /**
   * The directory is created under the app files dir, and fileName is only ever placed inside it.
   * An empty dirName leaves getFile() null even when fileName is given.
   */
  public InternalStorageFile(@h0 Context context, @h0 String dirName, @i0 String fileName) {
    if (!EmptyUtil.isNullOrNullString(dirName)) {
      file = new File(context.getFilesDir(), dirName);
      if (!file.exists()) {
        file.mkdirs();
      }
      if (!EmptyUtil.isNullOrNullString(fileName)) {
        file = new File(file, fileName);
      }
    }
  }

  @Override
  public @i0 File getFile() {
    return file;
  }
}
