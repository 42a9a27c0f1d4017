/*
 * Receives each decoded log-upload request with the uin it targets.
 */
package push.handler;

import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadReq;

/***
 * 收到服务器下发的日志上传请求时的回调
 */
public interface LogUploadListener {

    boolean onLogUpload(long uin, WnsCmdLogUploadReq req);
}
