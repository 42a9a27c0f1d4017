package com.tencent.liveassistant.util;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import app.media.LiveLog;

/**
 * Camera helpers of the preview widget and the photo menu: the ids of the front and back
 * cameras, setting a preview up, and taking a photo with the system camera app.
 */
public class CameraHelper {
    private static final String TAG = "CameraHelper";

    public static int getFrontCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static int getBackCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /** The first camera facing that way, else camera 0. */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return 0;
    }

    /**
     * Turns the preview upright on a portrait screen and, for a width and height above 0, picks
     * the supported preview size nearest to them.
     */
    public static void setCameraPreview(int cameraId, Camera camera, int width, int height) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int orientation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - info.orientation % 360) % 360 : info.orientation % 360;
        camera.setDisplayOrientation(orientation);
        if (width > 0 && height > 0) {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            Camera.Size best = null;
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    if (best == null || Math.abs(size.width * size.height - width * height)
                            < Math.abs(best.width * best.height - width * height)) {
                        best = size;
                    }
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * Opens the system camera app to take a photo into a new file of the app's pictures folder;
     * returns that file's path (the photo is there once the request code comes back OK), or null.
     */
    public static String takePhoto(Activity activity, int requestCode) {
        try {
            File dir = activity.getExternalFilesDir("pictures");
            if (dir == null) dir = new File(activity.getFilesDir(), "pictures");
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, requestCode);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LiveLog.warn(TAG, "takePhoto failed: " + e.getMessage());
            return null;
        }
    }
}
