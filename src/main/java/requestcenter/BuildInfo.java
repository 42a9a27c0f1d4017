/*
 * Compile-time constants describing a release build with debugging off; RequestCenter copies DEBUG
 * into its static debug flag.
 */
package requestcenter;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.sample.live.requestcenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0";
}
