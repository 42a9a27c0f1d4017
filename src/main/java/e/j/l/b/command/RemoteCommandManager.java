/*
 * Process-wide singleton that is the entry point for remote upload commands, wrapping
 * LogFileHelper and PhotoUploader. uploadFeedback, uploadLogFile and uploadFeedbackBugImage log
 * and drop a null command. Posted work goes to BackgroundExecutor and the method returns at once,
 * so results arrive only through listeners or UploadCallback. Each posted task creates a fresh
 * helper with the caller's showToast flag, so calls share no helper state. createFileUploader is
 * the exception: it starts the upload on the calling thread, which must not be the main thread.
 */
package e.j.l.b.command;

import android.os.Looper;

import app.feedback.upload.LogFileHelper;
import app.feedback.upload.PhotoUploader;
import app.sdk.lib.base.command.upload.command.PhotoCommand;
import app.sdk.lib.base.command.upload.command.RecentServerEntry;
import app.util.thread.BackgroundExecutor;
import app.util.Checks;
import app.util.SinkLogger;
import requestcenter.RequestException;

import java.util.List;

/**
 * 远程指令管理器
 */
public class RemoteCommandManager {

    private static final String TAG = "RemoteCommandManager";

    public static final int TYPE_FILE = 1;
    public static final int TYPE_LOG = 2;

    /**
     * 获取执行类
     */
    public static RemoteCommandManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The instance is created when getInstance first touches InstanceHolder. JVM class
     * initialisation makes this happen exactly once, even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final RemoteCommandManager instance = new RemoteCommandManager();
    }

    private RemoteCommandManager() {
    }

    /**
     * The caller supplies code, and both callbacks hand it back unchanged.
     */
    public interface UploadCallback {
        void onSuccess(String data, int code);

        void onFailure(RequestException exception, int code);
    }

    /**
     * 后台上传日志
     *
     * @param key       标识
     * @param timeStart 开始时间
     * @param timeEnd   结束时间
     */
    @Deprecated
    public void uploadLog(final String key, final long timeStart, final long timeEnd) {
        // Runs LogFileHelper.uploadLog off the calling thread with toasts off and no extra files.
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                new LogFileHelper().uploadLog(timeStart, timeEnd, key, null);
            }
        });
    }

    /**
     * 后台上传日志
     * @param key 标识
     * @param timeStart 开始时间
     * @param timeEnd 结束时间
     * @param extraFiles 需要附加上传的其他文件
     */
    @Deprecated
    public void uploadLogWithFiles(final String key, final long timeStart, final long timeEnd, final List<String> extraFiles,
                                   final boolean showToast) {
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                new LogFileHelper(showToast).uploadLog(timeStart, timeEnd, key, extraFiles);
            }
        });
    }

    /**
     * 用意见反馈上传一个文件
     */
    public void uploadFeedback(final RecentServerEntry command, final List<String> extraFiles,
                               final boolean showToast) {
        if (command == null) {
            SinkLogger.e(TAG, "uploadFeedback wrong, command is null");
            return;
        }
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                new LogFileHelper(showToast).uploadCommand(command, extraFiles);
            }
        });
    }

    /**
     * 用意见反馈上传一个文件
     */
    public void uploadLogFile(final RecentServerEntry command, final List<String> extraFiles, final boolean showToast,
                              final UploadCallback callBack, final int code) {
        if (command == null) {
            SinkLogger.e(TAG, "onUploadLogFile wrong, command is null");
            return;
        }
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Routes to feedBackBugUpload, which posts to the simple-upload endpoint and
                // reports through callBack rather than the command's listener.
                new LogFileHelper(showToast).feedBackBugUpload(command, extraFiles, callBack, code);
            }
        });
    }

    /**
     * 构造的一个命令，发送到后台执行
     */
    public void sendCommand(RecentServerEntry command) {
        // Behaves like uploadFeedback with no extra files and no toast, so a null command is
        // logged and dropped.
        uploadFeedback(command, null, false);
    }

    /**
     * 上传一个照片文件，不能在主线程调用
     */
    public PhotoUploader createFileUploader(PhotoCommand command, boolean showToast) {
        // Checks.checkArgument receives false when this runs on the main looper. uploader.upload
        // is called on the current thread before the uploader is returned.
        Checks.checkArgument(Looper.getMainLooper() != Looper.myLooper());
        PhotoUploader uploader = new PhotoUploader(showToast);
        uploader.upload(command);
        return uploader;
    }

    /***
     * 上传反馈中的照片
     */
    public void uploadFeedbackBugImage(final PhotoCommand command, final boolean showToast,
                                       final UploadCallback callback, final int code) {
        if (command == null) {
            SinkLogger.e(TAG, "feedBackBugUploadImg wrong, command is null");
            return;
        }
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Photo uploads report through UploadCallback with the caller's code, like
                // uploadLogFile.
                new PhotoUploader(showToast).uploadWithCallback(command, callback, code);
            }
        });
    }
}
