package com.tencent.liveassistant.storage;

import androidx.annotation.i0;

import java.io.File;

/**
 * Supplies a target file, or null when it could not be resolved.
 */
public interface FileSource {
  @i0 File getFile();
}
