/*
 * Shows a full-size camera preview by owning one SurfaceView and reacting to its holder callbacks.
 * A surface change opens the camera chosen by camId, configures it and starts the preview, and
 * destroying the surface stops and releases it. Every open releases the current camera first, so
 * repeated surface changes reopen the camera rather than holding two at once.
 */
package com.tencent.qqlive.tvlive.sdk.encoder.views;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.log.Logger;

import java.io.IOException;

public class CamBackView extends LinearLayout implements SurfaceHolder.Callback{

    private SurfaceView previewView;
    private SurfaceHolder previewHolder;
    private Camera camera;

    /**
     * Camera selector read on each surface change: 1 opens the front camera and any other value
     * opens the back one.
     */
    private int camId = 0;

    public CamBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CamBackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        previewView = new SurfaceView(context);
        previewView.setLayoutParams(
                new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(previewView);

        previewHolder = previewView.getHolder();
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        previewHolder.addCallback(this);
    }


    /**
     * Takes effect only on the next surfaceChanged or explicit startPreview call; a running
     * preview keeps its current camera.
     */
    public void setCamId(int id) {
        camId = id;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.verbose("CamBackView", "surfaceChanged");
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.verbose("CamBackView", "surfaceChanged, " + width + "x" + height);
        // Each size change reopens the camera, because openCamera releases any current one before
        // opening.
        startPreview(camId);
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.verbose("CamBackView", "surfaceDestroyed");
        releaseCamera();
    }


    /**
     * Does nothing if the camera cannot be opened; an IOException from attaching the holder skips
     * the remaining steps, leaving the opened camera without a running preview.
     */
    public void startPreview(int type) {
        try {
            if (openCamera(type)) {
                camera.setPreviewDisplay(previewHolder);
                Camera.Parameters parameters = camera.getParameters();
                if (parameters != null) {
                    try {
                        // A device that rejects 1280x720 throws here, and the catch lets the
                        // preview start with the camera's current size.
                        parameters.setPreviewSize(1280, 720);
                        camera.setParameters(parameters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                camera.setDisplayOrientation(90);
                try {
                    // The focus result is ignored, and a failure to start autofocus does not stop
                    // the preview from starting.
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean b, Camera c) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                camera.startPreview();

            }
        } catch(IOException e) {
            e.printStackTrace();
        }
    }


    private boolean openCamera(int type) {

        boolean success = true;

        try {
            // Releasing first means a second call never holds two camera handles at once.
            releaseCamera();

            if (type == 1) {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                if(camera == null) {
                    success = false;
                }
            } else {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                if (camera == null) {
                    success = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }


    /**
     * Does nothing when no camera is held; clearing the field lets later calls and
     * surfaceDestroyed see that the camera is gone.
     */
    private void releaseCamera() {
        if(camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
