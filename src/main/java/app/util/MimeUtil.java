/*
 * Constants for common image and video MIME types and file extensions, plus helpers that split a
 * MIME string into type and subtype and test whether an extension names an image.
 */
package app.util;

import android.text.TextUtils;

public class MimeUtil {
	private static final String TAG = "MimeUtil";

	public static final String IMAGE_TYPE = "image";
	public static final String MIME_JPEG = "image/jpeg";
	public static final String MIME_GIF = "image/gif";
	public static final String MIME_BMP = "image/bmp";
	public static final String MIME_PNG = "image/png";
	public static final String MIME_ANY = "*/*";
	public static final String EXT_JPG = "jpg";
	public static final String EXT_JPEG = "jpeg";
	public static final String EXT_GIF = "gif";
	public static final String EXT_BMP = "bmp";
	public static final String EXT_BITMAP = "bitmap";
	public static final String EXT_PNG = "png";

	public static final String VIDEO_TYPE = "video";
	public static final String MIME_MP4 = "video/mp4";

	public static final String APP_MOBILEQQ = "mobileqq";
	public static final String APP_MOBILEQQ_CAMERA = "mobileqq/camera";

	public static String[] splitMime(String mime) {
		if (TextUtils.isEmpty(mime))
			return null;
		// "image/png" gives {"image", "png"}; "image/" gives one part because split drops trailing
		// empty strings, and "a/b/c" gives three, so both return null.
		String[] mimes = mime.split("/");
		if (mimes.length != 2)
			return null;
		return mimes;
	}

	public static boolean isImageExtension(String ext) {
		// The first four checks are exact and case-sensitive, so "JPG" fails, while bmp and bitmap
		// match anywhere inside, so "xbmp" passes; a null ext gets past the equals checks and
		// throws NullPointerException at lastIndexOf.
		return EXT_JPG.equals(ext) || EXT_GIF.equals(ext)
				|| EXT_PNG.equals(ext) || EXT_JPEG.equals(ext)
				|| ext.lastIndexOf(EXT_BMP) != -1
				|| ext.lastIndexOf(EXT_BITMAP) != -1;
	}
}
