/*
 * Turns a server log-upload request into a call on the registered LogUploadListener, reached two
 * ways. handlePush decodes a whole downstream body, clears the uin's pending state in LoginManager
 * and returns false. handleSTMsg decodes a single tagged message that BusinessPushHandler routes
 * here and returns true once decoded. A decode failure only logs, and with no listener set the
 * request is decoded and dropped.
 */
package push.handler;

import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadReq;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import app.log.Logger;
import app.net.session.LoginManager;
import app.session.WupTool;

/***
 * 日志上传标记的STMsg处理方式
 *
 * */
public class LogUploadHandler implements PushHandler, MsgTagHandler {

    private static LogUploadHandler INSTANCE = new LogUploadHandler();
    private static final String TAG = LogUploadHandler.class.getName();

    private LogUploadHandler() {

    }


    @Override
    public void handlePushAsync(QmfDownstream stream, PushHandler.Callback callback) {

    }

    public static LogUploadHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean handlePush(QmfDownstream stream) {
        if (stream == null) return false;

        WnsCmdLogUploadReq req = WupTool.decodeWup(WnsCmdLogUploadReq.class, stream.BusiBuff);

        if (req == null) {
            Logger.warn(TAG, "WnsCmdLogUploadReq == null");
            return false;
        }
        // 清理该uin的pending状态
        LoginManager.getInstance().clearPending(stream.Uin);
        if (listener != null) {
            listener.onLogUpload(stream.Uin, req);
        }

        return false;
    }

    /**
     * Read at each call, so a listener set later applies from the next request on.
     */
    private LogUploadListener listener = null;

    public LogUploadListener getListener() {
        return listener;
    }

    public void setListener(LogUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handleSTMsg(STMsg msg, Long uin) {

        Logger.info(TAG, "handleSTMsg upload log.");

        if (msg == null) return false;

        WnsCmdLogUploadReq req = WupTool.decodeWup(WnsCmdLogUploadReq.class, msg.Data);

        if (req == null) {
            Logger.warn(TAG, "WnsCmdLogUploadReq == null");
            return false;
        }
        // Unlike handlePush, this path leaves the pending state untouched.
        if (listener != null) {
            listener.onLogUpload(uin, req);
        }
        return true;
    }

    @Override
    public void handleSTMsgAsync(STMsg msg, Long uin, MsgTagHandler.Callback callback) {

    }
}
