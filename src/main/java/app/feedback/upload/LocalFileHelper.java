/*
 * Uploads a feedback or file command's attachments by HTTP POST and reports the outcome to the
 * command's listener. upload fills in a missing token, asks UploadFileFactory for a request body
 * and hands it to uploadFile. uploadFile picks the endpoint, adds an optional cookie header and
 * sends the request through RequestCenter. The result arrives later in the request callback, which
 * parses the JSON reply for feedback commands and sends an empty result for file commands. The
 * static lastErrorCode is reset on each upload call and set on the early failure paths and on
 * request errors, so all instances share the latest value.
 */
package app.feedback.upload;

import android.text.TextUtils;

import app.sdk.lib.base.command.callback.UploadResultListener;
import app.sdk.lib.base.command.token.TokenEncoder;
import app.sdk.lib.base.command.upload.command.FeedbackCommand;
import app.sdk.lib.base.command.upload.command.FileCommand;
import app.sdk.lib.base.command.upload.command.RecentServerEntry;
import app.sdk.lib.base.command.upload.result.EmptyUploadResult;
import app.sdk.lib.base.command.upload.result.LogUploadResult;
import app.util.SinkLogger;
import network.body.RequestBody;
import network.request.HttpRequest;
import network.request.PostRequest;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.StringRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地文件上传助手类
 */
public class LocalFileHelper implements CommandUploader {
    private static final String TAG = "LocalFileHelper";

    /**
     * Result codes: zero is success and negative values are failures. They feed lastErrorCode and
     * travel to listeners inside UploadException.
     */
    public interface ErrorCode {
        int SUCCESS = 0;
        int INVALID_COMMAND = -1;   // invalid command parameters
        int RESPONSE_ERROR = -2;    // http response error
        int MISSING_URL = -3;
        int FILES_EMPTY = -4;       // upload files empty
        int UPLOAD_FAILED = -5;     // http request error
        int UNKNOWN_ERROR = -6;
    }

    //上传日志地址
    private static final String UPLOAD_URL = "https://uploadlog.example/cgi-bin/pgg_rs_upload_fcgi";
    private static final String UPLOAD_URL_BACKUP = "http://10.175.98.86/cgi-bin/pgg_rs_upload_fcgi";

    //最近一次的错误码
    public static int lastErrorCode = ErrorCode.SUCCESS;

    /**
     * Reports whatever lastErrorCode holds, so callers set the code before calling this. With a
     * null listener, the failure shows only in lastErrorCode.
     */
    private void notifyFailure(final RecentServerEntry command) {

        UploadResultListener listener = command.listener;
        if (null != listener) {
            listener.onResult(new UploadException(lastErrorCode, "upload local file err."));
        }
    }


    @Override
    public void upload(final RecentServerEntry command) {
        // Reset before branching so that a code left by an earlier call is not reported for this
        // one.
        lastErrorCode = ErrorCode.SUCCESS;
        if (command instanceof FeedbackCommand) {
            // feed back, update token if missing
            if (TextUtils.isEmpty(command.token)) {
                // A token is generated only when it is absent or empty, so a token the caller
                // supplied is kept; see generateToken for the format.
                command.token = generateToken(command.key, command.timeMillis);
            }
            // Feedback passes no extra files. If the factory returns a null body, uploadFile turns
            // it into FILES_EMPTY.
            RequestBody file = UploadFileFactory.createUploadFile(command, null);
            uploadFile(file, command);

        } else if (command instanceof FileCommand) {
            // file command, update token if missing
            if (TextUtils.isEmpty(command.token)) {
                command.token = generateToken(command.key, command.timeMillis);
            }
            FileCommand fileCommand = (FileCommand) command;
            String files = fileCommand.fileNames;
            // The factory receives the copy, while the original command still supplies the URL,
            // env, cookie and listener to uploadFile.
            FileCommand fileCommandClone = fileCommand.copy();

            SinkLogger.i(TAG, "upload files:" + files);

            RequestBody file = UploadFileFactory.createUploadFile(fileCommandClone, null);
            uploadFile(file, command);
        } else {
            // not feed back or file
            SinkLogger.i(TAG, "Not a local file command.");
            // Any other command type is rejected at once with INVALID_COMMAND, and no request is
            // sent.
            lastErrorCode = ErrorCode.INVALID_COMMAND;
            notifyFailure(command);
        }
    }

    /**
     * 上传附件接口
     */
    private void uploadFile(RequestBody files, final RecentServerEntry command) {
        // The null-body check runs before any command field is read, so this failure reaches the
        // listener without touching the URL or the cookie.
        if (null == files) {
            lastErrorCode = ErrorCode.FILES_EMPTY;
            SinkLogger.e(TAG, "uploadFile error, files is empty or command is null");
            notifyFailure(command);
            return;
        }

        String url = command.uploadUrl;
        //没有设置定制化的上传地址
        if (url.isEmpty()) {
            // An empty custom URL falls back by env: 0 selects the primary endpoint and any other
            // value selects the backup.
            url = command.env == 0 ? UPLOAD_URL : UPLOAD_URL_BACKUP;
        }
        SinkLogger.i(TAG, "upload url:" + url);

        PostRequest postRequest = new PostRequest(url)
                .setBody(files)
                .setTimeoutType(HttpRequest.TimeoutType.FILE);

        // The Cookie header is added only when the cookie string is non-empty.
        if (!command.cookie.isEmpty()) {
            postRequest.addHeader("Cookie", command.cookie);
        }

        RequestCenter.getInstance().executeRequest(postRequest, new StringRequestCallback() {
            @Override
            public void onSuccess(String s) {
                SinkLogger.i(TAG, "upload Success:" + s);
                UploadResultListener listener = command.listener;
                if (listener != null) {
                    // Only feedback replies are parsed. A reply containing retMsg is reported as
                    // an UploadException with code -7; otherwise data.file_url is returned in a
                    // LogUploadResult.
                    if (command instanceof FeedbackCommand) {
                        try {
                            FeedbackCommand fb = (FeedbackCommand) command;
                            JSONObject data = new JSONObject(s);
                            // 判断上传情况
                            if (data.has("retMsg")) {
                                command.listener.onResult(new UploadException(-7,
                                        data.getString("retMsg")));
                            } else {
                                String fileUrl = data.getJSONObject("data").getString("file_url");

                                // The duration is end minus start: timeMillis 5000 and startMillis
                                // 2000 give 3000.
                                command.listener.onResult(new LogUploadResult(fb.reportId, fb.reportType,
                                        fileUrl, fb.timeMillis - fb.startMillis));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // This path is taken when the reply is not valid JSON or lacks data or
                            // file_url. lastErrorCode is not changed here.
                            command.listener.onResult(new UploadException(ErrorCode.UPLOAD_FAILED, "上传失败"));
                        }
                    } else {
                        listener.onResult(new EmptyUploadResult());
                    }
                }
            }

            @Override
            public void onError(RequestException e) {
                SinkLogger.e(TAG, "receive Upload Error rsp:" + e.getMessage());
                // For the same failure, lastErrorCode records UPLOAD_FAILED while the listener
                // receives RESPONSE_ERROR.
                lastErrorCode = ErrorCode.UPLOAD_FAILED;
                UploadResultListener listener = command.listener;
                if (listener != null) {
                    listener.onResult(new UploadException(ErrorCode.RESPONSE_ERROR, e.getMessage()));
                }
            }
        });
    }

    /**
     * Builds the text key|1|seconds and encodes it with TokenEncoder. For key k and timestamp
     * 12345678 ms the content is k|1|12345, because integer division drops the milliseconds. A
     * null key is appended as the text null.
     */
    private String generateToken(String key, long timestamp) {
        int appId = 1;
        StringBuilder content = new StringBuilder();
        content.append(key).append("|").append(appId).append("|").append(timestamp / 1000);
        String token = TokenEncoder.encode(content.toString());
        SinkLogger.i(TAG, "generateToken content=" + content.toString());
        return token;
    }
}
