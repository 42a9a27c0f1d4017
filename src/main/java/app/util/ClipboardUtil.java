/*
 * Copies text to the system clipboard and reads from it through the older text calls of
 * ClipboardManager; a null context is tolerated in both.
 */
package app.util;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {
	/**
	 * 复制到剪切板
	 * 
	 * @param text 要复制的文本
	 * @param context 上下文对象
	 */
	public static void copyToClipboard(String text, Context context) {
		// Null text is ignored as well, so the clipboard keeps its previous content.
		if (null == context || null == text) {
			return;
		}
		@SuppressWarnings("deprecation")
		ClipboardManager manager = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		manager.setText(text);
	}

	/**
	 * 读取剪切板内容，但始终返回空字符串
	 * 
	 * @param context 上下文对象
	 * @return 空字符串
	 */
	public static String getClipboardText(Context context) {
		// With a null context nothing is queried, and the empty string is still returned.
		if (null != context) {
			@SuppressWarnings("deprecation")
			ClipboardManager manager = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			manager.getText();
		}
		return "";
	}
}
