/*
 * Lets the user crop one photo and save it as a size-limited JPEG for the caller. onCreate reads
 * the launch extras and decodes the source image on a worker thread. On the main thread it then
 * stacks a PortraitImageview and a RegionView in the content container. The title bar's right
 * button snapshots the region and writes it to the target path, lowering JPEG quality until it
 * fits the byte limit, and returns that path with RESULT_OK. Both background jobs report through
 * shared consumers, any error closes the screen, and all pending work is held in one
 * CompositeDisposable that is cleared on destroy.
 */
package com.tencent.liveassistant.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.databinding.ActivityPhotoCropBinding;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.widget.PortraitImageview;
import com.tencent.liveassistant.widget.RegionView;
import com.tencent.jaltalor.component.wns.exception.WnsErrorException;

import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;
import app.util.ImageUtil;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoCropActivity extends TitleBarActivity {

    private final static String TAG = "PhotoCropActivity";
    private final static int ERROR_SDCARD_FULL = 2;
    private final static int ERROR_OUT_OF_MEMORY = 1;
    private final static int ERROR_LOAD_FAILED = 2;

    protected int clipWidth; //编辑区域宽
    protected int clipHeight;//编辑区域高
    protected int targetWidth; //裁剪后输出的图片大小，宽
    protected int targetHeight;
    protected String targetPath;
    /**
     * JPEG quality for the next write; saveBitmapToFile lowers this field in place, so it keeps
     * the reduced value afterwards.
     */
    protected int compressQuality;
    /**
     * Upper bound in bytes for the saved file, compared against File.length(); 0 disables the
     * bound.
     */
    protected int targetMaxSize;
    protected int maskShapeType;
    protected String singlePhotoPath;
    protected String mediaPath;

    /**
     * Set when a save starts, so further right-button taps do not launch another save job.
     */
    protected boolean isCropping = false;
    /**
     * Holds both the decode and the save subscription so onDestroy can dispose whichever is still
     * pending.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected RegionView regionView;
    protected PortraitImageview portraitImageView;
    protected ViewGroup contentContainer;
    protected Intent intent;
    protected boolean targetNeedCover;
    protected ActivityPhotoCropBinding binding;

    /**
     * Runs the save job: checks free storage, takes the cropped bitmap from regionView, writes it
     * via saveBitmapToFile and delivers the path to pathConsumer; failures go to errorConsumer.
     */
    protected void bindTitleBarListeners() {
        if (isCropping) {
            return;
        }
        isCropping = true;

        // Subscribed on the worker scheduler because of disk and bitmap work, and observed on the
        // main thread, where pathConsumer shows toasts and finishes the activity.
        compositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // One or zero available blocks on external storage counts as full and is reported
                // as ERROR_SDCARD_FULL, which errorConsumer turns into closing the screen.
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                long Total = statFs.getAvailableBlocks();
                if (Total <= 1) {
                    LiveLog.debug(TAG, "handleStoreFile sdcard full");
                    e.onError(new WnsErrorException(ERROR_SDCARD_FULL,
                        PhotoCropActivity.this.getResources().getString(R.string.photo_crop_cut_sdcard_full)));
                    return;
                }
                Bitmap bitmap = null;
                try {

                    // The snapshot may allocate a large bitmap, so OutOfMemoryError is caught here
                    // and turned into an error event instead of escaping the worker.
                    bitmap = regionView.getBitmap();
                    LiveLog.debug(TAG, "cropImg handleStoreFile width="+bitmap.getWidth()+",height="+bitmap.getHeight());
                } catch (OutOfMemoryError e1) {
                    LiveLog.debug(TAG, "handleStoreFile OOM");
                    e.onError(new WnsErrorException(ERROR_OUT_OF_MEMORY, getResources().getString(R.string.photo_crop_cut_oom)));
                    return;
                }
                // Only the path string is handed to the main thread, so once the file is written
                // the bitmap can be recycled here on the worker.
                e.onNext(saveBitmapToFile(bitmap));
                if (bitmap != null && !bitmap.isRecycled()) {
                    try {
                        bitmap.recycle();
                    } catch (Exception e2) {
                        LiveLog.debug(TAG, e2, "handleStoreFile recycle error");
                    }
                }
            }
        }).subscribeOn(SchedulerProvider.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(pathConsumer, errorConsumer));
    }

    /**
     * Shows the decoded image. RegionView is created only here, so regionView stays null and the
     * crop button does nothing until a bitmap arrives. The image view is added first so the region
     * overlay is drawn above it.
     */
    Consumer<Bitmap> bitmapConsumer = new Consumer<Bitmap>() {
        @Override
        public void accept(Bitmap bitmap) {
            if (bitmap != null) {
                portraitImageView.setEditSize(clipWidth, clipHeight);
                portraitImageView.setImageBitmap(bitmap);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                regionView = new RegionView(PhotoCropActivity.this, portraitImageView, targetWidth, targetHeight, maskShapeType, targetNeedCover);
                contentContainer.addView(portraitImageView, layoutParams);
                contentContainer.addView(regionView, layoutParams);
            }
        }
    };

    /**
     * Handles every decode and save error the same way: it logs the error and finishes without
     * calling setResult, so the caller receives the default canceled result.
     */
    Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            LiveLog.warn(TAG, "handleBitmapThrowble, throwable=" + throwable.toString());
            boolean isWnsError = throwable instanceof WnsErrorException;
            PhotoCropActivity.this.finish();
        }
    };

    /**
     * An empty or null path means nothing usable was written, and only a toast is shown. Otherwise
     * the launching intent itself is returned with the path added, so the caller also gets back
     * the extras it sent.
     */
    Consumer<String> pathConsumer = new Consumer<String>() {
        @Override
        public void accept(String s) {
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(PhotoCropActivity.this.getApplicationContext(), R.string.photo_crop_cut_oom, Toast.LENGTH_SHORT).show();
            } else {
                Intent i = PhotoCropActivity.this.getIntent();
                i.putExtra("PhotoConst.PHOTO_PATHS", s);
                PhotoCropActivity.this.setResult(RESULT_OK, i);
                PhotoCropActivity.this.finish();
            }
        }
    };

    @Override
    protected void onRightButtonClick(@NonNull View v) {
        // regionView is null until the image has loaded, so taps before that are ignored.
        if (regionView != null) {
            bindTitleBarListeners();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated through data binding so initViews can reach rootLayout from the binding.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_photo_crop, null, false);
        setContentView(binding.getRoot());
        setTitle(getString(R.string.photo_crop_title));

        // Without a target path there is nowhere to save, so the screen closes before any view is
        // built or decoding starts.
        if (!initData()) {
            finish();
            return;
        }
        setTitleBarSubtitle(getString(R.string.photo_mebu_cut));
        setTitleBarVisible(true);

        // Views must exist before the decode job is subscribed, because bitmapConsumer adds
        // portraitImageView to contentContainer.
        initViews();

        compositeDisposable.add(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                //将图片解码为bitmap，可能发生OOM异常
                Bitmap bitmap = null;
                try {
                    // OutOfMemoryError is caught separately from other failures so the two get
                    // different error codes; both end in errorConsumer.
                    bitmap = ImageUtil.decodeBitmap(getApplicationContext(), singlePhotoPath);
                } catch (OutOfMemoryError ex) {
                    e.onError(new WnsErrorException(ERROR_OUT_OF_MEMORY, "内存不足，加载失败"));
                    return;
                } catch (Exception ex) {
                    e.onError(new WnsErrorException(ERROR_LOAD_FAILED, "图片加载失败"));
                    return;
                }
                e.onNext(bitmap);
            }
        }).subscribeOn(SchedulerProvider.workerScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmapConsumer, errorConsumer));
    }

    /**
     * Reads the crop settings from the launch intent. Defaults are 400x400 for both the edit area
     * and the output, a 51200-byte limit, mask shape 1 and quality 100. Returns false, after a
     * toast, only when the target path extra is missing.
     */
    protected boolean initData() {
        intent = getIntent();
        singlePhotoPath = intent.getStringExtra("PhotoConst.SINGLE_PHOTO_PATH");
        clipWidth = intent.getIntExtra("PhotoConst.CLIP_WIDTH", 400);
        clipHeight = intent.getIntExtra("PhotoConst.CLIP_HEIGHT", 400);

        targetWidth = intent.getIntExtra("PhotoConst.TARGET_WIDTH", 400);
        targetHeight = intent.getIntExtra("PhotoConst.TARGET_HEIGHT", 400);
        targetPath = intent.getStringExtra("PhotoConst.TARGET_PATH");


        targetMaxSize = intent.getIntExtra("PhotoConst.TARGET_MAX_SIZE", 51200);
        targetNeedCover = intent.getBooleanExtra("PhotoConst.TARGET_NEED_COVER", false);

        if (targetPath == null) {
            Toast.makeText(getApplicationContext(), R.string.photo_crop_input_targetpath, Toast.LENGTH_SHORT).show();
            return false;
        }
        maskShapeType = intent.getIntExtra("PhotoConst.EDIT_MASK_SHAPE_TYPE", 1);
        compressQuality = intent.getIntExtra("PhotoConst.COMPRESS_QUALITY", 100);

        LiveLog.debug(TAG, "cropImg initData mPath=" + singlePhotoPath);
        LiveLog.debug(TAG, "cropImg initData mEditWidth=" + clipWidth + ",mEditHeight=" + clipHeight);
        LiveLog.debug(TAG, "cropImg initData mTargetWidth=" + targetWidth + ",mTargetHeight=" + targetHeight + "");
        LiveLog.debug(TAG, "cropImg initData mTargetPath=" + targetPath + "");
        LiveLog.debug(TAG, "cropImg initData mCompressQuality=" + compressQuality + ",mMaskShapeType=" + maskShapeType);
        return true;
    }

    protected void initViews() {
        contentContainer = binding.rootLayout;
        portraitImageView = new PortraitImageview(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any pending decode or save work, so its consumers do not run against a
        // destroyed activity.
        if (compositeDisposable != null) compositeDisposable.clear();
    }



    /**
     * 判断文件大小是否是可以接收的
     */
    private boolean isFileSizeAcceptable(long size) {
        // Sizes of 0 or 1 byte count as failed writes, and a limit of 0 lets any larger size pass.
        // With the default limit of 51200, a 40000-byte file passes but a 51200-byte one does not,
        // because the bound is strict.
        return size > 1 && (targetMaxSize == 0 || size < targetMaxSize);
    }

    private static final int MAX_TRY_COUNT = 10;

    /**
     * Writes bitmap as a JPEG to targetPath, retrying at lower quality until the file fits.
     * Returns null for a null bitmap or a file of at most one byte; a file that is too large but
     * not empty still returns targetPath.
     */
    private String saveBitmapToFile(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }


        int tryCount = 0;
        long fileSize = 0;
        File file;
        /**
         * Determination of file size must be less than the actual allowed size, discount compression again, up to 10 times
         */
        while (tryCount < MAX_TRY_COUNT) {
            // Each pass overwrites the same file from scratch and measures its length. Starting at
            // quality 100, passes run at 100, 90, down to 10; if the pass at 10 fails, the next
            // quality would be 0, which is below 1, so the loop stops after at most ten writes.
            file = new File(targetPath);
            BufferedOutputStream out = null;
            try {
                if (!file.exists()) {
                    ImageUtil.createFileWithParents(targetPath);
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                out = new BufferedOutputStream(fileOutputStream);
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
            } catch (IOException e) {
                LiveLog.debug(TAG, "storeImageToFile, ioexception");
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        LiveLog.debug(TAG, "storeImageToFile, ioexception");
                    }
                }
            }
            // File.length() is 0 when nothing was written, so an IOException above leads to an
            // unacceptable size and a retry at lower quality.
            fileSize = file.length();
            if (isFileSizeAcceptable(fileSize)) {
                break;
            }
            int newQuality = compressQuality - 10;
            if (newQuality < 1) {
                //quality very bac
                LiveLog.warn(TAG, "storeImageToFile  quality very bac,tryCount = " + tryCount + ",newQuality=" + newQuality);
                break;
            }
            // The field itself is lowered, so the final quality is reported below and stays as the
            // starting point for any later save.
            compressQuality = newQuality;
            tryCount++;
        }

        // Success is judged on the last measured size, and it decides which report event id is
        // sent.
        boolean isCompressSuccess = isFileSizeAcceptable(fileSize);
        ReportEvent reportEvent;
        if (isCompressSuccess) {
            reportEvent = new ReportEvent("100140128");
        } else {
            reportEvent = new ReportEvent("100140129");
        }
        // Slots 11 to 18 carry the requested output size, the byte limit, the bitmap size, the
        // final file size, the number of quality reductions and the final quality.
        reportEvent.params[11] = "" + targetWidth;
        reportEvent.params[12] = "" + targetHeight;
        reportEvent.params[13] = "" + targetMaxSize;
        reportEvent.params[14] = "" + bitmap.getWidth();
        reportEvent.params[15] = "" + bitmap.getHeight();
        reportEvent.params[16] = "" + fileSize;
        reportEvent.params[17] = "" + tryCount;
        reportEvent.params[18] = "" + compressQuality;
        AssistantReportUtil.reportEvent(reportEvent);

        LiveLog.debug(TAG, "storeImageToFile ,tryCount = " + tryCount + ",mCompressQuality=" + compressQuality + ",mTargetMaxSize=" + targetMaxSize
            + ",myFileSize=" + fileSize + ",isCompressSuccess=" + isCompressSuccess);
        return fileSize <= 1 ? null : targetPath;
    }

}
