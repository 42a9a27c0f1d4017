package com.tencent.qqlive.tvlive.sdk.interfaces;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.qqlive.tvlive.sdk.common.ErrorNotifier;
import com.tencent.qqlive.tvlive.sdk.common.Logger;
import com.tencent.qqlive.tvlive.sdk.common.SdkParams;
import com.tencent.qqlive.tvlive.sdk.common.SdkContext;
import com.tencent.qqlive.tvlive.sdk.encoder.base.NativeEncoder;
import com.tencent.qqlivebroadcast.util.SdkCache;
import com.tencent.qqlivebroadcast.util.StorageUtils;
import com.tencent.qqlivebroadcast.component.protocol.ProtocolConfig;

import java.io.File;

/**
 * Process-wide configuration entry point with one eagerly created instance. Every setter returns
 * that instance so calls can be chained.
 */
public class TVLiveSdk_Config {

    private static final String TAG = "TVLiveSdk_Config";

    private static TVLiveSdk_Config instance = new TVLiveSdk_Config();

    /**
     * Read only once, inside initSdk. Call setLogFilePath before initSdk, or the path never
     * reaches the native encoder.
     */
    private String mLogPath;

    public static TVLiveSdk_Config instance() {
        return instance;
    }

    /**
     * 初始化SDK参数
     * 
     * @param context 上下文
     * @param openId 用户账号
     * @param accessToken 用户令牌
     * @param userInfo 用户信息
     * @param qAppId 腾讯开放平台AppID
     * @return 当前对象
     */
    public TVLiveSdk_Config initSdk(Context context, String openId,
            String accessToken, String userInfo, String qAppId) {
        // 初始化堆栈
        SdkContext.init(context);

        // 初始化和读取sdk缓存值
        SdkCache.init(context);

        // 初始化参数
        SdkParams.init(openId, accessToken, userInfo, qAppId);

        // 更新服务器列表
        TVLiveSdk_Mgr.updateServer();

        // 初始化
        initNatives(qAppId);

        return instance;
    }

    /**
     * 设置日志监听接口
     * 
     * @param arg 日志监听接口
     * @return 当前对象
     */
    public TVLiveSdk_Config setLogListener(final TVLiveSdk_LogListener.OnLogListener arg) {
        Logger.setLogListener(arg);
        return instance;
    }

    /**
     * 设置异常监听接口
     * 
     * @param arg 异常监听接口
     * @return 当前对象
     */
    public TVLiveSdk_Config setErrorListener(
            final TVLiveSdk_ErrorListener.OnErrorListener arg) {
        ErrorNotifier.setErrorListener(arg);
        return instance;
    }

    /**
     * 设置调试模式
     * 
     * @param bDebuggable true - 是调试模式 false - 非调试模式
     * @return 当前对象
     */
    public TVLiveSdk_Config setDebuggable(final boolean bDebuggable) {
        Logger.setDebuggable(bDebuggable);
        return instance;
    }

    /**
     * 设置日志文件存取路径
     * 
     * @param sLogPath
     *            日志文件路径（需要考虑当前应用的读写权限，否则将导致无法正常存储）
     * @return 当前对象
     */
    public TVLiveSdk_Config setLogFilePath(String sLogPath) {
        mLogPath = sLogPath;
        return instance;
    }

    /**
     * 设置推流服务器
     * 
     * @param arg 0 - 表示使用外网服务器进行推流操作
     * 1 - 表示使用预发布服务器进行推流操作
     * 2 - 表示使用开发测试服务器进行推流操作
     * 
     * @return 当前对象
     */
    public TVLiveSdk_Config setServer(int arg) {
        // Expects 0, 1 or 2 as in TVLiveSdk_Consts.ServerInfo; the value is passed on unchecked.
        ProtocolConfig.getInstance().setServer(arg);
        return instance;
    }

    /**
     * Picks a log directory, creates it if needed, then initializes the native encoder with it. If
     * the directory still does not exist afterwards, native init is skipped silently.
     */
    private void initNatives(String qAppId) {
        String sLogPath = mLogPath;
        if (TextUtils.isEmpty(sLogPath)) {
            // With no path set, a fixed folder under external storage is used.
            sLogPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath()+ "/tencent/qqlivebroadcast/.logs";
        }
        if (TextUtils.isEmpty(sLogPath)) {
            // try a path
            sLogPath = StorageUtils.getStorageRoot() + "/Tencent/QQLive/logs";
        }
        File f = new File(sLogPath);
        // A plain file at this path counts as missing, so mkdirs fails and native init is skipped.
        if ((!f.exists()) || (!f.isDirectory())) {
            f.mkdirs();
            if (f.exists() && f.isDirectory()) {
                NativeEncoder.initNatives(f.getAbsolutePath(), qAppId);
            }
        } else if (f.exists() && f.isDirectory()) {
            NativeEncoder.initNatives(f.getAbsolutePath(), qAppId);
        }
    }
}
