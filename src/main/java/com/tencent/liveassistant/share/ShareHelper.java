/*
 * Static entry points that fill a QQ or WeChat params object and pass it to dispatch. dispatch
 * chooses the sharer by the object's runtime type and creates a fresh QqShare or ShareWX for each
 * call. The QQ methods set reqType to one of the TYPE_ constants so QqShare.dispatchShare can
 * route it. The WeChat methods set a scene, register a callback on WXManager, and start loading
 * the thumbnail or image before dispatching.
 */
package com.tencent.liveassistant.share;

import android.app.Activity;

import com.tencent.liveassistant.share.QqShare.QqImageParams;
import com.tencent.liveassistant.share.QqShare.QqNewsParams;
import com.tencent.liveassistant.share.QqShare.QqShareParams;
import com.tencent.liveassistant.share.ShareWX.ImageShare;
import com.tencent.liveassistant.share.ShareWX.WebPageShare;
import app.util.EmptyUtil;
import com.tencent.liveassistant.wxapi.ShareCallback;
import com.tencent.tauth.IUiListener;

public class ShareHelper {

	/**
	 * Empty marker base for the QQ and WeChat params types; dispatch accepts any subtype.
	 */
	public static class ShareStruct {

	}
	
	/**
	 * Values 1, 2, 5 and 6 are also sent to the SDK as req_type. Values 1000 and 1001 are used
	 * only by QqShare.dispatchShare to pick a method.
	 */
	public static final int TYPE_QQ_NEWS = 1;
	public static final int TYPE_QQ_AUDIO = 2;
	public static final int TYPE_QQ_LOCAL_IMAGE = 5;
	public static final int TYPE_QQ_DEFAULT = 6;
	public static final int TYPE_QZONE = 1000;
	public static final int TYPE_QQ_IMAGE_URL = 1001;


	/**
	 * A struct that is neither QqShareParams nor WxShareStruct is ignored.
	 */
	public static void dispatch(Activity activity, ShareStruct struct) {
		if (struct instanceof QqShareParams) {
			QqShare qqShare = new QqShare(activity);
			qqShare.dispatchShare(struct);
		} else if (struct instanceof WxShareStruct) {
			ShareWX wxShare = new ShareWX(activity);
			wxShare.share(struct);
		}
	}

    public static void shareQqImageUrl(Activity activity, String url, IUiListener listener) {
        QqImageParams imageParams = new QqImageParams();
        imageParams.imageUrl = url;
        imageParams.reqType = TYPE_QQ_IMAGE_URL;
        imageParams.setListener(listener);
        dispatch(activity, imageParams);
    }

	/**
	 * callback here is the wxapi ShareCallback, which setWxApi stores on WXManager. It is not the
	 * share-package ShareCallback that WxShareStruct.setCallback takes.
	 */
	public static void shareWxSession(Activity context, String title,
			String url, String url4, String thumbUrl, ShareCallback callback) {
        WebPageShare params = new WebPageShare();
        params.url = url;
        params.title = title;
        params.url4 = url4;
        params.thumbUrl = thumbUrl;
         params.setWxApi(callback, context);
        params.scene = WxShareStruct.SCENE_SESSION;
        // The thumbnail download starts asynchronously, and dispatch runs right after without
        // waiting for it to finish.
        params.downloadThumb(context, true);
        dispatch(context, params);
	}

	// 微信朋友圈
	public static void shareWxTimeline(Activity context, String title, String url,
			String url4, String thumbUrl, ShareCallback callback) {
        WebPageShare params = new WebPageShare();
        params.url = url;
        params.title = title;
        params.url4 = url4;
        params.thumbUrl = thumbUrl;
         params.setWxApi(callback, context);
        params.scene = WxShareStruct.SCENE_TIMELINE;
        params.downloadThumb(context, true);
        dispatch(context, params);
	}
	
	public static void shareQqNews(Activity context, String title,
			String summary, String targetUrl, String imageUrl, String arkInfo,
			IUiListener listener) {
		QqNewsParams newsParams = new QqNewsParams();
		newsParams.summary = summary;
		newsParams.title = title;
		newsParams.targetUrl = targetUrl;
		newsParams.imageUrl = imageUrl;
		newsParams.setListener(listener);
		newsParams.reqType = TYPE_QQ_NEWS;
		// arkInfo is copied only when EmptyUtil accepts it; otherwise it stays null and shareNews
		// omits the ark key.
		if (!EmptyUtil.isNullOrNullString(arkInfo)) {
			newsParams.arkInfo = arkInfo;
		}
		dispatch(context, newsParams);
	}

	public static void shareQqLocalImage(Activity context, String url,
			IUiListener listener) {
		QqImageParams qqNewsParams = new QqImageParams();
		qqNewsParams.imageUrl = url;
		qqNewsParams.reqType = TYPE_QQ_LOCAL_IMAGE;
		qqNewsParams.setListener(listener);
		dispatch(context, qqNewsParams);
	}

	public static void shareQZone(Activity context, String title,
			String summary, String targetUrl, String imageUrl, IUiListener listener) {
		QqNewsParams shareParams = new QqNewsParams();
		shareParams.summary = summary;
		shareParams.title = title;
		shareParams.targetUrl = targetUrl;
		shareParams.imageUrl = imageUrl;
		shareParams.setListener(listener);
		// TYPE_QZONE makes dispatchShare call shareToQZone.
		shareParams.reqType = TYPE_QZONE;
		dispatch(context, shareParams);
	}

	// 分享图片
	public static void shareWxMedia(Activity context, String url, int scene,
			ShareCallback callback) {
		ImageShare params = new ImageShare();
		params.imagePath = url;
		params.setWxApi(callback, context);
		params.scene = scene;
		params.loadBitmap(context);
		dispatch(context, params);
	}

	// 收藏
	public static void shareWxFavorite(Activity context, String title,
			String url, String url4, String thumbUrl, ShareCallback callback) {
        WebPageShare params = new WebPageShare();
        params.url = url;
        params.title = title;
        params.url4 = url4;
        params.thumbUrl = thumbUrl;
        params.setWxApi(callback, context);
        // SCENE_FAVORITE is 2; the other steps match shareWxSession.
        params.scene = WxShareStruct.SCENE_FAVORITE;
        params.downloadThumb(context, true);
        dispatch(context, params);
	}
}
