/*
 * Shows the back camera's preview under a darkened mask with a centred square, and runs a
 * frame-by-frame decode while a listener is set. The camera opens only once both resume() and
 * surfaceCreated have happened, and closes on pause() or surfaceDestroyed; decodeSingle sets the
 * listener, and each one-shot preview callback decodes the middle of one frame with the shared
 * MultiFormatReader and asks for the next frame on a miss. The first hit clears the listener and
 * posts the result to the main thread; a camera failure clears it and calls onError instead.
 */
package com.tencent.liveassistant.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tencent.liveassistant.scanner.preview.PreviewSizeSelector;
import com.tencent.liveassistant.scanner.preview.ResultListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import app.media.LiveLog;

/**
 * The scanner's view: the back camera's preview with a framing square drawn over it. While
 * resumed and asked to decode, it decodes the preview frames inside the square with ZXing until one
 * holds a code of the scan type (0: QR codes, else QR and the common bar codes) and hands the
 * result to the listener once, on the main thread.
 */
public class DecoratedBarcodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "DecoratedBarcodeView";

    private final SurfaceView surfaceView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every frame; setScanType replaces its hints and onPreviewFrame resets it after
     * each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final PreviewSizeSelector sizeSelector = new PreviewSizeSelector() {
        @Override
        protected float computeScore(PreviewSize previewSize, PreviewSize viewfinderSize) {
            // Larger sizes closer to the viewfinder's aspect score higher.
            float aspect = (float) Math.max(previewSize.width, previewSize.height) / Math.min(previewSize.width, previewSize.height);
            // Math.max(1, ...) keeps the ratio finite while the view is still 0 by 0 before
            // layout.
            float target = (float) Math.max(viewfinderSize.width, viewfinderSize.height)
                    / Math.max(1, Math.min(viewfinderSize.width, viewfinderSize.height));
            // Example: a 1920x1080 preview in a 1080x1920 view has equal ratios, so the first
            // factor is 1, and its 2073600 pixels reach the size cap, giving 1; 1280x720 keeps the
            // ratio but scores 921600/2073600, about 0.44.
            return 1f / (1f + Math.abs(aspect - target)) * Math.min(1f, previewSize.width * previewSize.height / 2073600f);
        }

        @Override
        public Rect getFramingRect(PreviewSize previewSize, PreviewSize viewfinderSize) {
            // A centred square of two thirds of the shorter side; previewSize is not used.
            // Example: a 1080x1920 view gives side 720 and Rect(180, 600, 900, 1320).
            int side = Math.min(viewfinderSize.width, viewfinderSize.height) * 2 / 3;
            int left = (viewfinderSize.width - side) / 2;
            int top = (viewfinderSize.height - side) / 2;
            return new Rect(left, top, left + side, top + side);
        }
    };

    private Camera camera;
    /**
     * Size the preview runs at; null when the camera reports none, in which case frames are
     * ignored.
     */
    private PreviewSize previewSize;
    /**
     * openCamera needs both flags, so whichever of resume() and surfaceCreated comes last opens
     * the camera.
     */
    private boolean surfaceReady;
    private boolean resumed;
    /**
     * Non-null while a decode is wanted; cleared on the first result or error, so each
     * decodeSingle gets one callback.
     */
    private volatile ResultListener listener;
    private int scanType;

    public DecoratedBarcodeView(Context context) {
        this(context, null);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setScanType(0);
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
        Collection<BarcodeFormat> formats = scanType == 0 ? EnumSet.of(BarcodeFormat.QR_CODE)
                : EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.DATA_MATRIX);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    public int getScanType() {
        return scanType;
    }

    /** Decodes frames until one code is found; the listener hears of that one only. */
    public void decodeSingle(ResultListener listener) {
        // If the camera is not open yet, requestFrame does nothing and openCamera asks for the
        // first frame itself, so this may come before or after resume().
        this.listener = listener;
        requestFrame();
    }

    public void resume() {
        resumed = true;
        openCamera();
    }

    public void pause() {
        resumed = false;
        closeCamera();
    }

    private void openCamera() {
        if (camera != null || !resumed || !surfaceReady) {
            return;
        }
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when there is none.
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            List<PreviewSize> sizes = new ArrayList<>();
            List<Camera.Size> supported = parameters.getSupportedPreviewSizes();
            if (supported != null) {
                for (Camera.Size size : supported) {
                    sizes.add(new PreviewSize(size.width, size.height));
                }
            }
            if (!sizes.isEmpty()) {
                // The view size is 0 by 0 before layout, which the score guards against.
                previewSize = sizeSelector.getBestPreview(sizes, new PreviewSize(getWidth(), getHeight()));
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                camera.setParameters(parameters);
            } else {
                Camera.Size size = parameters.getPreviewSize();
                previewSize = size == null ? null : new PreviewSize(size.width, size.height);
            }
            // Rotates only the on-screen preview; frame bytes stay in the sensor's landscape
            // order, which onPreviewFrame relies on.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            // The first frame is requested only once the preview runs.
            requestFrame();
        } catch (Exception e) {
            LiveLog.warn(TAG, "open camera failed: " + e.getMessage());
            // A half-opened camera is released, and the listener is cleared before onError so no
            // decode follows the failure.
            closeCamera();
            ResultListener l = listener;
            if (l != null) {
                listener = null;
                l.onError(e);
            }
        }
    }

    private void closeCamera() {
        if (camera != null) {
            try {
                // The callback is cleared before stopping so no frame arrives for a released
                // camera; camera becomes null even if a call throws, so a later openCamera can try
                // again.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
            } catch (Exception ignore) {
            }
            camera = null;
        }
    }

    private void requestFrame() {
        if (camera != null && listener != null) {
            // One-shot callbacks give one frame per request, so frames never queue up and decoding
            // stops as soon as no frame is requested.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        final ResultListener l = listener;
        if (l == null || data == null || previewSize == null) {
            return;
        }
        // The preview is landscape; the framing square is cut from its middle.
        int side = Math.min(previewSize.width, previewSize.height) * 2 / 3;
        Result result = null;
        try {
            // Example: a 1920x1080 preview gives side 720 and a 720x720 crop at x 600, y 180; the
            // luminance source takes it from the first width*height bytes, the brightness plane.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                    (previewSize.width - side) / 2, (previewSize.height - side) / 2, side, side, false);
            // decodeWithState keeps the formats set by setHints; a frame without a code throws and
            // is caught below.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception notFound) {
            // no code in this frame
        } finally {
            // reset() clears the reader's state before the next frame, whether or not this one
            // decoded.
            reader.reset();
        }
        if (result == null) {
            requestFrame();
            return;
        }
        // Cleared before posting, so requestFrame no longer asks for frames and no second result
        // is delivered.
        listener = null;
        final ScanResult scanResult = new ScanResult(result.getText(), result.getBarcodeFormat());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onResult(scanResult);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    /** Darkens the preview outside the framing square and outlines the square. */
    private class FrameView extends View {
        private final Paint maskPaint = new Paint();
        private final Paint borderPaint = new Paint();

        FrameView(Context context) {
            super(context);
            maskPaint.setColor(0x60000000);
            borderPaint.setColor(Color.GREEN);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            PreviewSize view = new PreviewSize(getWidth(), getHeight());
            // previewSize may still be null here; the frame rect is worked out from the view size
            // alone.
            Rect frame = sizeSelector.getFramingRect(previewSize, view);
            // Four bands around the square: above, below, then left and right of it. Example: in a
            // 1080x1920 view the top band covers rows 0 to 600 and the left band columns 0 to 180
            // between rows 600 and 1320.
            canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
            canvas.drawRect(frame, borderPaint);
        }
    }
}
