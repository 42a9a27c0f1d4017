/*
 * Gathers device and app identity for log reports into public static fields. init takes the
 * package name from the given Context, and takes brand, model, OS release and SDK level from
 * android.os.Build. It joins model, release and SDK level into one description string, and it must
 * run before the fields are read.
 */
package report.log;

import android.content.Context;

public class DeviceInfo {
	public static String deviceInfo = "";
	/**
	 * Stays -1 until init runs and becomes 1 afterwards; until then the string fields hold empty
	 * strings.
	 */
	public static byte initState = -1;
	public static String packageName = "";
	public static String brand = ""; // QC，Lenvov,Xiaomi等等
	public static String model = ""; // 终端的型号
	
	
	public static void init(Context context) {
		deviceInfo = getDeviceDescription();
		initState = 1;
		packageName = context.getPackageName();
		brand = DeviceInfo.getBrand();
		model = DeviceInfo.getModel();
	}


	/*<editor-fold defaultstate="collapsed" desc="获取设备品牌 方法">*/
	private static String getBrand() {
		String ret = null;
		try {
			ret = android.os.Build.BRAND;
		} catch (Throwable ex) {

		}
		return ret;
	}

	/*<editor-fold defaultstate="collapsed" desc="获取设备类型 方法">*/
	private static String getModel() {
		try {
			return android.os.Build.MODEL;
		} catch (Throwable ex) {
			return "null";
		}
	}


	/*<editor-fold defaultstate="collapsed" desc="获取设备信息 方法">*/
	private static String getDeviceDescription() {
		StringBuffer ret;
		// For model X, release 9 and SDK 28 this builds "X;Android 9,level 28". A failed read puts
		// the text null in its slot.
		ret = (new StringBuffer()).append(getModel());
		ret.append(";Android ").append(getOsRelease());
		ret.append(",level ").append(getSdkLevel());
		return ret.toString();
	}

	/*<editor-fold defaultstate="collapsed" desc="获取安卓系统版本 方法">*/
	/**
	 *获取安卓系统版本
	 * @return
	 */
	private static String getOsRelease() {
		try {
			return android.os.Build.VERSION.RELEASE;
		} catch (Throwable ex) {
			return "null";
		}
	}


	/*<editor-fold defaultstate="collapsed" desc="获取安卓系统等级 方法">*/
	/**
	 *获取安卓系统SDK等级
	 * @return
	 */
	private static String getSdkLevel() {
		try {
			return android.os.Build.VERSION.SDK;
		} catch (Throwable ex) {
			return "null";
		}
	}
}
