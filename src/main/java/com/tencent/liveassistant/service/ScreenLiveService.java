/*
 * Captures the device screen into an ImageReader whose frames go to a live media source, and keeps
 * a server-side live room in step with the stream through start and stop HTTP requests. The
 * capture base class drives the order: initCapture builds the ImageReader, createMediaSource wires
 * it to the encoder's handler, and the media start and stop callbacks bracket a screen-state
 * receiver. Once the live SDK returns pid, sid and stream URLs, a start request is sent. Failures
 * are stored in errorCode and errorMessage, which a local ACTION_LIVE_STOPPED broadcast carries
 * when the room never started. When the room did start, a stop request is sent after the upload
 * finishes or after a fixed delay, whichever comes first.
 */
package com.tencent.liveassistant.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;
import android.view.Surface;
import android.widget.Toast;

import com.a.a.z;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.LiveActivity;
import com.tencent.liveassistant.activity.PortraitLiveActivity;
import com.tencent.liveassistant.b.ScreenProjectionSource;
import com.tencent.liveassistant.b.LiveSdkCallback;
import com.tencent.liveassistant.b.LiveQualityMonitor;
import com.tencent.liveassistant.b.VideoFrameEncoder;
import com.tencent.liveassistant.b.RawFrameInput;
import com.tencent.liveassistant.data.ModelConfig;
import com.tencent.liveassistant.e.ApiEndpoints;
import com.tencent.liveassistant.e.AppLog;
import com.tencent.liveassistant.e.CollectionUtils;
import com.tencent.liveassistant.e.ReportEvent;
import com.tencent.liveassistant.e.ReportSender;
import com.tencent.liveassistant.media.LiveMediaSource;
import com.tencent.liveassistant.network.GsonRequestWithAccount;
import com.tencent.liveassistant.network.HttpRequestQueue;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Service that is both the ImageReader frame listener and the live SDK callback, so frames,
 * encoder errors and upload status all arrive here.
 */
public class ScreenLiveService extends BaseCaptureService implements ImageReader.OnImageAvailableListener, LiveSdkCallback {
    public static final String TAG = "ScreenLiveService";

    public static final String ACTION_LIVE_STARTED = "ActionLiveStarted";
    /**
     * Delay in milliseconds before stopLiveRunnable runs once media stops with a live room open;
     * onUploadFinished cancels it and stops the room at once instead.
     */
    public static final int STOP_DELAY_MS = 8 * 1000;

    public static final String ACTION_LIVE_STOPPED = "ActionLiveStopped";

    /**
     * The ERROR_ codes are sent as KeyErrorCode through onLiveFailed and the stop broadcast.
     */
    public static final int ERROR_MEDIA = 0xFFFE;
    public static final int ERROR_ENCODER_INIT = 0xFFFD;

    public static final int ERROR_UPLOAD = 0xFFFC;

    /**
     * Most images the ImageReader may hold at once, so each image must be closed quickly or new
     * frames stall.
     */
    static final int BUFFER_COUNT = 2;
    private static final boolean LOG_ENABLED = true;
    private static final int ERROR_UNKNOWN = 0xFFFF;

    /**
     * Detail text for encoder error codes, looked up in onEncodeFailed; a code that is not listed
     * gives null, and onLiveFailed then appends "(code)" instead.
     */
    private static final SparseArray<String> ERROR_MESSAGES = new SparseArray<>(32);
    static {
        ERROR_MESSAGES.put(-1, "未知错误");
        ERROR_MESSAGES.put(-2, "没有直播权限");
        ERROR_MESSAGES.put(-100, "网速不稳定");
        ERROR_MESSAGES.put(-370, "权限验证失败");
        ERROR_MESSAGES.put(-392, "含有敏感词");
        ERROR_MESSAGES.put(-393, "超过最大长度");
        ERROR_MESSAGES.put(-800, "当前没有网络");
        ERROR_MESSAGES.put(-801, "请求被cancel");
        ERROR_MESSAGES.put(-802, "请求参数错误");
        ERROR_MESSAGES.put(-803, "被劫持");
        ERROR_MESSAGES.put(-820, "URL错误");
        ERROR_MESSAGES.put(-821, "Http协议错误");
        ERROR_MESSAGES.put(-822, "连接超时");
        ERROR_MESSAGES.put(-823, "Socket超时");
        ERROR_MESSAGES.put(-824, "连接异常");
        ERROR_MESSAGES.put(-825, "Socket异常");
        ERROR_MESSAGES.put(-826, "IO异常");
        ERROR_MESSAGES.put(-827, "其他Http异常");
        ERROR_MESSAGES.put(-840, "回包包体为空");
        ERROR_MESSAGES.put(-841, "没有得到Response");
        ERROR_MESSAGES.put(-861, "ResponseJCE数据包错误");
        ERROR_MESSAGES.put(-862, "BodyJCE数据包错误");
        ERROR_MESSAGES.put(-863, "JCE编码数据包错误");
        ERROR_MESSAGES.put(-864, "JCE命令字错误");
        ERROR_MESSAGES.put(-865, "业务数据返回为空");
        ERROR_MESSAGES.put(-872, "解密失败");
        ERROR_MESSAGES.put(1000000, "HMF包头错误");
        ERROR_MESSAGES.put(3000000, "JCE外层包头错误");
        ERROR_MESSAGES.put(-1755555, "登录信息不充分");
    }

    private ImageReader imageReader;
    int screenWidth;
    int screenHeight;
    private int liveLevel;
    private int videoBps;
    private int audioBps;
    private RawFrameInput frameInput;
    private String liveName;
    private String liveDesc;
    private int gameId;
    private String openId;
    private String token;
    String pid;
    String sid;
    private z streamUrls;
    private String privacyNotice;
    private Bitmap privacyBitmap;

    /**
     * Chooses the branch in onMediaStopped and onUploadFinished. It is reset to false in
     * initCapture and in requestStartLive.
     */
    boolean liveRoomStarted;

    /**
     * Written only by onLiveFailed and read by onMediaStopped when it builds the stop broadcast.
     */
    private int errorCode;
    private String errorMessage;

    /**
     * Registered in onMediaStarted and unregistered in onMediaStopped. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so the two calls must stay
     * paired.
     */
    private final BroadcastReceiver screenStateReceiver = new ScreenStateReceiver(this);
    private Runnable stopLiveRunnable = new StopLiveRunnable(this);

    public ScreenLiveService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected LiveMediaSource createMediaSource() {
        // Needs imageReader from initCapture. Width greater than height selects rotation 0, any
        // other case 90. A missing model config turns dynamic bitrate on.
        ModelConfig modelConfig = getModelConfig();
        ScreenProjectionSource source = new ScreenProjectionSource(this, liveLevel,
                screenWidth > screenHeight ? 0 : 90, videoBps, audioBps,
                !CollectionUtils.isEmpty(liveName) ? liveName : "DefaultLive", modelConfig == null || modelConfig.liveDynamicBpp);
        VideoFrameEncoder encoder = new VideoFrameEncoder(source, this, createPrivacyBitmap(), modelConfig);
        new LiveQualityMonitor(source, this, modelConfig);
        // Image callbacks run on the encoder's capture handler, so onImageAvailable runs on that
        // thread and not on the main thread.
        imageReader.setOnImageAvailableListener(this, encoder.getCaptureHandler());
        return source;
    }

    /**
     * Builds the screen-sized frame once and caches it for later calls. It is the background
     * drawable scaled to the full screen, with the privacy notice centred on it when one was
     * given.
     */
    private Bitmap createPrivacyBitmap() {
        if (privacyBitmap == null) {
            privacyBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(),
                    screenWidth > screenHeight ? R.drawable.bg_privacy_landscape : R.drawable.bg_privacy_portriat);
            Canvas canvas = new Canvas(privacyBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(bgBitmap, new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight()),
                    new Rect(0, 0, screenWidth, screenHeight),
                    paint
            );
            if (!CollectionUtils.isEmpty(privacyNotice)) {
                // Text size scales from 36 at a 720-pixel short side: at 1080x1920 the shortest
                // side is 1080, so 36 / (720 / 1080) gives 54.
                float paintSize = 36 / (720 / (float) Math.min(screenWidth, screenHeight));
                paint.setTextSize(paintSize);
                float tw = paint.measureText(privacyNotice);
                paint.setColor(getResources().getColor(R.color.btn_caption));
                // The x value centres the measured text. The y value is the baseline, placed half
                // the text size above the vertical middle.
                canvas.drawText(privacyNotice, (screenWidth - tw) / 2f, (screenHeight - paintSize) / 2f, paint);
            }
        }
        return privacyBitmap;
    }

    @Override
    protected Surface createInputSurface() {
        return imageReader.getSurface();
    }

    @Override
    protected void releaseImageReader() {
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
            AppLog.info("ScreenLiveService", "Release ImageReader");
        }
    }

    @Override
    protected void initCapture(int width, int height, Intent data) {
        super.initCapture(width, height, data);
        screenWidth = width;
        screenHeight = height;
        // RGBA_8888 is used unless the model config gives a nonzero projection format.
        int format = PixelFormat.RGBA_8888;
        liveLevel = data.getIntExtra("KeyLiveLevel", 0);
        audioBps = data.getIntExtra("KeyABps", 0);
        videoBps = data.getIntExtra("KeyVBps", 0);
        liveName = data.getStringExtra("KeyLiveName");
        liveDesc = data.getStringExtra("KeyLiveDesc");
        gameId = data.getIntExtra("KeyGameID", 0);
        privacyNotice = data.getStringExtra("KeyPrivacyNotice");
        openId = data.getStringExtra("KeyOpenID");
        token = data.getStringExtra("KeyToken");
        liveRoomStarted = false;
        ModelConfig modelConfig = getModelConfig();
        if (modelConfig != null && modelConfig.projectionPixelFormat != 0) {
            format = modelConfig.projectionPixelFormat;
            // Bitrates are scaled only when the config also overrides the pixel format, because
            // this check is nested inside that one.
            if (modelConfig.liveBppFactor > 0) {
                audioBps *= modelConfig.liveBppFactor;
                videoBps *= modelConfig.liveBppFactor;
            }
        }
        // Cleared so the first frame rebuilds the input with the new image size and stride.
        this.frameInput = null;
        this.imageReader = ImageReader.newInstance(width, height, format, BUFFER_COUNT);
        AppLog.info("ScreenLiveService", "Create new ImageReader instance");
    }

    @Override
    public void onMediaStarted(LiveMediaSource source) {
        super.onMediaStarted(source);
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenStateReceiver, filter);
    }

    @Override
    public void onMediaStopped(LiveMediaSource source) {
        // Runs before the branch, so the receiver is released on both the failure and the normal
        // stop path.
        unregisterReceiver(screenStateReceiver);
        if (!liveRoomStarted) {
            final Intent intent = new Intent(ACTION_LIVE_STOPPED);
            // If nothing recorded an error before media stopped, the broadcast reports
            // ERROR_UNKNOWN with a generic message.
            if (errorCode == 0 && CollectionUtils.isEmpty(errorMessage)) {
                intent.putExtra("KeyErrorCode", ERROR_UNKNOWN);
                intent.putExtra("KeyRetMsg", getString(R.string.unknown_error));
            } else {
                intent.putExtra("KeyErrorCode", errorCode);
                intent.putExtra("KeyRetMsg", errorMessage);
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            // Gives the upload time to finish; onUploadFinished removes this runnable and sends
            // the stop request itself.
            handler.postDelayed(stopLiveRunnable, STOP_DELAY_MS);
        }
        super.onMediaStopped(source);
    }

    @Override
    protected Notification createNotification() {
        // Tapping the ongoing notification reopens the landscape or portrait activity that matches
        // the capture size.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                screenWidth > screenHeight ? LiveActivity.class : PortraitLiveActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.screen_live_started))
                .setContentText(liveName)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.icon)
                .build();
    }

    /**
     * Alert posted on failure: high priority with the default sound. On Lollipop and later it also
     * sets an empty vibration pattern.
     */
    private void showNotification(String title, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.icon)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVibrate(new long[0]);
        }
        postNotification(builder.build());
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // acquireNextImage returns null when no new image is queued, and the callback then does
        // nothing.
        Image image = reader.acquireNextImage();
        if (image != null) {
            Image.Plane[] planes = image.getPlanes();
            if (mediaSource != null && planes[0] != null) {
                ByteBuffer byteBuffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                // row stride expressed in pixels
                int stridePixels = planes[0].getRowStride() / pixelStride;
                if (frameInput == null) {
                    frameInput = new RawFrameInput(image.getWidth(), image.getHeight(), stridePixels);
                } else if (frameInput.stride != stridePixels) {
                    AppLog.error("ScreenLiveService", "Stride of projection input image changed!");
                    frameInput.stride = stridePixels;
                }
                frameInput.isPrivacyFrame = false;
                // The whole plane buffer, up to its limit, is pushed with padding included; the
                // stride tells the consumer where each row ends.
                mediaSource.pushFrame(byteBuffer, byteBuffer.limit(), frameInput);
            }
            // Closed whether or not it was pushed, which frees one of the BUFFER_COUNT slots.
            image.close();
        }
    }

    /*
     * Intent API
     */
    public static void stopCapture(Context context) {
        // Sends ACTION_STOP_CAPTURE to this service through startService, and does nothing for a
        // null context.
        if (context != null) {
            Intent stopIntent = new Intent(context, ScreenLiveService.class);
            stopIntent.setAction("ACTION_STOP_CAPTURE");
            context.startService(stopIntent);
        }
    }

    @Override
    public void onLiveSdkStarted(int liveType, String pid, String sid, Map<Integer, String> urlMap) {
        AppLog.info("ScreenLiveService", "Start live sdk succeed:" + liveType);
        // Without both ids no room can be started, so this fails as an encoder init error.
        if (CollectionUtils.isEmpty(pid) || CollectionUtils.isEmpty(sid)) {
            onLiveFailed(ERROR_ENCODER_INIT, getString(R.string.prepare_live_encoder_failed), null);
            return;
        }
        this.pid = pid;
        this.sid = sid;
        // Quality keys map to names: 1 is small, 2 and 3 are middle, 4 is large, and other keys
        // are skipped. An empty map leaves streamUrls unchanged.
        if (!CollectionUtils.isEmpty(urlMap)) {
            streamUrls = new z();
            for (Map.Entry<Integer, String> entry : urlMap.entrySet()) {
                switch (entry.getKey()) {
                    case 1:
                        streamUrls.a("small", entry.getValue());
                        break;
                    case 2:
                    case 3:
                        streamUrls.a("middle", entry.getValue());
                        break;
                    case 4:
                        streamUrls.a("large", entry.getValue());
                        break;
                }
            }
        }
        requestStartLive();
    }

    @Override
    public void onEncodeFailed(int errorCode, String errorMessage) {
        AppLog.warn("ScreenLiveService", "LiveEncoder failed:" + errorMessage);
        // The user sees a generic encode failure, and the detail comes from ERROR_MESSAGES.
        onLiveFailed(errorCode, getString(R.string.live_encode_failed), ERROR_MESSAGES.get(errorCode));
    }

    @Override
    public void onUploadStatus(int errorCode, String errorMessage, String period, Object attachments) {

        // Only these three codes have an effect. The first aborts the live stream with
        // ERROR_UPLOAD, the other two only show a toast, and all other codes are ignored.
        switch (errorCode) {
            case 0xFFFFFF36:
                // The empty detail makes onLiveFailed append "(code)" to the message.
                onLiveFailed(ERROR_UPLOAD, getString(R.string.upload_live_failed), "");
                break;
            case 0xFFFFFF37:
                Toast.makeText(getApplicationContext(), R.string.network_speed_slow, Toast.LENGTH_SHORT).show();
                break;
            case 0xFFFFFF38:
                Toast.makeText(getApplicationContext(), R.string.network_jittered, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onUploadFinished(int result) {
        if (liveRoomStarted) {
            handler.removeCallbacks(stopLiveRunnable);
            AppLog.info("ScreenLiveService", "It has room started, request to stop it...");
            requestStopLive();
        } else {
            AppLog.info("ScreenLiveService", "No live room started, ignore upload finished");
        }
    }

    /*
     * Live Service
     */
    private void requestStartLive() {
        // Reset before sending, so a failed or pending request counts as no room started.
        liveRoomStarted = false;
        Map<String, String> paramMap = new HashMap<>();
        // String.valueOf turns a null streamUrls into "null", so the url field is then a JSON
        // null.
        String urlKeys = String.valueOf(streamUrls);
        // opt 0 asks to open the room; requestStopLive sends the same payload with opt 1. A null
        // title or description becomes the text "null" inside quotes.
        String paramJson = String.format("{\"key\":{\"param\":{\"game_id\":%d,\"pid\":\"%s"
                + "\",\"sid\":\"%s\",\"title\":\"%s\",\"room_desc\":\"%s\",\"url\":%s"
                + ",\"opt\":0},\"module\":\"pgg_assistant_sync_live\",\"method\":\"sync_live\"}}",
                gameId, pid, sid, escapeJson(liveName), escapeJson(liveDesc), urlKeys);
        paramMap.put("param", paramJson);
        GsonRequestWithAccount startLiveRequest = new GsonRequestWithAccount<>(
                ApiEndpoints.startLiveUrl(), new StartLiveResponseType(this).getType(), null, paramMap,
                new StartLiveSuccessListener(this),
                new StartLiveErrorListener(this));
        HttpRequestQueue.INSTANCE.addRequest(startLiveRequest);
    }

    /**
     * Package-visible so stopLiveRunnable and the listeners can call it. It reuses the pid, sid
     * and URLs saved by onLiveSdkStarted.
     */
    final void requestStopLive() {
        Map<String, String> paramMap = new HashMap<>();
        String urlKeys = String.valueOf(streamUrls);
        String paramJson = String.format("{\"key\":{\"param\":{\"game_id\":%d,\"pid\":\"%s"
                        + "\",\"sid\":\"%s\",\"title\":\"%s\",\"room_desc\":\"%s\",\"url\":%s"
                        + ",\"opt\":1},\"module\":\"pgg_assistant_sync_live\",\"method\":\"sync_live\"}}",
                gameId, pid, sid, escapeJson(liveName), escapeJson(liveDesc), urlKeys);
        paramMap.put("param", paramJson);
        GsonRequestWithAccount stopLiveRequest = new GsonRequestWithAccount<>(
                ApiEndpoints.stopLiveUrl(), new StopLiveResponseType(this).getType(), null, paramMap,
                new StopLiveSuccessListener(this),
                new StopLiveErrorListener(this));
        HttpRequestQueue.INSTANCE.addRequest(stopLiveRequest);
        AppLog.info("ScreenLiveService", "request stop live...");
    }

    // Escapes user text for embedding inside a JSON string literal; null stays null.
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // JSONObject.quote adds enclosing quotes and escapes the content; the substring removes
        // only those outer quotes.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Builds the message as the user text, or a generic one, followed by ":detail", or by "(code)"
     * when there is no detail. For example, code 7 with no detail gives "text(7)". It then
     * notifies, reports the code and stops capture.
     */
    void onLiveFailed(int errorCode, String usrErrorMsg, String errorMsg) {
        showNotification(getString(R.string.live_aborted), usrErrorMsg);
        this.errorCode = errorCode;
        this.errorMessage = CollectionUtils.isEmpty(usrErrorMsg) ? getString(R.string.error_occur) : usrErrorMsg;
        errorMessage += CollectionUtils.isEmpty(errorMsg) ? "(" + errorCode + ")" : ":" + errorMsg;
        AppLog.error("ScreenLiveService", "Push live failed:" + errorMessage);
        ReportEvent reportEvent = new ReportEvent("100030701");
        reportEvent.errorCode = String.valueOf(this.errorCode);
        ReportSender.send(reportEvent);
        stopScreenCapture();
    }

    /**
     * Reports only the code; the message argument is not sent.
     */
    void reportStopError(int errorCode, String errorMessage) {
        ReportEvent reportEvent = new ReportEvent("100051001");
        reportEvent.errorCode = String.valueOf(errorCode);
        ReportSender.send(reportEvent);
    }
}
