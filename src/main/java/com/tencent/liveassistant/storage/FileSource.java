/*
 * Common interface for classes that resolve a storage location into a File, possibly null.
 */
package com.tencent.liveassistant.storage;

import androidx.annotation.Nullable;

import java.io.File;

public interface FileSource {
  @Nullable File getFile();
}
