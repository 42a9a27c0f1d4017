/*
 * Builds a public-storage file whose name is the current local time, formatted as
 * yyyy-MM-dd-HH-mm-ss, followed by an optional suffix. Two instances created within the same
 * second with the same suffix therefore resolve to the same file.
 */
package com.tencent.liveassistant.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimestampedStorageFile extends PublicStorageFile {
  private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.SIMPLIFIED_CHINESE);

  public TimestampedStorageFile(@NonNull String type, @Nullable String path, @Nullable String suffix) {
    // A suffix of ".mp4" gives a name of the form yyyy-MM-dd-HH-mm-ss.mp4; a null suffix gives the
    // bare timestamp.
    super(type, path, timestamp() + (suffix == null ? "" : suffix));
  }

  /**
   * Uses the shared formatter with the device's current time and default time zone.
   */
  public static String timestamp() {
    GregorianCalendar calendar = new GregorianCalendar();
    return timeFormat.format(calendar.getTime());
  }
}
