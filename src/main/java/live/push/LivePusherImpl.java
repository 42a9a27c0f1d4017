/*
 * Wraps one TXLivePusher behind the LivePusher lifecycle and relays its callbacks. The
 * process-wide instance comes from a holder class. init or getPusher lazily creates the pusher,
 * start begins pushing with screen capture unless camera mode is on, and destroy drops the pusher
 * so the next init builds a fresh one. As the SDK's push listener it forwards every event and net
 * status to pushListener, and event 4001 also to eventListener.
 */
package live.push;

import android.content.Context;
import android.os.Bundle;

import com.tencent.liteav.elment.LiveElement;
import com.tencent.liteav.videoencoder.ITXLiveFrameListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import jaltalor.live.callback.BundleResultCallback;
import app.media.LiveLog;

import java.util.List;

/**
 * 直播推流SDK的封装
 */
public class LivePusherImpl implements ITXLivePushListener, LivePusher {

    private static final String TAG = "b";
    private TXLivePusher pusher;

    private ITXLivePushListener pushListener;

    private BundleResultCallback eventListener;

    private ITXLiveFrameListener frameListener;
    //是否是摄像头模式
    private boolean cameraMode = false;

    private boolean muted = false;

    public static LivePusherImpl getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * The JVM creates this once, on the first getInstance, under class-initialisation locking.
         */
        private static final LivePusherImpl INSTANCE = new LivePusherImpl();
    }

    private LivePusherImpl(){

    }

    public boolean isDebugMode(){
        if(pusher != null){
            return pusher.isDebug();
        }
        return false;
    }
    public void setReadRGBA(boolean needReadRGBA){
        if(pusher != null){
            pusher.enableReadRGBA(needReadRGBA);
        }
    }

    /**
     * 设置直播的配置
     * @param config 设置直播的配置
     */
    public void setConfig(TXLivePushConfig config){
        // Only a null config is skipped, so the pusher must already exist via init or getPusher.
        if(config != null){
            pusher.setConfig(config);
        }
    }

    public void setFrameListener(ITXLiveFrameListener listener){
        this.frameListener = listener;
    }

    public TXLivePusher getPusher(Context context){
        if(pusher == null){
            pusher = new TXLivePusher(context);
        }
        return pusher;
    }
    @Override
    public void init(Context context) {
        // Reuses an existing pusher, so a second init does not replace it.
        if (null == pusher) {
            pusher = new TXLivePusher(context);
        }
        // The frame listener is attached only here, so setFrameListener must come before init to
        // take effect.
        if(frameListener != null){
            pusher.setLiveFrameListener(frameListener);
        }
    }

    @Override
    public void start(String rtmp) {
        pusher.setPushListener(this);
        pusher.startPusher(rtmp);
        if (!cameraMode) {
            pusher.startScreenCapture();
        }
        pusher.setMute(muted);
    }

    /**
     * Read by both start and stop. Keep it unchanged between them so stop ends the capture that
     * start began.
     */
    public void setCameraMode(boolean cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void stop() {
        if (null != pusher) {
            if (cameraMode) {
                pusher.stopCameraPreview(false);
            } else {
                pusher.stopScreenCapture();
            }
            // Detached before stopPusher, so from here on SDK events are not relayed.
            pusher.setPushListener(null);
            pusher.stopPusher();
        }
    }

    public void setMute(boolean isMute) {
        this.muted = isMute;
        if (null != pusher) {
            pusher.setMute(muted);
        }
    }

    @Override
    public void pause() {
        if (null != pusher) {
            pusher.pausePusher();
        }
    }

    @Override
    public void resume() {
        if (null != pusher ) {
            pusher.resumePusher();
        }
    }

    public void setDebug(boolean isDebug) {
        LiveLog.debug(TAG,"setDebug isDebug = "+isDebug);
        if (null != pusher) {
            pusher.setDebug(isDebug);
        }
    }

    public void updateElements(List<LiveElement> elements) {
        if (null != pusher) {
            pusher.updateElements(elements);
        }
    }

    @Override
    public void destroy() {
        // Clears only the reference and the mute flag. Listeners and camera mode stay set for the
        // next init.
        pusher = null;
        muted = false;
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        if(pushListener != null){
            pushListener.onPushEvent(event,param);
        }

        // This event code alone also reaches eventListener, after pushListener has received it.
        if(event == 4001){
            if(eventListener != null){
                eventListener.onResult(event,param);
            }
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        if(pushListener != null){
            pushListener.onNetStatus(status);
        }
    }

    public void sendMessage(byte[] data) {
        if (null != pusher) {
            pusher.sendMessage(data);
        }
    }

    public void setPushListener(ITXLivePushListener pushListener) {
        this.pushListener = pushListener;
    }

    /**
     * 设置推流事件的回调
     * @param eventListener 推流事件的回调
     */
    public void setEventListener(BundleResultCallback eventListener) {
        this.eventListener = eventListener;
    }
}
