/*
 * Uploads log and feedback bundles built by UploadFileFactory by HTTP POST, and can show a toast
 * when each upload finishes. uploadLog builds a LogCommand and passes it through uploadCommand to
 * uploadFile, which reports to the command's listener. feedBackBugUpload goes to
 * uploadFeedbackData instead, which posts to the simple-upload endpoints and reports to a
 * RemoteCommandManager.UploadCallback along with the caller's code. Both paths fill in a missing
 * token first and choose the primary or backup endpoint from command.env. showToast is fixed for
 * each instance, so callers create a new helper for each setting.
 */
package app.feedback.upload;

import android.text.TextUtils;
import android.widget.Toast;

import app.core.base.AppContext;
import app.sdk.lib.base.command.callback.UploadResultListener;
import app.sdk.lib.base.command.token.TokenEncoder;
import app.sdk.lib.base.command.upload.command.LogCommand;
import app.sdk.lib.base.command.upload.command.RecentServerEntry;
import app.sdk.lib.base.command.upload.result.EmptyUploadResult;
import app.util.SinkLogger;
import e.j.l.b.command.CommandResources;
import e.j.l.b.command.RemoteCommandManager;
import network.body.RequestBody;
import network.request.HttpRequest;
import network.request.PostRequest;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.StringRequestCallback;

import java.util.List;

/**
 * 日志文件上传工具类
 */
public class LogFileHelper implements CommandUploader {

    private static final String TAG = "LogFileHelper";
    //上传日志地址
    public static final String UPLOAD_URL = "http://uploadlog.example/cgi-bin/pgg_rs_upload_fcgi";
    //上传日志简单文件地址
    public static final String UPLOAD_SIMPLE_URL = "http://uploadlog.example/cgi-bin/pgg_simple_upload_fcgi";
    public static final String UPLOAD_SIMPLE_URL_BACKUP = "http://10.175.82.231/cgi-bin/pgg_simple_upload_fcgi";
    private static final String UPLOAD_URL_BACKUP = "http://10.175.98.86/cgi-bin/pgg_rs_upload_fcgi";

    //Toast通知
    private boolean showToast = false;

    /**
     * When showToast is true, a toast is shown on both success and failure of every upload made by
     * this instance.
     */
    public LogFileHelper(boolean showToast) {
        this.showToast = showToast;
    }

    public LogFileHelper() {
        this.showToast = false;
    }

    /**
     * 上传日志文件
     */
    public void uploadLog(long timeStart, long timeEnd, String key, List<String> extraFiles) {
        // timeEnd becomes timeMillis, the value the token is built from. The token is cleared, so
        // uploadCommand always generates a fresh one.
        RecentServerEntry command = new LogCommand();
        command.timeMillis = timeEnd;
        command.startMillis = timeStart;
        command.key = key;
        command.token = null;
        uploadCommand(command, extraFiles);
    }

    /**
     * A command that already has a token keeps it; extraFiles may be null.
     */
    public void uploadCommand(RecentServerEntry command, List<String> extraFiles) {
        // 预设token
        if (TextUtils.isEmpty(command.token)) {
            command.token = generateToken(command.key, command.timeMillis);
        }

        RequestBody files = UploadFileFactory.createUploadFile(command, extraFiles);
        uploadFile(files, command);
    }

    private void uploadFile(RequestBody files, final RecentServerEntry command) {
        // A null body or null command ends the upload here. The listener, if present, gets
        // CODE_GENERATE_FILE_FAILED, and no request is made.
        if (null == files || null == command) {
            SinkLogger.e(TAG, "uploadFile error, files is empty or command is null");
            if (command != null && command.listener != null) {
                command.listener.onResult(new UploadException(UploadException.CODE_GENERATE_FILE_FAILED, "generate upload file error"));
            }
            return;
        }

        // There is no per-command URL override here: env 0 gives the primary endpoint and any
        // other value gives the backup.
        String url = command.env == 0 ? UPLOAD_URL : UPLOAD_URL_BACKUP;

        PostRequest postRequest = new PostRequest(url)
                .setBody(files)
                .setTimeoutType(HttpRequest.TimeoutType.FILE);

        RequestCenter.getInstance().executeRequest(postRequest, new StringRequestCallback() {
            @Override
            public void onSuccess(String s) {
                // Given an int, Toast.makeText treats the value from CommandResources as a string
                // resource id.
                if (showToast) {
                    Toast.makeText(AppContext.getContext(), CommandResources.CommandStrings.remote_upload_success, Toast.LENGTH_SHORT).show();
                }

                SinkLogger.i(TAG, "upload Success:" + s);
                UploadResultListener listener = command.listener;
                if (listener != null) {
                    // The reply body is logged but not parsed, so any response that reaches
                    // onSuccess counts as success.
                    listener.onResult(new EmptyUploadResult());
                }
            }

            @Override
            public void onError(RequestException e) {
                if (showToast) {
                    Toast.makeText(AppContext.getContext(), CommandResources.CommandStrings.remote_upload_fail, Toast.LENGTH_SHORT).show();
                }

                SinkLogger.e(TAG, "receive Upload Error rsp:" + e.getMessage());
                UploadResultListener listener = command.listener;
                if(listener != null){
                    // The code -2 has the same value as LocalFileHelper.ErrorCode.RESPONSE_ERROR.
                    listener.onResult(new UploadException(-2, e.getMessage()));
                }
            }
        });
    }

    /**
     * 点击意见反馈，上传数据
     */
    public void feedBackBugUpload(RecentServerEntry command, List<String> extraFiles, final RemoteCommandManager.UploadCallback callback, final int code) {
        // The command must be non-null, because toString() is called on it before anything else.
        SinkLogger.d(TAG, "feedBackBugUpload---command: " + command.toString() + ", extraFiles: " + extraFiles);

        // 预设token
        if (TextUtils.isEmpty(command.token)) {
            command.token = generateToken(command.key, command.timeMillis);
        }
        RequestBody imageFile = UploadFileFactory.createUploadFile(command, extraFiles);
        uploadFeedbackData(imageFile, command, callback, code);
    }

    /**
     * Every outcome goes to callBack with the caller's code unchanged, and on success the raw
     * reply string is passed through.
     */
    private void uploadFeedbackData(RequestBody file, final RecentServerEntry command, final RemoteCommandManager.UploadCallback callBack, final int code) {
        if (null == file || null == command) {
            SinkLogger.e(TAG, "uploadFile error, files is empty or command is null");
            if (callBack != null) {
                // A null body is reported through the same onFailure used for network errors,
                // wrapped in a new RequestException.
                callBack.onFailure(new RequestException("generate upload file error"), code);
            }
            return;
        }

        // Feedback goes to the simple-upload endpoints, chosen by env in the same way as in
        // uploadFile.
        String url = command.env == 0 ? UPLOAD_SIMPLE_URL : UPLOAD_SIMPLE_URL_BACKUP;
        SinkLogger.d(TAG, "feedBackBugUploadData---uploadUrl: " + url);

        PostRequest postRequest = new PostRequest(url)
                .setBody(file)
                .setTimeoutType(HttpRequest.TimeoutType.FILE);

        RequestCenter.getInstance().executeRequest(postRequest, new StringRequestCallback() {
            @Override
            public void onSuccess(String s) {
                if (showToast) {
                    Toast.makeText(AppContext.getContext(), CommandResources.CommandStrings.remote_upload_success, Toast.LENGTH_SHORT).show();
                }

                SinkLogger.i(TAG, "upload Success:" + s);
                RemoteCommandManager.UploadCallback listener = callBack;
                if (listener != null) {
                    listener.onSuccess(s, code);
                }
            }

            @Override
            public void onError(RequestException e) {
                if (showToast) {
                    Toast.makeText(AppContext.getContext(), CommandResources.CommandStrings.remote_upload_fail, Toast.LENGTH_SHORT).show();
                }

                SinkLogger.e(TAG, "receive Upload Error rsp:" + e.getMessage());
                RemoteCommandManager.UploadCallback listener = callBack;
                if (listener != null) {
                    listener.onFailure(e, code);
                }
            }
        });
    }

    /**
     * Uses the same format as LocalFileHelper.generateToken: key|1|whole seconds, then
     * TokenEncoder.encode.
     */
    private String generateToken(String key, long timestamp) {
        int appId = 1;
        StringBuilder content = new StringBuilder();
        content.append(key).append("|").append(appId).append("|").append(timestamp / 1000);
        String token = TokenEncoder.encode(content.toString());
        SinkLogger.i(TAG, "generateToken content=" + content.toString());
        return token;
    }

    /**
     * Only a LogCommand whose getType() returns 1001 is uploaded, with no extra files. Any other
     * command is dropped without notifying its listener.
     */
    @Override
    public void upload(final RecentServerEntry command) {

        if (command instanceof LogCommand &&
                command.getType() == 1001) {
            uploadCommand((LogCommand) command, null);
        }
    }
}
