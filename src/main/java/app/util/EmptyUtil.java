/*
 * Null-tolerant checks for emptiness, blankness and string equality across strings, boxed numbers,
 * arrays, collections, maps, files, dates and JSON arrays. Null counts as empty in every isEmpty
 * overload, and the named wrappers such as isEmptyText or isEqual only delegate to isEmpty,
 * isBlank or equals2.
 */
package app.util;

import android.util.SparseArray;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 判空工具类
 * 
 */
public final class EmptyUtil {

	private EmptyUtil() {};

	public static boolean isEmpty(Integer num) {
		return null == num || num == 0;
	}

	public static boolean exists(File file) {
		return file != null && file.exists();
	}

	public static boolean isFile(File file) {
		return file != null && file.exists() && file.isFile();
	}

	public static boolean isEmpty(Double num) {
		// Negative zero also compares equal to 0 and counts as empty; NaN does not.
		return null == num || num.doubleValue() == 0;
	}

	public static boolean isEmpty(Long num) {
		return null == num || num == 0;
	}

	public static boolean isEmpty(CharSequence str) {
		// The text "null" only counts when str is a String, since String.equals rejects other
		// types; a StringBuilder holding "null" is not empty.
		return null == str || str.length() <= 0 || "null".equals(str);
	}

	public static boolean isEmpty(Object[] data) {
		return null == data || data.length <= 0;
	}

	public static boolean isEmpty(byte[] data) {
		return null == data || data.length <= 0;
	}

	public static boolean isEmpty(int[] data) {
		return null == data || data.length <= 0;
	}
	
	/**
	 * 判断文件是否为空，如果长度为0则判断为空
	 */
	public static boolean isEmptyFile(File file){
		// A missing file counts as empty, the same as one of zero length.
		if(null==file||!file.exists()||file.length()<=0){
			return true;
		}
		return false;
	}

	public static boolean isEmpty(Collection<?> list) {
		return null == list || list.isEmpty();
	}

	public static boolean isEmpty(Map<?, ?> arr) {
		return null == arr || arr.isEmpty();
	}

	public static boolean isEmpty(SparseArray<?> arr) {
		return null == arr || arr.size() <= 0;
	}

	public static boolean isEmpty(Date date) {
		// A Date at time 0, the epoch, counts as empty, like null.
		return date == null || date.getTime() == 0;
	}

	public static boolean isEmpty(JSONArray array) {
		return null == array || array.length() == 0;
	}

	/**
	 * 判断字符串是否为空字符串,包括空格、制表符、空字符等
	 */
	public static boolean isBlank(CharSequence str) {
		if (isEmpty(str))
			return true;
		// trim strips only characters at or below the space character, so text made of the
		// pattern's wide space survives this step.
		if (isEmpty(str.toString().trim()))
			return true;
		return Pattern.compile("^　*").matcher(str).matches();
	}

	/**
	 * null, "" and the text "null" count as missing.
	 */
	public static boolean isNullOrNullString(String str) {
		return isEmpty(str);
	}

	public static boolean isEmptyText(CharSequence str) {
		return isEmpty(str);
	}

	public static boolean isBlankText(CharSequence str) {
		return isBlank(str);
	}

	public static boolean isEmptyCollection(Collection<?> list) {
		return isEmpty(list);
	}

	public static boolean isEmptyMap(Map<?, ?> map) {
		return isEmpty(map);
	}

	public static boolean isEqual(String str1, String str2) {
		return equals2(str1, str2);
	}

	public static boolean isEqualString(String str1, String str2) {
		return equals2(str1, str2);
	}

	/**
	 * 判断两个字符串是否相等
	 */
	public static boolean equals2(String str1, String str2) {
		// Null-safe: two nulls are equal, and null never equals a non-null string.
		if (null == str1) {
			return str2 == null;
		} else {
			return str1.equals(str2);
		}
	}
}
