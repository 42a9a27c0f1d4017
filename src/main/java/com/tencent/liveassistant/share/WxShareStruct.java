/*
 * Carries the fields of a WeChat share and fetches its thumbnail. downloadThumb requests thumbUrl
 * through RequestCenter and scales a large result down to about 8000 pixels. It keeps the bitmap
 * behind a WeakReference, then calls the registered ShareCallback once, on success or on error.
 * The thumb getters read that reference, so they return null before the download finishes, after a
 * failure, or once the bitmap has been collected.
 */
package com.tencent.liveassistant.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.share.ShareHelper.ShareStruct;
import com.tencent.liveassistant.util.DialogUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.wxapi.WXManager;

import app.media.LiveLog;

import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.BitmapRequestCallback;
import network.request.GetRequest;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public class WxShareStruct extends ShareStruct {
	private static final String logTag = "ShareStructWX";
	// scene_session 会话
	public static final int SCENE_SESSION = 1;
	// timeline朋友圈
	public static final int SCENE_TIMELINE = 0;
	// favorite 收藏
	public static final int SCENE_FAVORITE = 2;
	/**
	 * Defaults to 0, which is SCENE_TIMELINE.
	 */
	public int scene = 0;

	public String title;
	public String thumbUrl;
	public String url;
	private ExecutorService executor;
	protected WeakReference<Bitmap> thumbRef;
	private ShareCallback callback;
	public Dialog loadingDialog;

	private static final int thumbWidth = 100;
	private static final int thumbHeight = 100;

    private final Object lock = new Object();

	/**
	 * Lets the anonymous request callback reach this object, since this inside that callback
	 * refers to the callback itself.
	 */
	private WxShareStruct self = this;

    public WxShareStruct() {
    }

    public void showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.createWaitingDialog(
                    context,
                    context.getString(R.string.get_share_thumb));
        }
    }

	/**
	 * Returns early when thumbUrl is empty, context is null, or a thumb is still held. Otherwise
	 * it creates the waiting dialog once and starts the request. BitmapRequestCallback is given a
	 * size of 0x0 when async is true and 100x100 otherwise.
	 */
	public void downloadThumb(Context context, boolean async) {
		if (EmptyUtil.isNullOrNullString(thumbUrl) || context == null) {
			LiveLog.error(logTag, "downloadThumb error, illegal param");
			return;
		}
		if (thumbRef != null && thumbRef.get() != null) {
			LiveLog.info(logTag, "downloadThumb error, image exist");
			return;
		}
		showLoadingDialog(context);

		GetRequest request = new GetRequest(thumbUrl);
		BitmapRequestCallback callback = new BitmapRequestCallback(async ? 0
				: thumbWidth, async ? 0 : thumbHeight, Bitmap.Config.RGB_565) {
			@Override
			public void onSuccess(Bitmap bitmap) {
				if (bitmap != null) {
					int width = bitmap.getWidth();
					int height = bitmap.getHeight();
                    int size = width * height;
                    int targetSize = 8000;
					// Scaling both sides by sqrt(8000 / size) keeps the aspect ratio and brings
					// the pixel count near 8000. For example, 400x300 (120000 pixels) gives a
					// factor of about 0.258 and a 103x77 bitmap of 7931 pixels. The original
					// bitmap is recycled once it has been scaled.
					if (size > targetSize) {
						// 如果过大,则缩放
                        double times = Math.sqrt((double) targetSize / (double) size);
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (width * times),
                                (int) (height * times), true);
                        bitmap.recycle();
                        bitmap = scaled;
					}
					thumbRef = new WeakReference<>(bitmap);
				}
				// The callback is cleared after use, so it fires at most once for each callback
				// that is set.
				if (self.callback != null) {
					self.callback.onReady(self);
					self.callback = null;
				}
			}

			@Override
			public void onError(RequestException exception) {
				LiveLog.info(logTag, "downloadThumb, failed", exception.getCause());
				// The callback fires on error as well, with thumbRef left unchanged, so onReady
				// sees no new thumb.
				if (self.callback != null) {
					self.callback.onReady(self);
					self.callback = null;
				}
			}
		};
		RequestCenter.getInstance().executeRequest(request, callback);
	}

	public Bitmap getCachedThumb() {
		if (thumbRef != null) {
			return thumbRef.get();
		}
		return null;
	}

	/**
	 * context is not used; the result equals getCachedThumb.
	 */
	public Bitmap getThumb(Context context) {
		if (thumbRef != null) {
			return thumbRef.get();
		}
		return null;
	}

	/** The thumb loaded or set so far, or null. */
	public Bitmap getThumb() {
		return getCachedThumb();
	}

	/**
	 * Dropping the reference lets the next downloadThumb call fetch the thumb again.
	 */
	void clearThumb() {
		if (thumbRef != null) {
			thumbRef.clear();
			thumbRef = null;
		}
	}

	public void setCallback(ShareCallback callback) {
		synchronized (lock) {
			self.callback = callback;
		}
	}

	/**
	 * Assigns the callback to the shareCallback field of the WXManager instance, replacing
	 * whatever it held before.
	 */
	public void setWxApi(com.tencent.liveassistant.wxapi.ShareCallback shareCallback, Context context) {
		WXManager.getInstance(context).shareCallback = shareCallback;
	}
}
