/*
 * Holds a generated integer id for a string resource; neither class can be instantiated.
 */
package com.norvelin.qglog;

public final class ResourceIds {

  private ResourceIds() {
  }

  public static final class StringIds {
    public static final int app_name = 2131689563;

    private StringIds() {
    }
  }
}
