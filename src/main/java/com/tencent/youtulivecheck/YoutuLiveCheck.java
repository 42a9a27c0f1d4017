/*
 * Java side of a native face-detection and liveness-check SDK. Loading the class runs nativeInit.
 * initLicenceStr checks a licence string together with the package name, a device id and a data
 * file path, and init creates a native handle that is kept in the static field handle. check and
 * the report flow both read that handle; report posts data over HTTP, and the shared listener
 * hands the reply, or null on failure, to nativeUpdateFromServer. Detector instances can be
 * created only after isModelInited returns true, and are released through NativeDestructor.
 */
package com.tencent.youtulivecheck;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;

import java.io.IOException;
import java.util.Timer;

public class YoutuLiveCheck {

    private long nativePtr;

    private Timer timerFlush;
    private Timer timerReport;


    private static final String SDK_NAME = "YoutuLiveCheck";
    private static final String SDK_PREFIX = "YT";
    private static final String LICENCE_SUFFIX = "SDK.licence";
    private static final String DAT_SUFFIX = "SDK.dat";


    private static final String TAG = "log_print";
    //判断Model是否初始化
    private static native boolean isModelInited();

    private static native boolean nativeInit();

    public native int DoDetectionInit();

    public native FaceStatus DoDetectionProcess(byte[] data, int width, int height, boolean is_back);

    public native FaceStatus DoDetectionProcessRGBA(byte[] data, int width, int height);

    public native FaceStatus DoDetectionProcessWithRotation(byte[] data, int width, int height, boolean is_back, int angle_num);

    public native void StartLiveCheck();

    public native void EndLiveCheck();

    public native Bitmap GetResultImage();

    public native Bitmap GetResultLiveCheckImage();

    private native void NativeConstructor();

    private native void NativeDestructor();

    public Context context = null;

    /**
     * Native handle shared by check, getHandle and the report listener. It holds 0, the default
     * for long, until init assigns it, and each call to init replaces it.
     */
    static long handle;

    public static native int nativePreInitAndCheck(byte[] bytes, int length, String packageName, String deviceId, String path);

    public static native boolean Init(String licence);

    public static native void Release();

    public static native String getReportContent();

    public static native String getSdkVersion();


    /**
     * 获取一个new Facedection实例
     */
    public YoutuLiveCheck() {
        // Throws Error rather than an Exception, so callers that catch Exception do not intercept
        // it.
        if (!isModelInited()) {
            throw new Error("YOUTU : Please call YoutuLiveCheck.Init() before getInstance()");
        }
        NativeConstructor();
    }

    /**
     * 释放分类器
     */

    public void destroy() {
        NativeDestructor();
    }

    @Override
    protected void finalize() {
        NativeDestructor();

    }


    static {
        // Runs once when the class loads, before any static or instance method; its boolean result
        // is ignored.
        nativeInit();
    }


    public static class FaceStatus {
        public int x;
        public int y;
        public int w;
        public int h;
        public PointF lefteye;
        public PointF righteye;

        public float pitch;
        public float yaw;
        public float roll;
        public float[] xys;
        public float[] pointsVis;

        public int save_photo;

        public int illumination_score;
        public int blur_score;

        public int liveness_eye;
        public int liveness_mouth;
        public int liveness_head;
        public int liveness_nod;
    }

    /**
     * The three levels are instance fields, not constants, in a non-static inner class, so reading
     * them needs a YoutuLiveCheck instance.
     */
    public class YT_POSE_SAFETY {
        // 安全级别：标准
        public int POSE_SAFETY_RECOMMAND = 0;
        // 安全级别：低
        public int POSE_SAFETY_LOW = 1;
        // 安全级别：高
        public int POSE_SAFETY_HIGH = 2;
    }

    public static native long nativeUpdateFromServer(long handle, String str);

    public static native long nativeFlush();

    public static native boolean nativeCheck(long handle);

    public static native long nativeInitN(Context assetManager, int safetyLevel, String license, AssetManager assets, String path);

    public static long getHandle() {
        return handle;
    }


    public static native void setSafetyLevel(int number);

    public static native int getSafetyLevel();


    private static String licenceStr = "";

    public static int initLicenceStr(Context context, String licenceStr) {
        YoutuLiveCheck.licenceStr = licenceStr;
        int ret = -1;

        try {
            // getBytes uses the default charset, so length counts bytes, not characters; under
            // UTF-8, a three-character string containing é gives 4.
            final byte[] bytes = licenceStr.getBytes();
            final int length = bytes.length;
            // An empty licence gives length 0, throws here, is caught below, and the method
            // returns -1 without calling native code.
            if (length <= 0) {
                throw new IOException("licence error");
            }
            //验证sdk是否已经初始化等等
            String path = context.getFilesDir().getPath() + "/YTYoutuLiveCheckSDK.dat";
            // The package name, a device id from StatisticsUtils and the data file path go to
            // nativePreInitAndCheck with the licence bytes. The path is the same one init uses:
            // the files directory plus /YTYoutuLiveCheckSDK.dat.
            String str = context.getPackageName();
            String deviceId = StatisticsUtils.getDeviceUid(context);
            Log.d("log_print", "Package name: " + str);
            Log.d("log_print", "Device id: " + deviceId);
            ret = nativePreInitAndCheck(bytes, length, str, deviceId, path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;

    }

    public static void init(Context context, String licence, int safetyLevel, boolean b) {

        // The last argument turns the package Log wrapper on or off for all later calls, including
        // the handle log below.
        Config.DEBUG = b;

        String path = context.getFilesDir().getPath() + "/YTYoutuLiveCheckSDK.dat";

        handle = nativeInitN(context, safetyLevel, licence, context.getAssets(), path);

        Log.d(TAG, "handleinit: " + handle);

    }

    /**
     * Uses whatever handle the last init stored, or 0 if init never ran.
     */
    public static boolean check() {
        boolean ret = nativeCheck(getHandle());
        android.util.Log.d("sdk", "--------------check");
        return ret;
    }


    public static boolean isInMainThread() {
        // A thread without a Looper gets null from myLooper, which differs from the main looper,
        // so it counts as a background thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }


    public static void report(final String data) {
        Log.d("log_print", "report: " + data);

        // Android throws NetworkOnMainThreadException for network I/O on the main thread, so on
        // that thread the post moves to a new thread. Elsewhere it runs on the caller's thread and
        // blocks it. An IOException is dropped, so the native side learns the outcome only through
        // the listener.
        if (isInMainThread()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpUtil.post("https://api.youtu.qq.com/auth/report", data, mListener);
                    } catch (IOException e) {
                    }
                }
            }).start();
        } else {
            try {
                HttpUtil.post("https://api.youtu.qq.com/auth/report", data, mListener);
            } catch (IOException e) {
            }
        }
    }


    /**
     * Shared by every report call. A success passes the response text to nativeUpdateFromServer
     * with the current handle, and a failure passes null instead. The long result and any
     * exception are both discarded.
     */
    static HttpUtil.HttpResponseListener mListener = new HttpUtil.HttpResponseListener() {

        @Override
        public void onSuccess(String response) {
            try {
                Log.d(TAG, "response: " + response);
                Log.d(TAG, "handle: " + handle);
                nativeUpdateFromServer(handle, response);
            } catch (Exception e) {
            }
        }

        @Override
        public void onFail(int code) {
            try {
                Log.d(TAG, "http request error : " + code);
                Log.d(TAG, "handle: " + handle);
                nativeUpdateFromServer(handle, null);
            } catch (Exception e) {
            }
        }
    };
}
