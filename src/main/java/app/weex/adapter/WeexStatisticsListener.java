/*
 * Logs each Weex SDK statistics and lifecycle callback at info level, except exceptions, which are
 * logged as errors. Only the JS framework ready callback does anything beyond logging.
 */
package app.weex.adapter;

import app.weex.WeexLog;
import app.weex.WeexManager;
import com.taobao.weex.IWXStatisticsListener;

public class WeexStatisticsListener implements IWXStatisticsListener {

    private static final String TAG = "WeexStatisticsListener";

    @Override
    public void onFirstScreen() {
        WeexLog.info(TAG, "weex onFirstScreen");
    }

    @Override
    public void onJsFrameworkReady() {
        WeexLog.info(TAG, "weex onJsFramework ready");
        // Each framework-ready event calls destroy on the WeexManager singleton right after
        // logging.
        WeexManager.getInstance().destroy();
    }

    @Override
    public void onHttpFinish() {
        WeexLog.info(TAG, "weex onHttpFinish");
    }

    @Override
    public void onHeadersReceived() {
        WeexLog.info(TAG, "weex onHeadersReceived");
    }

    @Override
    public void onJsFrameworkStart() {
        WeexLog.info(TAG, "weex onJsFramework start");
    }

    @Override
    public void onSDKEngineInitialize() {
        WeexLog.info(TAG, "weex onSDKEngineInitialize");
    }

    @Override
    public void onFirstView() {
        WeexLog.info(TAG, "weex onFirstView");
    }

    @Override
    public void onHttpStart() {
        WeexLog.info(TAG, "weex onHttpStart");
    }

    @Override
    public void onException(String instanceId, String errorCode, String msg) {
        // Nulls become empty strings, so the log line shows blanks instead of "null".
        instanceId = instanceId == null ? "" : instanceId;
        errorCode = errorCode == null ? "" : errorCode;
        msg = msg == null ? "" : msg;

        WeexLog.error(TAG, "weex onExecption, instance:" + instanceId + " , errorCode:" + errorCode + " , msg:" + msg);
    }
}
