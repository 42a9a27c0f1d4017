/*
 * Turns QQ share parameter objects into the Bundles the Tencent SDK expects and starts the share.
 * dispatchShare routes on reqType and checks that the object is the matching subtype. It stores
 * the listener in QqManager so activity results reach it, then calls one of the share methods; a
 * type mismatch is only logged. Each share method reads fields from its params object and calls
 * shareToQQ, shareToQzone or publishToQzone with the activity given at construction. The nested
 * params classes carry those fields, with defaults for reqType and flags.
 */
package com.tencent.liveassistant.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.liveassistant.share.ShareHelper.ShareStruct;
import app.util.EmptyUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.media.LiveLog;

import java.util.ArrayList;

public class QqShare
{
	private static final String logTag = "ShareQQ";
	private Tencent tencent;
	private Activity activity;
	
	public QqShare(Activity activity)
	{
		this.activity = activity;
		tencent = QqManager
				.getInstance(activity.getApplicationContext())
				.getTencent();
	}
	
	public void dispatchShare(ShareStruct struct) {
		if (!(struct instanceof QqShareParams))
			return;

		QqShareParams shareParams = (QqShareParams) struct;
		// An unknown reqType matches no case, and nothing is shared. Because QqAudioParams extends
		// QqNewsParams, the news and QZone cases also accept audio params.
		switch (shareParams.reqType) {
			case ShareHelper.TYPE_QQ_LOCAL_IMAGE:
				if (struct instanceof QqImageParams) {
					QqManager
							.getInstance(activity)
							.setListener(shareParams.getListener());
					shareLocalImage((QqImageParams) struct);
				} else {
					LiveLog.warn(logTag, "shareLocalImage struct ClassType Error");
				}
				break;
			case ShareHelper.TYPE_QQ_AUDIO:
				if (struct instanceof QqAudioParams) {
					QqManager
							.getInstance(activity)
							.setListener(shareParams.getListener());
					shareAudio((QqAudioParams) struct);
				} else {
					LiveLog.warn(logTag, "shareAudio struct ClassType Error");
				}
				break;
			case ShareHelper.TYPE_QQ_NEWS:
			case ShareHelper.TYPE_QQ_DEFAULT:
				if (struct instanceof QqNewsParams) {
					QqManager
							.getInstance(activity)
							.setListener(shareParams.getListener());
					shareNews((QqNewsParams) struct);
				} else {
					LiveLog.warn(logTag, "shareToQQDefault struct ClassType Error");
				}
				break;

            // This case registers no listener with QqManager; the listener reaches the SDK only
            // through publishToQzone.
            case ShareHelper.TYPE_QQ_IMAGE_URL:
                shareImageUrl((QqImageParams) struct);
                break;

			case ShareHelper.TYPE_QZONE:
				if (struct instanceof QqNewsParams) {
					QqManager
							.getInstance(activity)
							.setListener(shareParams.getListener());
					shareToQZone((QqNewsParams) struct);
				} else {
					LiveLog.warn(logTag, "shareToQZone struct ClassType Error");
				}
				break;
		}
	}

    /**
     * Sends one image URL to publishToQzone with req_type 3 and a fixed summary; the routing value
     * 1001 is not sent.
     */
    public void shareImageUrl(QqImageParams imageParams)
    {
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        bundle.putString("summary", "摘要");
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(imageParams.imageUrl);
        bundle.putStringArrayList("imageUrl", paths);
        tencent.publishToQzone(activity, bundle, imageParams.getListener());
    }

	/**
	 * Sends title, summary, target URL and a one-element image URL list to shareToQzone.
	 * params.reqType, which is 1000 when ShareHelper.shareQZone builds it, is used only for
	 * routing and is not sent.
	 */
	public void shareToQZone(QqNewsParams params)
	{
		if (params == null)
		{
			return;
		}
		
		final Bundle bundle = new Bundle();
		// 1.接口需要告知请求类型,这里固定为 1
		bundle.putInt("req_type", 1);
		// 2.分享的标题
		bundle.putString("title", params.title);
		// 3.分享的消息摘要
		bundle.putString("summary", params.summary);
		// 5.分享的跳转URL
		bundle.putString("targetUrl",
				params.targetUrl);
		// 4.分享的图片URL
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(params.imageUrl);
		bundle.putStringArrayList("imageUrl", paths);
		
		tencent.shareToQzone(activity, bundle, params.getListener());
	}
	
	/**
	 * req_type comes from params, so a TYPE_QQ_DEFAULT object sends 6, while
	 * ShareHelper.shareQqNews sends 1. The targetUrl and ark info keys are added only when
	 * present.
	 */
	public void shareNews(QqNewsParams params)
	{
		if (params == null)
		{
			return;
		}
		final Bundle bundle = new Bundle();
		// 1.接口需要告知请求类型
		bundle.putInt("req_type", params.reqType);
		// 2.分享的标题
		bundle.putString("title", params.title);
		// 3.分享的消息摘要
		bundle.putString("summary", params.summary);
		// 5.分享的跳转URL
		if (params.targetUrl != null)
		{
			bundle.putString("targetUrl",
					params.targetUrl);
		}
		// 4.分享的图片URL
		bundle.putString("imageUrl", params.imageUrl);
		
		// 6.应用来源展示内容
		bundle.putString("appName",
				params.appName);
		// flags defaults to 2 in QqShareParams and is sent as cflag.
		bundle.putInt("cflag", params.flags);
		if (!EmptyUtil.isNullOrNullString(params.arkInfo))
		{
			bundle.putString("share_to_qq_ark_info", params.arkInfo);
		}
		tencent.shareToQQ(activity, bundle, params.getListener());
	}

	/**
	 * Puts the same keys as shareNews plus audio_url, except that targetUrl is always put, even
	 * when null, and no ark info is sent.
	 */
	public void shareAudio(QqAudioParams params)
	{
		if (params == null)
		{
			return;
		}
		final Bundle bundle = new Bundle();
		// 1.接口需要告知请求类型
		bundle.putInt("req_type", params.reqType);
		// 2.分享的标题
		bundle.putString("title", params.title);
		// 3.分享的消息摘要
		bundle.putString("summary", params.summary);
		// 5.分享的跳转URL
		bundle.putString("targetUrl",
				params.targetUrl);
		// 4.分享的图片URL
		bundle.putString("imageUrl", params.imageUrl);
		
		bundle.putString("audio_url",
				params.audioUrl);
		// 6.应用来源展示内容
		bundle.putString("appName",
				params.appName);
		bundle.putInt("cflag", params.flags);
		tencent.shareToQQ(activity, bundle, params.getListener());
	}
	
	/**
	 * imageUrl is sent as a local file path under imageLocalUrl; ShareHelper.shareQqLocalImage
	 * sets reqType to 5.
	 */
	public void shareLocalImage(QqImageParams params)
	{
		if (params == null)
		{
			return;
		}
		final Bundle bundle = new Bundle();
		bundle.putString("imageLocalUrl",
				params.imageUrl);
		bundle.putString("appName",
				params.appName);
		bundle.putInt("req_type", params.reqType);
		bundle.putInt("cflag", params.flags);
		tencent.shareToQQ(activity, bundle, params.getListener());
	}

	/**
	 * Base class for every QQ params object. reqType defaults to 1, which dispatchShare routes as
	 * TYPE_QQ_NEWS, and the listener set here is the one dispatchShare stores in QqManager.
	 */
	public static class QqShareParams extends ShareStruct
	{
		public int reqType = 1;
		public final String appName = "测试应用222222";
		public int flags = 2;
		private IUiListener listener;

		public void setListener(IUiListener listener)
		{
			this.listener = listener;
		}

		public IUiListener getListener()
		{
			return listener;
		}
	}
	
	// 图片分享（本地文件或图片URL）
	public static class QqImageParams extends QqShareParams
	{
        public String imageUrl;
	}
	
	// 新闻分享
	public static class QqNewsParams extends QqShareParams
	{
		public String targetUrl;
		public String title;
		public String imageUrl;
		public String summary;
		public String arkInfo;
	}
	
	// 音频分享
	public static class QqAudioParams extends QqNewsParams
	{
		public String audioUrl;
	}
}
