/*
 * Supports shake-to-feedback. A process-wide enabled flag gates ShakeDetector. handleShake turns
 * the current activity's screen into a saved JPEG and opens FeedbackActivity with its path. It
 * captures on the calling thread, shows a non-cancelable progress dialog, then posts a task via
 * BackgroundExecutor.runOnUiThread that dismisses the dialog, saves the bitmap and starts the
 * feedback screen. exportLogFile and reportInfo do their file work in tasks handed to
 * BackgroundExecutor and report back only through a callback or the upload call; shareFile sends a
 * file through a chooser.
 */
package com.tencent.liveassistant.shake;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.FeedbackActivity;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.liveassistant.util.TokenUtils;

import e.j.l.b.command.RemoteCommandManager;
import app.sdk.lib.base.command.upload.command.FeedbackCommand;
import sdk.common.component.core.command.log.collect.CollectLogJob;
import app.util.ImageUtil;
import app.util.Preconditions;
import app.util.thread.BackgroundExecutor;
import app.media.LiveLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShakeScreenshotUtils {


  private static final String TAG = "ShakeUtils";

  //摇一摇是否生效
  private static AtomicBoolean enabled = new AtomicBoolean(true);


  /**
   * 保存Bitmap到文件,
   * @param bitmap, 为null时返回null
   * @param fileName, 文件名
   * @return 保存文件路径String, when 保存成功 = 文件全路径, 当保存失败，返回null.
   */
  public static String saveBitmap(Bitmap bitmap, String fileName, int quality) {
    // A null bitmap or an empty name yields null without touching the file system.
    if (bitmap == null || TextUtils.isEmpty(fileName)) {
      return null;
    }

    // The name is appended to CAPTURE_DIR directly with no separator added, and an existing file
    // of that name is overwritten.
    File f = new File(AppEnvConstants.CAPTURE_DIR + fileName);

    FileOutputStream fOut = null;
    BufferedOutputStream buffOut = null;
    try {
      if (!f.exists()) {
        ImageUtil.createFileWithParents(AppEnvConstants.CAPTURE_DIR + fileName);
      }
      fOut = new FileOutputStream(f);
      buffOut = new BufferedOutputStream(fOut);
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, buffOut);

      // The path is returned before the finally block runs; the last buffered JPEG bytes reach the
      // file only when buffOut is closed there, which also closes fOut.
      return AppEnvConstants.CAPTURE_DIR + fileName;
    } catch (IOException e) {
      LiveLog.debug(TAG, "storeImageToFile, ioexception:" + e.getMessage());
      e.printStackTrace();
    } finally {
      if (buffOut != null) {
        try {
          buffOut.close();
        } catch (IOException ex) {
          LiveLog.debug(TAG, "storeImageToFile, ioexception:" + ex.getMessage());
          ex.printStackTrace();
        }
      }
    }
    return null;
  }

  /**
   * 获取截屏
   */
  public static Bitmap captureScreen(final Activity activity) {
    View cv = activity.getWindow().getDecorView();
    cv.buildDrawingCache();
    // Width and height come from the cache that buildDrawingCache just built; any Throwable from
    // this method is caught by handleShake.
    int width = cv.getDrawingCache().getWidth();
    int height = cv.getDrawingCache().getHeight();
    cv.setDrawingCacheEnabled(true);
    Bitmap bmp = Bitmap.createBitmap(cv.getDrawingCache(), 0, 0, width, height); //创建位图
    cv.destroyDrawingCache();
    return bmp;
  }

  /**
   * 生效
   */
  public static void enable() {
    // compareAndSet changes the flag only when it holds the opposite value, so the end state is
    // the same as a plain set.
    enabled.compareAndSet(false, true);
  }

  /**
   * 失效
   */
  public static void disable() {
    enabled.compareAndSet(true, false);
  }

  /**
   * 是否已经生效
   */
  public static boolean isEnabled() {
    return enabled.get();
  }

  /**
   * 异步生产日志文件
   */
  public static void exportLogFile(ExportCallback callback) {
    // The task holds the callback only weakly; if the callback has been collected by the time the
    // task runs, the log is still copied but no callback fires.
    final WeakReference<ExportCallback> callbackRef = new WeakReference<>(callback);
    BackgroundExecutor.submit(new Runnable() {
      @Override
      public void run() {
        ExportCallback callback = null;
        if (callbackRef.get() != null) {
          callback = callbackRef.get();
        }
        // Collects logs for the window from 24 hours (24*3600*1000 ms) before now up to now.
        CollectLogJob collectExceptionLogJob = new CollectLogJob(System.currentTimeMillis()-24*3600*1000, System.currentTimeMillis(), null);
        File logFile = collectExceptionLogJob.collect();

        boolean isSuccess = true;

        int len;

        // A null result ends the task with no callback at all, neither onFileReady nor onError.
        if (logFile == null) {
          return;
        }
        String filename = Environment.getExternalStorageDirectory() + "/tencent/wns/logs/com.tencent.jaltalor/logfile.txt";
        File ans = new File(filename);
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
          bis = new BufferedInputStream(new FileInputStream(logFile));
          // The copy always goes to one fixed path under external storage and truncates any
          // earlier copy, since append is false.
          bos = new BufferedOutputStream(new FileOutputStream(ans, false));
          byte[] buffer = new byte[100];
          while ((len = bis.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
          }
          bos.flush();
          isSuccess = true;
          LiveLog.info(TAG, "write file success, path="+ans.getAbsolutePath());
        }catch (Exception e){
          e.printStackTrace();
          LiveLog.info(TAG, "write file error:" + e.getMessage());
          isSuccess = false;
          // onError runs inside the catch, before the streams are closed; isSuccess is then false,
          // which suppresses onFileReady.
          if (callback != null){
            callback.onError(e.getMessage());
          }
        }finally {
          if (bis != null){
            try {
              bis.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }

          if (bos != null){
            try {
              bos.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }

        // onFileReady is reached only after both streams are closed, so the file it receives is
        // complete.
        if (callback != null && isSuccess){
          callback.onFileReady(ans);
        }
      }
    }, 0, null, false);
  }

  /**
   * 分享文件
   */
  public static void shareFile(Context context, File file) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(file);
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    Uri uri = Uri.fromFile(file);
    // The MIME type follows the extension; for example, the logfile.txt from exportLogFile is
    // shared as text/plain, and anything not ending in .gz or .txt as application/octet-stream.
    if (uri.toString().endsWith(".gz")) {
      shareIntent.setType("application/x-gzip");
    } else if (uri.toString().endsWith(".txt")) {
      shareIntent.setType("text/plain");
    } else {
      shareIntent.setType("application/octet-stream");
    }
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
    context.startActivity(Intent.createChooser(shareIntent, "Share"));
  }





  public interface ExportCallback {

    void onFileReady(File logFile);
    void onError(String msg);
  }


  public static void handleShake(final Activity activity) {
    // Bails out for a missing or finishing activity before any dialog is created.
    if (activity == null || activity.isFinishing()) {
      LiveLog.error(TAG, "dealShake wrong, activity is null or finishing");
      return;
    }
    Bitmap capture = null;

    // Any Throwable from capturing, errors included, is logged and leaves capture null, which the
    // next check rejects.
    try{
      capture = captureScreen(activity);
    }catch (Throwable e){
      LiveLog.warn(TAG, "dealShake error:"+e.getMessage());
      e.printStackTrace();
    }

    if (capture == null || capture.isRecycled()) {
      LiveLog.error(TAG, "dealShake wrong, capture is null or recycled");
      return;
    }

    final ProgressDialog progressDialog = new ProgressDialog(activity);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setTitle(activity.getResources().getString(R.string.sake_tips));
    progressDialog.setMessage(activity.getResources().getString(R.string.sake_shortcuting));
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(false);
    progressDialog.show();

    // The posted task sees the dialog, activity and bitmap only through weak references, so it
    // re-checks each one before use.
    final WeakReference<ProgressDialog> dialogRef = new WeakReference<>(progressDialog);
    final WeakReference<Activity> activityRef = new WeakReference<>(activity);
    final WeakReference<Bitmap> bitmapRef = new WeakReference<>(capture);

    BackgroundExecutor.runOnUiThread(new Runnable() {
      @Override
      public void run() {

        // The dialog is dismissed first, so it closes even when a later check returns early.
        if (dialogRef.get() != null && dialogRef.get().isShowing()){
          dialogRef.get().dismiss();
        }
        String picPath = null;
        String picName = null;
        Activity act = activityRef.get();
        if (act == null || act.isFinishing()){
          LiveLog.error(TAG, "dealShake wrong before save pic, activity is null or finishing");
          return;
        }

        Bitmap bitmap = bitmapRef.get();
        if (bitmap != null && !bitmap.isRecycled()){
          // The file name is the activity's simple class name with the current millis appended and
          // no extension; the bitmap is saved at JPEG quality 100.
          picName = act.getClass().getSimpleName() + System.currentTimeMillis();
          picPath = saveBitmap(bitmap, picName, 100);
        }else{
          LiveLog.error(TAG, "dealShake wrong before save pic, capture is null or recycled");
          return;
        }

        if (TextUtils.isEmpty(picPath)){
          LiveLog.error(TAG, "dealShake wrong, storeImage error");
          return;
        }
        FeedbackActivity.start(act, picPath);
      }
    });
  }

  public static void reportInfo(final String src, final String desc, final String extra){
    BackgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        // The info file is named info_ plus the current millis in CAPTURE_DIR and holds src on the
        // first line and desc on the second; extra is not written into it.
        String currentTime = String.valueOf(System.currentTimeMillis());
        String fileInfo = AppEnvConstants.CAPTURE_DIR + "info_" + currentTime;
        BufferedWriter bw = null;
        try{
          File f = new File(fileInfo);
          if (!f.exists()){
            f.createNewFile();
          }
          bw = new BufferedWriter(new FileWriter(f));
          bw.write(src);
          bw.newLine();
          bw.write(desc);
          bw.flush();
        }catch (Exception e){
          e.printStackTrace();
          LiveLog.warn(TAG, "report error:"+e.getMessage());
        }finally {
          if (bw != null){
            try {
              bw.close();
            } catch (IOException e) {
              e.printStackTrace();
              LiveLog.warn(TAG, "report error:"+e.getMessage());
            }
          }
        }

        // The feedback covers the 24 hours before now; nowTime is read separately from
        // currentTime, so the two can differ by the time spent writing.
        long startTime = System.currentTimeMillis() - 24*3600*1000;
        long nowTime = System.currentTimeMillis();
        List<String> files = new ArrayList<>();
        // The info path is attached even if writing it failed; extra, when non-empty, is attached
        // as a second file path.
        if (!TextUtils.isEmpty(fileInfo)){
          files.add(fileInfo);
        }
        if (!TextUtils.isEmpty(extra)){
          files.add(extra);
        }
        FeedbackCommand req = new FeedbackCommand();
        req.reportType = src;
        req.startMillis = startTime;
        req.timeMillis = nowTime;
        req.desc = desc;
        req.version = AppEnvConstants.APP_VERSION_NAME;
        // The user id from TokenUtils is sent as the key string; app, plat and category are fixed
        // values.
        req.key = String.valueOf(TokenUtils.getUserId());
        req.app = 2;
        req.plat = 2;
        req.category = 0;
        RemoteCommandManager.getInstance().uploadFeedback(req, files, true);
      }
    });
  }

}
