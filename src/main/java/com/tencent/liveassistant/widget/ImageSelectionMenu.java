/*
 * Shows a two-item action sheet that launches either the camera or the system image picker, passes
 * the result into PhotoCropActivity, and then hands the cropped file path to an
 * ImageSelectionCallback. The host Activity must forward its onActivityResult calls to this
 * object, which routes them by the request codes defined here. A capture or pick result starts the
 * crop, and a crop result notifies the callback. setCropOptions has to run before the crop starts,
 * because cropPhoto reads the target size, size limit and cover flag when it builds the crop
 * intent.
 */
package com.tencent.liveassistant.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.PhotoCropActivity;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.CameraHelper;

import app.media.LiveLog;

public class ImageSelectionMenu {
    private static final String TAG = "ImageSelectionMenu";

    /**
     * These request codes share the host Activity's result space, so they must not clash with
     * codes the Activity uses for its own requests.
     */
    public static final int REQUEST_TAKE_PHOTO = 2;
    public static final int REQUEST_PICK_PHOTO = 3;
    public static final int REQUEST_CROP_PHOTO = 4;
    public static final int DEFAULT_PREVIEW_SIZE = 482;
    /**
     * 默认裁图的目标尺寸
     */
    public static final int DEFAULT_TARGET_SIZE = 640;

    /**
     * These positions must match the order of the addItem calls in initActionSheet: the first item
     * is the camera and the second is the picker.
     */
    private static final int ITEM_TAKE_PHOTO = 0;
    private static final int ITEM_SELECT_PHOTO = 1;
    /**
     * 最终选中的图片
     */
    private ImageSelectionCallback callback;

    private ActionSheet actionSheet;

    private Activity activity;
    /**
     * Set when the camera item is chosen and read back on REQUEST_TAKE_PHOTO, so the capture
     * result must reach the same instance that launched the camera.
     */
    private String capturePath;

    /**
     * 目标尺寸
     */
    private int targetWidth = DEFAULT_TARGET_SIZE;
    private int targetHeight = DEFAULT_TARGET_SIZE;

    /**
     * 图片限制大小（默认50）
     */
    private int maxSizeKb = 50;

    private boolean needCover = false;

    ImageSelectionMenu(@NonNull Activity activity) {
        this.activity = activity;
        initActionSheet();
    }

    private void initActionSheet() {
        actionSheet = ActionSheet.create(activity);
        actionSheet.addItem(R.string.take_photo);
        actionSheet.addItem(R.string.select_photo);
        actionSheet.setCancelItem(R.string.cancel);
        actionSheet.setCanceledOnTouchOutside(true);
        actionSheet.setItemListener(new ActionSheet.ActionSheetItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == ITEM_TAKE_PHOTO) {
                    capturePath = CameraHelper.takePhoto(activity, REQUEST_TAKE_PHOTO);
                } else if (position == ITEM_SELECT_PHOTO) {
                    // If the picker fails to start, the exception is only printed, and the sheet
                    // is still dismissed below.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (actionSheet != null && actionSheet.isShowing()) {
                    actionSheet.dismiss();
                }
            }
        });
    }

    public static ImageSelectionMenu create(@NonNull Activity activity) {
        return new ImageSelectionMenu(activity);
    }

    public void show() {
        actionSheet.show();
    }

    /**
     * 处理拍照、选图和裁剪的返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the callback fires only after a crop
        // finishes with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                cropPhoto(capturePath);
            } else if (requestCode == REQUEST_PICK_PHOTO) {
                // The picked content URI is passed on as a string in place of a file path.
                cropPhoto(data.getData().toString());
            } else if (requestCode == REQUEST_CROP_PHOTO) {
                notifySelected(data.getStringExtra("PhotoConst.PHOTO_PATHS"));
            }
        }
    }

    private void notifySelected(String path) {
        LiveLog.info(TAG, "select image:" + path);
        if (callback != null) {
            callback.onPhotoSelected(path);
        }
    }

    public void cropPhoto(String path) {
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.crop_pic_pading);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // maxWidth is the short screen side and minHeight the long side, each less the padding, so
        // the box fits either orientation.
        int maxWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - padding;
        int minHeight = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) - padding;
        int cropWidth;
        int cropHeight;
        // Cross-multiplied aspect test, true when the target is taller than the box. Example with
        // a 1080x1920 screen and 40 px padding, giving a 1040x1880 box: a 640x640 target gives
        // 665600 > 1203200, which is false, so the crop is 1040x1040. A 640x1280 target gives
        // 1331200 > 1203200, which is true, so the crop is 640*1880/1280 = 940 wide and 1880 high.
        if (targetHeight * maxWidth > targetWidth * minHeight) {
            cropWidth = targetWidth * minHeight / targetHeight;
            cropHeight = minHeight;
        } else {
            cropWidth = maxWidth;
            cropHeight = maxWidth * targetHeight / targetWidth;
        }
        LiveLog.debug(TAG, String.format("cropPhoto maxWH[%d,%d],gameWH[%d,%d],result[%d,%d]", maxWidth, minHeight, targetWidth, targetHeight, cropWidth, cropHeight));
        Intent intent = new Intent(activity, PhotoCropActivity.class);
        intent.putExtra("PhotoConst.EDIT_MASK_SHAPE_TYPE", 1);
        intent.putExtra("PhotoConst.SINGLE_PHOTO_PATH", path);
        intent.putExtra("PhotoConst.TARGET_PATH", ActivityUtils.getCoverTempPath());
        // 编辑区域大小
        intent.putExtra("PhotoConst.CLIP_WIDTH", cropWidth);
        intent.putExtra("PhotoConst.CLIP_HEIGHT", cropHeight);
        // 目标图片的大小
        intent.putExtra("PhotoConst.TARGET_WIDTH", targetWidth);
        intent.putExtra("PhotoConst.TARGET_HEIGHT", targetHeight);
        // 目标图片的最大限制
        intent.putExtra("PhotoConst.TARGET_MAX_SIZE", maxSizeKb);
        intent.putExtra("PhotoConst.TARGET_NEED_COVER", needCover);
        activity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
        ActivityUtils.applyTransition(activity, false, true);
    }

    public void setCallback(ImageSelectionCallback callback) {
        this.callback = callback;
    }

    /**
     * 非正的宽高保留原值
     */
    public void setCropOptions(int width, int height, int maxSizeKb, boolean needCover) {
        if (width > 0) {
            this.targetWidth = width;
        }
        if (height > 0) {
            this.targetHeight = height;
        }
        // Unlike width and height, the size limit and cover flag are stored as given, with no
        // range check.
        this.maxSizeKb = maxSizeKb;
        this.needCover = needCover;
    }

    public interface ImageSelectionCallback {
        void onPhotoSelected(String path);
    }
}
