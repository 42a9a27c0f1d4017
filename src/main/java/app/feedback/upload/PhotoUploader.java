/*
 * Uploads an image described by a PhotoCommand over an HTTP POST, in one of two modes. upload
 * builds the body through UploadFileFactory and posts it to a photo endpoint, then parses the JSON
 * reply and reports to the command's own callback, with an optional toast. uploadWithCallback
 * first fills in a missing token, then posts to a log endpoint and passes the raw reply, with its
 * block number, to a separate UploadCallback. Both modes share one CompositeDisposable, which
 * cancel clears, and the finished flag, which the photo path sets on every outcome and checks to
 * refuse a second send.
 */
package app.feedback.upload;

import android.text.TextUtils;
import android.widget.Toast;

import e.j.l.b.command.CommandResources;
import e.j.l.b.command.RemoteCommandManager;
import app.core.base.AppContext;
import app.sdk.lib.base.command.token.TokenEncoder;
import app.sdk.lib.base.command.upload.command.PhotoCommand;
import app.sdk.lib.base.command.upload.command.RecentServerEntry;
import app.sdk.lib.base.command.upload.result.UploadResult;
import app.util.SinkLogger;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import network.body.RequestBody;
import requestcenter.callback.StringRequestCallback;
import network.request.PostRequest;

import org.json.JSONObject;

public class PhotoUploader implements CommandUploader {
    public static final int UPLOAD_TYPE_FILE = 2;
    private static final String TAG = "PhotoFileHelper";
    /**
     * Photo endpoints: the first is used when command.env is 0, the second for any other env, and
     * both only when command.uploadUrl is empty.
     */
    private static final String URL_HTTPS = "https://upload.example/cgi-bin/pgg_upload_feeds_pic_fcgi";
    private static final String URL_PRE = "http://pre.upload.example/cgi-bin/pgg_upload_feeds_pic_fcgi";

    /**
     * Log endpoints for uploadWithCallback, chosen by env in the same way.
     */
    private static final String URL_LOG = "https://uploadlog.upload.example/cgi-bin/pgg_simple_upload_fcgi";
    private static final String URL_LOG_BACKUP = "http://203.0.113.10/cgi-bin/pgg_simple_upload_fcgi";

    private static final int TIMEOUT_MS = 30000;
    private boolean showToast;
    /**
     * Set when a photo-path attempt ends in success, failure, error or body generation failure;
     * after that, uploadPhotoFile refuses to send and cancel does nothing.
     */
    private boolean finished;
    /**
     * Every request from this instance is registered here, so cancel can clear them together.
     */
    private io.reactivex.disposables.CompositeDisposable requestHandle;

    public PhotoUploader(boolean showToast) {
        this.showToast = false;
        this.finished = false;
        this.requestHandle = new io.reactivex.disposables.CompositeDisposable();
        this.showToast = showToast;
    }

    /**
     * A second call after any outcome fails at once with CODE_UPLOAD_REJECTED and sends nothing.
     */
    private void uploadPhotoFile(RequestBody requestBody, final PhotoCommand command) {
        if (finished) {
            SinkLogger.e(TAG, "request has upload completed");
            if (command.callback != null) {
                UploadException exception = new UploadException(UploadException.CODE_UPLOAD_REJECTED, "upload the same file more than once");
                command.callback.onFailure(exception);
            }
            return;
        }

        String uploadUrl = command.uploadUrl;
        if (uploadUrl.isEmpty()) {
            uploadUrl = command.env == 0 ? URL_HTTPS : URL_PRE;
        }

        PostRequest request = new PostRequest(uploadUrl)
                .setBody(requestBody)
                .addHeader("Cookie", command.cookie);

        RequestCenter.getInstance().executeRequest(requestHandle, request, new StringRequestCallback() {
            @Override
            public void onSuccess(String response) {
                SinkLogger.i(TAG, "receive upload response:" + response);
                // These defaults stand when a field is missing, because optInt gives 0 and
                // optString gives an empty string; a reply with no ret therefore counts as success
                // only if it carries a url.
                int errCode = 0;
                String errMsg = "";
                String serverImgUrl = "";
                try {
                    JSONObject responseObj = new JSONObject(response);
                    errCode = responseObj.optInt("ret");
                    responseObj.optInt("ecode");
                    // A reply without a data object leaves data null, so the next line throws into
                    // the catch below.
                    JSONObject data = responseObj.optJSONObject("data");
                    errMsg = data.optString("message");
                    serverImgUrl = data.optString("url");
                } catch (Exception e) {
                    SinkLogger.e(TAG, "parse response error:" + e.getMessage());
                    e.printStackTrace();
                    // serverImgUrl is assigned last in the try, so any exception raised above
                    // leaves it empty, and this branch reports CODE_UPLOAD_REJECTED and returns.
                    if (TextUtils.isEmpty(serverImgUrl)) {
                        finished = true;
                        errMsg = "parse response error";

                        if (command.callback != null) {
                            UploadException exception = new UploadException(UploadException.CODE_UPLOAD_REJECTED, "parse response error");
                            command.callback.onFailure(exception);
                        }

                        if (showToast) {
                            Toast.makeText(AppContext.getContext(),
                                    CommandResources.CommandStrings.photo_file_helper_str_01,
                                    Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }

                // If an earlier outcome already set finished, this reply is only logged.
                if (!finished) {
                    finished = true;
                    // Success needs both ret 0 and a non-empty url; for example, ret 0 with no url
                    // takes the failure branch as "server url is null".
                    if (errCode == 0 && !TextUtils.isEmpty(serverImgUrl)) {
                        SinkLogger.i(TAG, "upload success, url=" + serverImgUrl + " path=" + command.path);
                        if (command.callback != null) {
                            UploadResult result = new UploadResult();
                            result.path = command.path;
                            result.url = serverImgUrl;
                            command.callback.onSuccess(result);
                        }

                        if (showToast) {
                            Toast.makeText(AppContext.getContext(),
                                    CommandResources.CommandStrings.photo_file_helper_str_02,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        SinkLogger.i(TAG, "upload failed, errCode=" + errCode + " errMsg=" + errMsg);
                        String deliverMsg;
                        // For example, ret 12 with message busy gives "server error, errCode:12
                        // msg:busy", and the raw ret is also copied to serverErrCode.
                        if (errCode != 0) {
                            deliverMsg = "server error, errCode:" + errCode + " msg:" + errMsg;
                        } else {
                            deliverMsg = "server url is null, ret:" + errCode + " msg:" + errMsg;
                        }

                        if (command.callback != null) {
                            UploadException exception = new UploadException(UploadException.CODE_SERVER_ERROR, deliverMsg);
                            exception.serverErrCode = errCode;
                            command.callback.onFailure(exception);
                        }

                        if (showToast) {
                            Toast.makeText(AppContext.getContext(),
                                    CommandResources.CommandStrings.photo_file_helper_str_01,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(RequestException exception) {
                if (showToast) {
                    Toast.makeText(AppContext.getContext(),
                            CommandResources.CommandStrings.photo_file_helper_str_01,
                            Toast.LENGTH_SHORT).show();
                }

                // A transport failure ends the attempt and maps to CODE_UPLOAD_ERROR, carrying the
                // request's message.
                finished = true;
                SinkLogger.e(TAG, "receive Upload Error rsp:" + exception.getMessage());
                if (command.callback != null) {
                    UploadException ex = new UploadException(UploadException.CODE_UPLOAD_ERROR, exception.getMessage());
                    command.callback.onFailure(ex);
                }
            }
        });
    }

    /**
     * Passes the raw response text or the RequestException to uploadCallback, tagged with blockNum
     * so the caller can match replies to blocks. It neither checks nor sets finished, so one
     * instance can send many blocks, and it never calls command.callback.
     */
    private void uploadFeedbackFile(RequestBody requestBody, final PhotoCommand command, final RemoteCommandManager.UploadCallback uploadCallback, final int blockNum) {
        String uploadUrl = command.uploadUrl;
        if (uploadUrl.isEmpty()) {
            uploadUrl = command.env == 0 ? URL_LOG : URL_LOG_BACKUP;
        }

        SinkLogger.d(TAG, "feedBackBugUploadFile---uploadUrl: " + uploadUrl);
        PostRequest request = new PostRequest(uploadUrl)
                .setBody(requestBody)
                          .addHeader("Cookie", command.cookie);

        RequestCenter.getInstance().executeRequest(requestHandle, request, new StringRequestCallback() {
            @Override
            public void onSuccess(String response) {
                SinkLogger.d(TAG, "feedBackBugUploadFile----receive upload response:" + response);

                if (uploadCallback != null) {
                    uploadCallback.onSuccess(response, blockNum);
                }
            }

            @Override
            public void onError(RequestException exception) {
                SinkLogger.e(TAG, "feedBackBugUploadFile---upload img error: " + exception.getMessage());
                 if (uploadCallback != null) {
                     uploadCallback.onFailure(exception, blockNum);
                 }
            }
        });
    }

    /**
     * Clears the requests only while finished is false, so once any photo-path outcome is
     * recorded, pending uploadWithCallback requests are left running too.
     */
    public void cancel() {
        if (requestHandle != null && !finished) {
            requestHandle.clear();
        }
    }

    /**
     * Handles only PhotoCommand entries of type 1003 and ignores others without a callback. No
     * token is generated here, so command.token is sent as given.
     */
    @Override
    public void upload(RecentServerEntry command) {
        // 1003 is the image command type
        if (command instanceof PhotoCommand && command.getType() == 1003) {
            PhotoCommand imageCommand = (PhotoCommand) command;
            // The factory requires a call off the main thread. A null body sets finished and is
            // reported as CODE_GENERATE_FILE_FAILED.
            RequestBody body = UploadFileFactory.createUploadFile(command, null);
            if (body != null) {
                SinkLogger.d(TAG, "doUpload success, path=" + imageCommand.path);
                uploadPhotoFile(body, imageCommand);
            } else {
                SinkLogger.w(TAG, "doUpload failed, path=" + imageCommand.path + " ,generate upload file error");
                finished = true;
                if (imageCommand.callback != null) {
                    imageCommand.callback.onFailure(new UploadException(UploadException.CODE_GENERATE_FILE_FAILED, "generate upload file error"));
                }
            }
        }
    }


    /**
     * Uses the same entry filter as upload. A missing token is generated before the body is built,
     * because the factory copies entry.token into the image body. A body failure reaches both
     * command.callback and uploadCallback, the latter wrapped in a RequestException.
     */
    public void uploadWithCallback(RecentServerEntry command, RemoteCommandManager.UploadCallback uploadCallback, final int blockNum) {
        if (command instanceof PhotoCommand && command.getType() == 1003) {
            PhotoCommand imageCommand = (PhotoCommand) command;
            if (TextUtils.isEmpty(command.token)) {
                // The token is written back into the command, so a later call with the same
                // command reuses it.
                command.token = this.generateToken(command.key, command.timeMillis);
            }
            RequestBody body = UploadFileFactory.createUploadFile(command, null);

            if (body != null) {
                SinkLogger.d(TAG, "doUpload success, path=" + imageCommand.path);
                uploadFeedbackFile(body, imageCommand, uploadCallback, blockNum);
            } else {
                SinkLogger.w(TAG, "doUpload failed, path=" + imageCommand.path + " ,generate upload file error");
                finished = true;
                UploadException exception = new UploadException(UploadException.CODE_GENERATE_FILE_FAILED, "generate upload file error");
                if (imageCommand.callback != null) {
                    imageCommand.callback.onFailure(exception);
                }
                if (uploadCallback != null) {
                    uploadCallback.onFailure(new RequestException(exception), blockNum);
                }
            }
        }
    }

    /**
     * Joins uid, the constant 1 and the time in whole seconds with "|", then encodes the result;
     * for example, uid u with 5500 ms gives "u|1|5" before encoding, because integer division
     * drops the milliseconds.
     */
    private String generateToken(String uid, long gameGenerateTime) {
        StringBuilder builder = new StringBuilder();
        builder.append(uid)
                .append("|")
                .append("1")
                .append("|")
                .append(gameGenerateTime / 1000);
        String token = TokenEncoder.encode(builder.toString());
        SinkLogger.i(TAG, "generateToken content=" + builder.toString());
        return token;
    }
}
