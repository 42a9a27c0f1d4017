/*
 * Points at a fixed log folder under the external storage root, or at a named file inside it.
 * Nothing is created on disk, so callers must make the directory themselves.
 */
package com.tencent.liveassistant.storage;

import android.os.Environment;

import androidx.annotation.Nullable;

import app.util.EmptyUtil;

import java.io.File;

public class LogDirectoryFile implements FileSource {
  private File file;

  public LogDirectoryFile(String fileName) {
    String path = Environment.getExternalStorageDirectory().getPath() + "/tencent/JaltaLorLiveAssistant/Logs/";
    // An empty fileName yields the folder itself rather than a file.
    if (EmptyUtil.isNullOrNullString(fileName)) {
      file = new File(path);
    } else {
      file = new File(path, fileName);
    }
  }

  @Override
  public @Nullable File getFile() {
    return file;
  }
}
