/*
 * Names the event and the property keys that WnsReporter fills. B0 to B20 carry the Statistic
 * value slot of the same number, each URL-encoded. B30 is the sample rate, B31 the report type,
 * B32 a fixed version string, B33 the package name and B34 the channel. B35 to B37 hold network
 * details from UploadService, and B38 is set to 1 to flag a failure without network.
 */
package app.report;

public class ReportKeys {

	public final static String EVENT_NAME = "WNSReportEvent";
	/**
	 * Sent as B31 with every event.
	 */
	public final static byte REPORT_TYPE = 2;

	// 常量参数说明
	public static final String KEY_B0 = "B0";

	public static final String KEY_B2 = "B2";

	public static final String KEY_B3 = "B3";

	public static final String KEY_B4 = "B4";

	public static final String KEY_B5 = "B5";

	public static final String KEY_B9 = "B9";

	public static final String KEY_B10 = "B10"; // commandid

	public static final String KEY_B11 = "B11"; // successCode

	public static final String KEY_B12 = "B12";

	public static final String KEY_B13 = "B13";

	public static final String KEY_B14 = "B14";

	public static final String KEY_B15 = "B15";

    public static final String KEY_B16 = "B16";

    public static final String KEY_B17 = "B17";

    public static final String KEY_B18 = "B18";

    public static final String KEY_B19 = "B19";

    public static final String KEY_B20 = "B20";

	public static final String KEY_B30 = "B30"; // sampleRate

	public static final String KEY_B31 = "B31"; // reportType

	public static final String KEY_B32 = "B32";

	public static final String KEY_B33 = "B33"; // packageName

    public static final String KEY_B34 = "B34"; // channel

    public static final String KEY_B35 = "B35";

	public static final String KEY_B36 = "B36";

	public static final String KEY_B37 = "B37";

	public static final String KEY_B38 = "B38"; // 无网络

	public static final String KEY_B40 = "B40";

	public static final String KEY_B41 = "B41";
}
