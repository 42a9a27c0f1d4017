/*
 * Logs each Weex JavaScript exception report at error level under one tag, writing the info's
 * string form, or a fixed message when the info is null.
 */
package app.weex.adapter;

import app.weex.WeexLog;
import com.taobao.weex.adapter.IWXJSExceptionAdapter;
import com.taobao.weex.common.WXJSExceptionInfo;

public class JsExceptionAdapter implements IWXJSExceptionAdapter {


    private static final String EXCEPTION_TAG = "WeexException";
    @Override
    public void onJSException(WXJSExceptionInfo wxjsExceptionInfo) {
        if (wxjsExceptionInfo != null) {
            WeexLog.error(EXCEPTION_TAG,wxjsExceptionInfo.toString());
        } else {
            WeexLog.error(EXCEPTION_TAG,"jsException unkonwn");
        }
    }
}
