/*
 * Renders text as a QR code bitmap with ZXing, turns an Android View into a bitmap, and writes a
 * bitmap to disk as a JPEG. createQrCode calls encodeMatrix, which picks a charset with
 * pickCharset and, when a version is asked for, maps it with getQrVersion. The resulting BitMatrix
 * is turned into pixels and drawn onto a padded white square. saveBitmapAsJpeg works on its own:
 * it lowers JPEG quality step by step until the output fits a size budget. All methods are static
 * and keep no state beyond the log tag.
 */
package com.tencent.liveassistant.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import app.media.LiveLog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class QrCodeUtil
{
	public static String logTag = "QRUtil";
	
	/**
	 * Measures the view with UNSPECIFIED specs so it takes its own preferred size, lays it out at
	 * the origin, and returns the view's drawing cache bitmap built from that layout.
	 */
	public static Bitmap viewToBitmap(View view)
	{
		view.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;
	}
	
	/**
	 * The code is encoded at size minus padding, with no quiet zone, and placed inside a padded
	 * square. Returns null when the data can't be encoded.
	 */
	public static Bitmap createQrCode(String data, int size, int padding)
	{
		long start = System.currentTimeMillis();
		Bitmap result = null;
		// -1 leaves the version choice to ZXing. Example: size 300 and padding 20 ask for a
		// 280-pixel matrix, while the target rect below spans 20..280, a 260-pixel side, so the
		// code bitmap is scaled down when it is drawn.
		BitMatrix matrix = encodeMatrix(data, size - padding, -1);
		if (matrix == null)
			return null;
		// The matrix is square, so its width serves as both dimensions of the row-major pixel
		// array, indexed y * width + x.
		int width = matrix.getWidth();
		int[] imgPixels = new int[width * width];
		
		// 黑色为码点，其余为透明的白色
		for (int y = 0; y < width; y++)
		{
			int offset = y * width;
			for (int x = 0; x < width; x++)
			{
				imgPixels[offset + x] = matrix.get(x, y) ? Color.BLACK
						: 0x00FFFFFF;
			}
		}
		
		result = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		result.setPixels(imgPixels, 0, width, 0, 0, width, width);
		
		Bitmap bitmap = Bitmap.createBitmap(size, size,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		// A white Paint fills the whole square before the code is drawn into the inset rect.
		canvas.drawRect(0, 0, size, size, paint);
		Rect rect = new Rect(padding, padding, size - padding,
				size - padding);
		// A null source rect draws the whole code bitmap scaled to fit the inset rect, and its
		// transparent pixels let the white fill show through.
		canvas.drawBitmap(result, null, rect, null);
		
		long end = System.currentTimeMillis();
		LiveLog.debug(logTag, "getQrCode cost time:" + (end - start));
		return bitmap;
	}
	
	/**
	 * Builds the hint map and encodes data into a size x size matrix. A WriterException is printed
	 * and null is returned, which createQrCode turns into a null bitmap.
	 */
	public static BitMatrix encodeMatrix(String data, int size,
			int qrversion)
	{
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(
				EncodeHintType.class);
		// Level L gives the most data capacity per version of the ZXing error correction levels.
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
		String encode = pickCharset(data);
		if (encode != null)
		{
			hints.put(EncodeHintType.CHARACTER_SET, encode);
		}
		
		// qrversion is treated as a module count and converted by getQrVersion; -1 means no
		// version hint.
		if (qrversion != -1)
		{
			hints.put(EncodeHintType.QR_VERSION,
					getQrVersion(qrversion));
		}
		
		// Margin 0 removes ZXing's quiet zone, and createQrCode supplies the border through its
		// padding instead.
		hints.put(EncodeHintType.MARGIN, 0);
		
		BitMatrix result = null;
		QRCodeWriter writer = new QRCodeWriter();
		try
		{
			LiveLog.debug(logTag, "data=", data);
			result = writer.encode(data, BarcodeFormat.QR_CODE, size,
					size, hints);
		} catch (WriterException e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns "UTF-8" as soon as any char is above 255, otherwise null, so no CHARACTER_SET hint
	 * is set and the writer uses its default. For example, "abc" and an empty string give null,
	 * and "直播" gives UTF-8.
	 */
	protected static String pickCharset(CharSequence contents)
	{
		// check if text contains UTF-8 chars
		for (int i = 0; i < contents.length(); i++)
		{
			if (contents.charAt(i) > 255)
				return "UTF-8";
		}
		
		return null;
	}
	
	/**
	 * Maps a side length in modules to a version by the QR rule that version v is 21 + 4(v - 1)
	 * modules wide: 21 gives 1, 25 gives 2 and 57 gives 10. Inputs below 21 give 1, inputs above
	 * 177 give 39, and values in between round down, so 24 still gives 1.
	 */
	protected static int getQrVersion(int size)
	{
		if (size < 21)
		{
			return 1;
		}
		
		if (size > 177)
		{
			return 39;
		}
		
		return (size - 21) / 4 + 1;
	}
	
	public static boolean saveBitmapAsJpeg(Bitmap bitmap, String targetPath,
			int quality, int targetSize)
	{
		// A null bitmap or an empty path returns false before the file system is touched.
		if (bitmap == null || TextUtils.isEmpty(targetPath))
			return false;
		
		File f = new File(targetPath);
		// Missing parent directories are created and any existing file is deleted, so the JPEG is
		// written fresh.
		if (!f.getParentFile().exists())
			f.getParentFile().mkdirs();
		if (f.exists())
			f.delete();
		
		BufferedOutputStream bos = null;
		ByteArrayOutputStream stream = null;
		try
		{
			// Only an upper bound is applied: quality above 100 becomes 100.
			quality = quality > 100 ? 100 : quality;
			stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			
			byte[] bytes = stream.toByteArray();
			LiveLog.debug(logTag, "初始Bitmap ,width = " + bitmap.getWidth()
					+ ", height = " + bitmap.getHeight());
			LiveLog.debug(logTag, "图片压缩前大小：" + bytes.length / 1024 + "KB");
			
			// 逐步降低质量，直到大小不超过 targetSize（KB）或质量降到 15
			while (bytes.length / 1024 > targetSize && quality > 15)
			{
				// Sizes are compared in whole KB by integer division, so 52,000 bytes counts as 50
				// KB and meets a target of 50. Each pass lowers quality by 5 and re-encodes into
				// the reset stream. Starting at 92, the steps run 92, 87, ..., 17, 12, so the last
				// quality can end below 15.
				quality -= 5;
				stream.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
				bytes = stream.toByteArray();
				LiveLog.debug(logTag, "压缩质量为: " + quality + "时,大小为: "
						+ bytes.length / 1024 + " KB");
			}
			
			LiveLog.debug(logTag, "图片压缩后大小：" + bytes.length / 1024 + "KB , 压缩质量为 : "
					+ quality);
			// Only the bytes of the final encode are written. The buffered bytes reach the file
			// when finally closes bos, which runs before true reaches the caller.
			bos = new BufferedOutputStream(new FileOutputStream(f));
			bos.write(bytes);
			return true;
		} catch (Exception e)
		{
			// Any exception while encoding or writing is printed, and the method falls through to
			// return false.
			e.printStackTrace();
		} finally
		{
			try
			{
				if (bos != null)
					bos.close();
				if (stream != null)
					stream.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		
		return false;
	}
}
