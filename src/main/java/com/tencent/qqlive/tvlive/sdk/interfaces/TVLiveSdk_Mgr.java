/*
 * Static entry points for creating encoders and driving server selection. Each method logs the
 * call, then delegates to the ServerManager or UploadMonitor singleton. The listener methods drop
 * a null listener with a warning instead of passing it on. The javadoc asks that speed-test
 * listeners be added before updateServer, and TVLiveSdk_Config.initSdk calls updateServer, so
 * listeners should be registered before initSdk.
 */
package com.tencent.qqlive.tvlive.sdk.interfaces;

import com.tencent.qqlive.tvlive.sdk.common.ServerManager;
import app.log.Logger;
import com.tencent.qqlive.tvlive.sdk.encoder.upload.UploadMonitor;

public final class TVLiveSdk_Mgr {

    private static final String TAG = "TVLiveSdk_Mgr";

    /**
     * 创建编码器
     * 
     * @param encoder_type 编码类型 详见{@link com.tencent.qqlive.tvlive.sdk.interfaces.TVLiveSdk_Consts.EncoderType}
     * @return TVLiveSdk_LiveEncoder 返回编码器对象
     */
    public static TVLiveSdk_LiveEncoder createEncoder(int encoder_type) {
        Logger.info(TAG, "createEncoder, type " + encoder_type);
        // Stays null for every type except TYPE_ONLY_PUSH_STREAM (1), so callers must check the
        // result; for example, createEncoder(3) logs the call and returns null.
        TVLiveSdk_LiveEncoder ret = null;
        switch (encoder_type) {
        case TVLiveSdk_Consts.EncoderType.TYPE_ONLY_PUSH_STREAM:
            ret = new TVLiveSdk_LiveEncoder();
            break;
        }
        return ret;
    }

    /**
     * 从服务器获得服务器列表
     * 
     */
    public static void updateServer() {
        Logger.info(TAG, "updateServer");
        // Also reached from TVLiveSdk_Config.initSdk, after SdkParams has been set up.
        ServerManager.getInstance().updateServer();
    }
    
    /**
     * 开始服务器测速
     * 
     */
    public static void startIdleSpeedTest() {
        Logger.info(TAG, "startIdleSpeedTest");
        ServerManager.getInstance().startIdleSpeedTest();
    }
    
    /**
     * 停止服务器测速
     * 
     */
    public static void stopIdleSpeedTest() {
        Logger.info(TAG, "stopIdleSpeedTest");
        ServerManager.getInstance().stopIdleSpeedTest();
    }

    /**
     * 添加更新服务器监听器，在调用updateServer前,将listener传入
     * 
     * @param listener 服务器更新回调接口
     */
    public static void addSpeedTestListener(final TVLiveSdk_NetworkListener.OnServerUpdateListener listener) {
        Logger.info(TAG, "addSpeedTestListener, listener = " + listener);
        // A null listener is logged and ignored, so the call registers nothing.
        if (null == listener) {
            Logger.warn(TAG, "addSpeedTestListener, listener is null!");
        } else {
            ServerManager.getInstance().addSpeedTestListener(listener);
        }
    }

    /**
     * 添加上行监听器，在直播过程中添加，动态的获取上行过程
     * 
     * @param listener 上行回调接口
     */
    public static void addUploadListener(final TVLiveSdk_OperListener.UploadListener listener) {
        Logger.info(TAG, "addUploadListener, listener = " + listener);
        // Same null rule as addSpeedTestListener, but a valid listener is registered with
        // UploadMonitor instead of ServerManager.
        if (null == listener) {
            Logger.warn(TAG, "addUploadListener, listener is null!");
        } else {
            UploadMonitor.getInstance().addUploadListener(listener);
        }
    }
}
