/*
 * Hosts live-broadcast capture: it places a camera sink view, passes preview frames and PCM audio
 * to the encoder, and tracks when the camera and microphone are ready. A CameraController and an
 * OrientationController drive the devices and call back into this view through PreviewListener and
 * OpenListener. In the texture path, NativeEncoder splits each video frame into Y, U and V planes
 * for the GL view; video and audio then go to the encoder only while it runs. Open results set
 * readiness flags in the shared VideoConfig, report event codes to the listener and schedule
 * retries on failure. Pinch gestures reach the zoom through ScaleListener.
 */
package com.tencent.qqlive.tvlive.sdk.encoder.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.log.Logger;
import com.tencent.qqlive.tvlive.sdk.encoder.capture.CameraController;
import com.tencent.qqlive.tvlive.sdk.encoder.capture.OpenListener;
import com.tencent.qqlive.tvlive.sdk.encoder.capture.OrientationController;
import com.tencent.qqlive.tvlive.sdk.encoder.capture.PreviewListener;
import com.tencent.qqlive.tvlive.sdk.encoder.config.AudioConfig;
import com.tencent.qqlive.tvlive.sdk.encoder.config.ConfigFactory;
import com.tencent.qqlive.tvlive.sdk.encoder.config.VideoConfig;
import com.tencent.qqlive.tvlive.sdk.encoder.base.AVEncoder.EncoderEventListener;
import com.tencent.qqlive.tvlive.sdk.encoder.base.AVEncoder.QueueStatusException;
import com.tencent.qqlive.tvlive.sdk.encoder.base.NativeEncoder;
import com.tencent.qqlive.tvlive.sdk.encoder.session.SessionManager;
import com.tencent.qqlive.tvlive.sdk.encoder.encoders.MediaEncoder;
import com.tencent.qqlive.tvlive.sdk.encoder.encoders.SnapshotSource;
import com.tencent.qqlive.tvlive.sdk.encoder.objects.PcmFrame;
import com.tencent.qqlive.tvlive.sdk.encoder.objects.VideoFrame;
import com.tencent.qqlive.tvlive.sdk.encoder.opengl.LiveGLSurfaceView;
import com.tencent.qqlivebroadcast.component.model.LiveInfo;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CamRecordView extends RelativeLayout
        implements PreviewListener, OpenListener{

    /**
     * Selects which view initView builds; nothing in this class assigns it, so the TextureView
     * plus LiveGLSurfaceView branch is the one taken.
     */
    private static boolean useSurfaceView = false;
    private VideoConfig videoConfig;
    private AudioConfig audioConfig;

    // surface view
    private SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;

    // texture view and gl surface view
    private TextureView textureView;
    private LiveGLSurfaceView glSurfaceView;
    private boolean initialized = false;
    /**
     * Plane buffers filled by NativeEncoder.handlePreviewFrame and drawn by glSurfaceView; they
     * are allocated from the first frame's size and reused for every later frame.
     */
    private byte[] yBuffer = null;
    private byte[] uBuffer = null;
    private byte[] vBuffer = null;
    private int previewWidth = 0;
    private int previewHeight = 0;

    CameraController cameraController;
    OrientationController orientationController;

    private EncoderEventListener eventListener;

    private MediaEncoder encoder;
    SnapshotSource nativeEncoder;
    private int encoderId = -1;
    private boolean micReady = false;
    private boolean cameraReady = false;

    private boolean hasBackup = false;

    /**
     * Counts of items pushed while the encoder runs; frameCount drives the one-time snapshot in
     * onPreviewFrame.
     */
    private int pcmCount = 0;
    private int frameCount = 0;

    private ScaleGestureDetector scaleDetector;

    /**
     * Passed unchanged to NativeEncoder.handlePreviewFrame; nothing in this class sets it to true.
     */
    private boolean flagW = false;
    private boolean muted = false;

    private long skinSmoothLevel = 0;
    /**
     * Angle used for GL drawing and for the encoder flip flags; 90 is the only value that turns
     * flipping on.
     */
    private int currentAngle = 90;

    /**
     * Set and cleared by ScaleListener around a pinch gesture.
     */
    boolean scaling = false;

    public CamRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public CamRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        if (useSurfaceView) {
            surfaceView = new SurfaceView(context);
            surfaceView.setLayoutParams(
                    new LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            this.addView(surfaceView);

            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    Logger.debug("CamRecordView", "surfaceCreated");
                    orientationController.startPreview(holder);
                }


                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    Logger.debug("CamRecordView", "surfaceChanged");
                    surfaceHolder = holder;
                }


                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                    Logger.debug("CamRecordView", "surfaceDestroyed");
                }
            });
        } else {
            textureView = new TextureView(context);
            // Kept at 1x1 pixel because it only receives camera output; the visible picture is
            // drawn by glSurfaceView from frames pushed in onPreviewFrame.
            textureView.setLayoutParams(new LayoutParams(1, 1));
            this.addView(textureView);

            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    Logger.debug("CamRecordView", "onSurfaceTextureAvailable, size " + width + "x" + height);
                    // Starts the camera preview on this texture through orientationController, so
                    // the preview begins only after the texture exists.
                    orientationController.startPreview(surface);
                }


                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    Logger.debug("CamRecordView", "onSurfaceTextureSizeChanged, size " + width + "x" + height);
                }


                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    Logger.debug("CamRecordView", "onSurfaceTextureDestroyed");
                    // Returning false leaves releasing the SurfaceTexture to whoever holds it,
                    // rather than to TextureView.
                    return false;
                }


                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });

            glSurfaceView = new LiveGLSurfaceView(context);
            glSurfaceView.setLayoutParams(new LayoutParams(-1, -1));
            this.addView(glSurfaceView);
        }

        // pinch zoom
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));

        videoConfig = ConfigFactory.getVideoConfig();
        audioConfig = ConfigFactory.getAudioConfig();

        micReady = false;
        cameraReady = false;
        // Both controllers get this view as their open and preview listener, so their callbacks
        // land in onOpenSuccess, onOpenFailed, onPreviewFrame and onPreviewPcm. They are built
        // after the configs because they take audioConfig.
        cameraController = new CameraController(this, this, audioConfig);
        orientationController = new OrientationController(this, this, audioConfig);
    }


    public void setEventListener(EncoderEventListener listener) {
        eventListener = listener;
    }


    public void setLiveInfo(LiveInfo liveInfo) {
        if (encoder != null) {
            encoder.setLiveInfo(liveInfo);
        }
    }

    /**
     * Changes only the controller's angle; unlike setCamAngle, it leaves currentAngle and both
     * configs untouched.
     */
    public void setOrientationDegree(int degree) {
        if (orientationController != null) {
            orientationController.setAngle(degree);
        }
    }


    public void setCamAngle(int angle) {

        Logger.info("CamRecordView", "setCamAngle, angle " + angle);

        this.currentAngle = angle;

        // update video config and audio config first
        videoConfig.setAngle(angle);
        audioConfig.setAngle(angle);

        // set angle of view
        if (orientationController != null) {
            orientationController.setAngle(angle);
        }
    }


    public int getCurrentAngle() {
        return currentAngle;
    }


    public boolean isPreviewing() {
        return orientationController.isPreviewing();
    }


    /**
     * The flag is stored even without an encoder, but only an encoder already present receives it
     * here.
     */
    public void setMute(boolean mute) {
        this.muted = mute;
        if (encoder != null) {
            encoder.setMute(mute);
        }
    }


    public void setSkinSmoothLevel(int level) {
        skinSmoothLevel = level;
        if (encoder != null) {
            encoder.setSkinSmoothLevel(level);
        }
    }


    public long getSkinSmoothLevel() {
        return skinSmoothLevel;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Logger.debug("CamRecordView", "event.getPointerCount()" + ev.getPointerCount());
        // All touch input goes to the pinch detector, and its result decides whether the view
        // consumes the event.
        return scaleDetector.onTouchEvent(ev);
    }


    public void setOnlyAudioMode(boolean enable) {
        Logger.debug("CamRecordView", "setOnlyAudioMode, switch to only audio mode? " + enable);
        orientationController.setOnlyAudioMode(enable);
    }


    public int getEncoderId() {
        return encoderId;
    }


    public int getVideoWidth() {
        return videoConfig.getWidth();
    }


    public int getVideoHeight() {
        return videoConfig.getHeight();
    }


    public boolean getHasBackup() {
        return hasBackup;
    }


    @Override
    public void onPreviewPcm(byte[] data, int dataLength, long timestamp) {
        // Audio is dropped until an encoder exists and is running. A QueueStatusException from the
        // push is only printed, and the frame is still counted.
        if (encoder != null && encoder.isRunning()) {
            PcmFrame frame = new PcmFrame();
            frame.data = data;
            frame.length = dataLength;
            frame.timestamp = timestamp;
            try {
                encoder.pushPcm(frame);
            } catch (QueueStatusException e) {
                e.printStackTrace();
            }
            pcmCount += 1;
        }
    }


    @Override
    public void onPreviewFrame(final byte[] data, int cameraId,
                               final int width, final int height,
                               int format, long timestamp, boolean keyFrame) {

        // Local display work runs only in the texture path and happens for every frame, whether or
        // not the encoder is running.
        if (!useSurfaceView) {

            // For a 1280x720 frame, Y gets 921600 bytes and U and V get 230400 bytes each, a
            // quarter of the pixel count as the shift by 2 gives.
            if (yBuffer == null) {
                yBuffer = new byte[width * height];
            }
            if (uBuffer == null) {
                uBuffer = new byte[(width * height) >> 2];
            }
            if (vBuffer == null) {
                vBuffer = new byte[(width * height) >> 2];
            }

            // On the first frame the skin-smoothing level is forced to 5 and passed to native code
            // with the frame size, overwriting any earlier setSkinSmoothLevel value.
            if (!initialized) {
                skinSmoothLevel = 5;
                NativeEncoder.setPreviewSkinSmooth(width, height, (int)skinSmoothLevel);
                initialized = true;
            }

            NativeEncoder.handlePreviewFrame(data, width, height, format, yBuffer, uBuffer, vBuffer, flagW);

            glSurfaceView.pushFrame(yBuffer, uBuffer, vBuffer, width, height, isPreviewing(),
                    currentAngle);
        }

        if (encoder != null && encoder.isRunning()) {
            final VideoFrame frame = new VideoFrame();
            frame.data = data;
            frame.cameraId = cameraId;
            frame.width = width;
            frame.height = height;
            frame.format = format;
            frame.timestamp = timestamp;
            frame.keyFrame = keyFrame;
            // Both flips are on only while isPreviewing reports true and the angle is 90; any
            // other angle sends the frame unflipped.
            frame.flipHorizontal = isPreviewing() && (currentAngle == 90);
            frame.flipVertical = isPreviewing() && (currentAngle == 90);

            try {
                encoder.pushVideo(frame);
            } catch (QueueStatusException e) {
                e.printStackTrace();
            }

            // Counted even when the push threw, so the snapshot trigger does not depend on queue
            // success.
            frameCount += 1;

            // save a snapshot of the fifth frame
            if (frameCount == 5 && nativeEncoder != null) {

                // Compression runs on its own thread so the preview callback returns at once.
                // frameCount only grows in this class, so this branch runs at most once per view.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Encodes the raw frame as NV21 to JPEG at quality 100, decodes that to a
                        // Bitmap, then writes it again as JPEG at quality 80 to the path supplied
                        // by nativeEncoder.
                        YuvImage image = new YuvImage(frame.data
                                , ImageFormat.NV21, width, height, null);
                        ByteArrayOutputStream os = new ByteArrayOutputStream(frame.data.length);
                        if (!image.compressToJpeg(new Rect(0, 0, width, height), 100, os)) {
                            Logger.error("CamRecordView", "Cannot compress to jpeg");
                        }
                        byte[] tmp = os.toByteArray();
                        Bitmap bmp = BitmapFactory.decodeByteArray(tmp, 0, tmp.length);
                        try {
                            File file = new File(nativeEncoder.getSnapshotPath());
                            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
                            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            out.flush();
                            out.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        }
    }


    @Override
    public void onOpenSuccess(int type) {
        // Type codes: 10 is the microphone and 0, 1 and 2 are the front, back and both cameras;
        // any other value changes no flag.
        if (type == 10) {
            Logger.debug("CamRecordView", "micro phone is ok");
            micReady = true;
            videoConfig.setMicReady(true);
        } else if (type == 0) {
            Logger.debug("CamRecordView", "front camera is ok");
            cameraReady = true;
            videoConfig.setCameraReady(true);
        } else if (type == 1) {
            Logger.debug("CamRecordView", "back camera is ok");
            cameraReady = true;
            videoConfig.setCameraReady(true);
        } else if (type == 2) {
            Logger.debug("CamRecordView", "cameras are ok");
            cameraReady = true;
            videoConfig.setCameraReady(true);
        }

        // Neither flag is cleared in this class, so once both are true, every later success
        // callback sends event 1000 again.
        if (micReady && cameraReady && eventListener != null) {
            Logger.debug("CamRecordView", "cameras and microphone are ok, notify it");
            eventListener.onEvent(0, 1000, null, null, null);
        }
    }


    @Override
    public void onOpenFailed(int type, String reason) {
        // On a microphone failure, the mic is marked not ready in the config, cameraController
        // reconnects after 2 s and -1002 is reported; the local micReady flag is left as it was.
        if (type == 10) {
            Logger.debug("CamRecordView", "micro phone open failed");
            videoConfig.setMicReady(false);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraController.reconnect();
                }
            }, 2000);
            if (eventListener != null) {
                eventListener.onEvent(0, -1002, null, null, null);
            }
        } else if (type == 0) {
            Logger.debug("CamRecordView", "front camera open failed");
            // A single-camera failure is retried by restarting the preview after 500 ms, and no
            // event is sent.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    orientationController.restartPreview();
                }
            }, 500);
        } else if (type == 1) {
            Logger.debug("CamRecordView", "back camera open failed");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    orientationController.restartPreview();
                }
            }, 500);
        } else if (type == 2) {
            Logger.debug("CamRecordView", "cameras open failed");
            videoConfig.setCameraReady(false);
            // When both cameras fail, camera readiness is cleared, the whole session stops after 2
            // s and -1001 is reported.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    SessionManager.getInstance().stop();
                }
            }, 2000);
            if (eventListener != null) {
                eventListener.onEvent(0, -1001, null, null, null);
            }
        }
    }

}
