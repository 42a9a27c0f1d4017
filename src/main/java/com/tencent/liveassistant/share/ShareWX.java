/*
 * Sends share requests to WeChat through the SDK handle held by WXManager, turning each share
 * struct into a WXMediaMessage wrapped in a SendMessageToWX.Req. share first checks that WeChat is
 * installed and supports the API, and otherwise reports a synthetic failure to WXManager's
 * response handler. Text and image structs are handled at once. Other WxShareStruct kinds without
 * a thumbnail register this object as their callback and show a loading dialog, and onReady later
 * routes them by subclass to the matching send method. Every send method cancels a showing loading
 * dialog, marks the sending flag, sends, then clears the struct's thumbnail.
 */
package com.tencent.liveassistant.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import com.tencent.liveassistant.share.ShareHelper.ShareStruct;
import com.tencent.liveassistant.wxapi.WXManager;

import app.media.LiveLog;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

//微信分享(字符串,图片,混合)
public class ShareWX implements ShareCallback {
    private static final String TAG = "ShareWX";//日志TAG

    /**
     * SDK handle taken from WXManager in the constructor via the application context; every send
     * and availability check goes through it.
     */
    private IWXAPI api;
    /**
     * Used to show loading dialogs, decode image files and reach WXManager when WeChat is reported
     * unavailable.
     */
    private Activity activity;
    /**
     * Starts false and is set true by each send method just before sendReq; share reads it to
     * decide whether to show the loading dialog while a thumbnail loads.
     */
    private AtomicBoolean sending = new AtomicBoolean(false);

    public ShareWX(Activity activity) {
        this.activity = activity;
        api = WXManager.getInstance(activity.getApplicationContext()).getApi();
    }

    /**
     * The order of the instanceof checks matters: TextShare and ImageShare are also WxShareStruct
     * subclasses, so they must be caught before the general branch.
     */
    public void share(ShareStruct struct) {
        LiveLog.info(TAG, "start share");
        // On failure the check has already reported the error to the response handler, so nothing
        // else is done here.
        if (!checkWXAvailable()) {
            return;
        }

        if (struct instanceof TextShare) {
            LiveLog.info(TAG, "share text");
            shareText((TextShare) struct);
        } else if (struct instanceof ImageShare) {
            LiveLog.info(TAG, "share image");

            //处理图片分享
            shareImage((ImageShare) struct);
        } else if (struct instanceof WxShareStruct) {
            LiveLog.info(TAG, "share other");

            WxShareStruct shareStruct = (WxShareStruct) struct;
            Bitmap thumb = shareStruct.getThumb();
            // This object is registered as the struct's callback, and its onReady performs the
            // send; nothing is sent from this branch.
            if (thumb == null) { //无缩略图 需要另加载
                LiveLog.info(TAG, "share and loading thumb");

                shareStruct.setCallback(this);
                // The dialog appears only while this instance has not yet sent a request.
                if (!sending.get()) {
                    shareStruct.showLoadingDialog(activity);
                    shareStruct.loadingDialog.show();
                    LiveLog.info(TAG, "showProgressDialog "+shareStruct.loadingDialog);
                }
            } else {
                LiveLog.info(TAG, "not need to load thumb");
                // A thumbnail is already present, so dispatch goes directly through the same path
                // the callback uses.
                onReady(shareStruct);
            }
        }
    }

    /**
     * Error text placed in the synthetic response when WeChat is missing or does not support the
     * API.
     */
    public final static String WX_NOT_INSTALLED = "WX not Install";

    /**
     * Returns true only when WeChat is installed and reports API support. Otherwise it builds a
     * SendMessageToWX.Resp carrying error code -3 and WX_NOT_INSTALLED and passes it to
     * WXManager's response handler, so listeners get the same kind of result as from a real share.
     */
    public boolean checkWXAvailable() {
        if (!api.isWXAppInstalled()
                || !api.isWXAppSupportAPI()
                ) {
            BaseResp resp = new SendMessageToWX.Resp();
            resp.errCode = -3;
            resp.errStr = WX_NOT_INSTALLED;

            WXManager.getInstance(activity).getResponseHandler().handleResponse(resp);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Plain text message: the text object carries the body, the struct's url becomes the
     * description and its title the title.
     */
    public void shareText(TextShare shareStructWX) {
        if (shareStructWX == null)
            return;

        WXTextObject textObj = new WXTextObject();
        textObj.text = shareStructWX.text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;

        msg.description = shareStructWX.url;
        msg.title = shareStructWX.title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = shareStructWX.transaction;
        req.message = msg;
        req.scene = shareStructWX.scene;

        if (shareStructWX.loadingDialog != null && shareStructWX.loadingDialog.isShowing()) {
            shareStructWX.loadingDialog.cancel();
        }
        sending.compareAndSet(false, true);
        api.sendReq(req);
        shareStructWX.clearThumb();
    }

    /**
     * Decodes the file downsampled, then sends the file path as the image object and a 300x300 PNG
     * crop of the decoded bitmap as the thumbnail. If decoding yields no bitmap, it returns
     * without sending and leaves any loading dialog as it is.
     */
    public void shareImage(ImageShare struct) {
        if (struct == null)
            return;
        if (struct.loadingDialog == null) {
            struct.showLoadingDialog(activity);
        }
        Bitmap bitmap = struct.loadBitmap(activity);
        if (bitmap == null) {
            return;
        }

        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = struct.imagePath;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        msg.thumbData = bitmapToThumbData(bitmap, false, true);

        // The transaction is read through the ImageShare type, so the request carries that class's
        // "img" tag.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = struct.transaction;
        req.message = msg;
        req.scene = struct.scene;

        if (struct.loadingDialog != null && struct.loadingDialog.isShowing()) {
            struct.loadingDialog.cancel();
        }
        sending.compareAndSet(false, true);
        api.sendReq(req);

        struct.clearThumb();
    }

    /**
     * Scales src so its shorter side becomes 300 pixels, then either crops the top-left 300x300
     * square or keeps the whole scaled bitmap, and PNG-encodes the result. For a 600x400 source,
     * scale is max(0.5, 0.75) = 0.75, giving 450x300, and the crop keeps the left 300x300. src is
     * recycled when recycle is true. Returns null for a null src.
     */
    public static byte[] bitmapToThumbData(Bitmap src, boolean recycle, boolean cropBitmap) {
        if (src == null) {
            return null;
        }
        //缩放
        float scale = Math.max(300f / src.getWidth(), 300f / src.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

        byte[] ret;

        //压缩
        if (cropBitmap) {
            // The square is taken from the top-left corner, so the right part of wide images or
            // the bottom part of tall ones is dropped.
            Bitmap thumbBmp = Bitmap.createBitmap(bitmap, 0, 0, 300, 300);
            ret = compressToPng(thumbBmp);
            thumbBmp.recycle();
        } else {
            ret = compressToPng(bitmap);
        }

        bitmap.recycle();
        if (recycle) {
            src.recycle();
        }

        return ret;
    }

    /**
     * The quality argument has no effect for PNG, which is lossless, so output size follows the
     * pixel count.
     */
    public static byte[] compressToPng(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * url2 becomes the music URL and url the description; the thumbnail is attached through
     * setThumbImage before the struct's copy is cleared.
     */
    public void shareMusic(MusicShare struct) {
        if (struct == null)
            return;
        if (struct.loadingDialog == null) {
            struct.showLoadingDialog(activity);
        }

        WXMusicObject musicObj = new WXMusicObject();
        musicObj.musicUrl = struct.url2;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = musicObj;

        msg.description = struct.url;
        msg.title = struct.title;

        msg.setThumbImage(struct.getThumb());
        struct.clearThumb();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = struct.transaction;
        req.message = msg;
        req.scene = struct.scene;

        if (struct.loadingDialog != null && struct.loadingDialog.isShowing()) {
            struct.loadingDialog.cancel();
        }
        sending.compareAndSet(false, true);
        api.sendReq(req);

        struct.clearThumb();
    }

    /**
     * Same steps as shareMusic, with url3 as the video URL.
     */
    public void shareVideo(VideoShare struct) {
        if (struct == null)
            return;
        if (struct.loadingDialog == null) {
            struct.showLoadingDialog(activity);
        }
        WXVideoObject videoObj = new WXVideoObject();
        videoObj.videoUrl = struct.url3;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = videoObj;

        msg.description = struct.url;
        msg.title = struct.title;

        msg.setThumbImage(struct.getThumb());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = struct.transaction;
        req.message = msg;
        req.scene = struct.scene;

        if (struct.loadingDialog != null && struct.loadingDialog.isShowing()) {
            struct.loadingDialog.cancel();
        }
        sending.compareAndSet(false, true);
        api.sendReq(req);

        struct.clearThumb();
    }

    /**
     * Same steps again, with url4 as the page URL, plus logging of whether a showing dialog was
     * found to cancel.
     */
    public void shareWebPage(WebPageShare struct) {
        LiveLog.info(TAG, "shareWebPage");
        if (struct == null) {
            LiveLog.error(TAG, "shareWebPage error, shareStructWX is null");
            return;
        }
        if (struct.loadingDialog == null) {
            struct.showLoadingDialog(activity);
        }
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = struct.url4;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpageObj;

        msg.description = struct.url;
        msg.title = struct.title;

        msg.setThumbImage(struct.getThumb());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = struct.transaction;
        req.message = msg;
        req.scene = struct.scene;

        if (struct.loadingDialog != null && struct.loadingDialog.isShowing()) {
            LiveLog.info(TAG, "shareWebPage , dialog cancel");
            struct.loadingDialog.cancel();
        } else {
            LiveLog.error(TAG, "shareWebPage, dialog is null?" + struct.loadingDialog);
        }
        sending.compareAndSet(false, true);
        LiveLog.info(TAG, "shareWebPage , sendRequest");
        api.sendReq(req);

        struct.clearThumb();
    }

    //=============ShareCallback===============

    @Override
    public void onReady(WxShareStruct struct) {
        // Dispatches on the runtime subclass; a struct of any other type, TextShare included, is
        // ignored. For ImageShare, shareImage decodes the bitmap again from imagePath rather than
        // using the ready thumbnail.
        LiveLog.info(TAG, "onThumbFinish");
        if (struct instanceof MusicShare) {
            shareMusic((MusicShare) struct);
            return;
        }

        if (struct instanceof ImageShare) {
            shareImage((ImageShare) struct);
            return;
        }

        if (struct instanceof VideoShare) {
            shareVideo((VideoShare) struct);
            return;
        }
        if (struct instanceof WebPageShare) {
            shareWebPage((WebPageShare) struct);
            return;
        }
    }

    /**
     * Image struct; imagePath names the file that is both sent and decoded for the thumbnail.
     */
    public static class ImageShare extends WxShareStruct {
        public String imagePath;
        public final String transaction = "img";

        /**
         * Decodes imagePath at a quarter of its width and height (4000x3000 becomes 1000x750),
         * holds it weakly in thumbRef and returns it. An OutOfMemoryError is caught and printed,
         * after which whatever thumbRef already held is returned.
         */
        public Bitmap loadBitmap(Context context) {
            if (imagePath != null) {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = 4;
                    Bitmap bm = BitmapFactory.decodeFile(imagePath, opts);
                    thumbRef = new WeakReference<Bitmap>(bm);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

            }
            return thumbRef.get();
        }
    }


    /**
     * Text struct whose text is the message body, sent with the "text" transaction tag.
     */
    public static class TextShare extends WxShareStruct {
        public final String transaction = "text";
        public String text;
    }

    /**
     * Music struct; url2 holds the audio link, separate from the shared page url.
     */
    public static class MusicShare extends WxShareStruct {
        public final String transaction = "music";
        public String url2;// 记住前面url是share的网址
    }

    /**
     * Video struct; url3 holds the video link, separate from the shared page url.
     */
    public static class VideoShare extends WxShareStruct {
        public final String transaction = "video";
        public String url3;//前面url是share的网址
    }

    /**
     * Web page struct; url4 is the link the message opens, while url only fills the description.
     */
    public static class WebPageShare extends WxShareStruct {
        public final String transaction = "webpage";
        public String url4;//前面url是share的网址
    }
}
