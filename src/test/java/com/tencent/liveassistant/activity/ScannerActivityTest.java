/*
 * Opens the scanner from the signed-in home screen and hands its camera one NV21 preview frame
 * with a QR code drawn into it. The surface callbacks are fired by hand so the scanner view opens
 * its camera, which is then read from the view's private field. The code is drawn only into the
 * luminance plane: dark modules are set to 0 on a background of 0xFF. Decoding must start
 * BrowserActivity with the encoded address in its extras and finish the scanner.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.scanner.DecoratedBarcodeView;
import com.tencent.liveassistant.webview.BrowserActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The home screen's scanner: the camera's preview frame holding a QR code of a web address is
 * decoded with ZXing, and the address opens in the browser screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    @Test
    public void aScannedWebAddressOpensInTheBrowser() throws Exception {
        ScannerActivity scanner = ScreenRig.open(ScreenRig.signedInHome(), R.id.btn_scan, ScannerActivity.class);
        DecoratedBarcodeView view = scanner.findViewById(R.id.zxing_barcode_scanner);
        SurfaceView surface = ScreenRig.find(view, SurfaceView.class);
        SurfaceHolder holder = surface.getHolder();
        // The fake holder does not call its callbacks itself, so surfaceCreated is fired here to
        // make the view open the camera.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is kept in a private field, and reflection reaches it to drive its preview
        // callback.
        Field field = DecoratedBarcodeView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(view);
        assertNotNull("the camera was not opened", camera);
        Camera.Size size = camera.getParameters().getPreviewSize();

        // One preview frame (NV21: the luminance plane, then the chroma) with the code in its middle.
        int side = Math.min(size.width, size.height) * 2 / 3;
        BitMatrix code = new QRCodeWriter().encode("https://page.example/scanned", BarcodeFormat.QR_CODE, side, side);
        // NV21 holds width × height luminance bytes followed by half that many chroma bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Row-major offset into the luminance plane; the chroma part is left at 0xFF.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        // Delivers the frame as if the camera had produced it, which starts decoding.
        shadowOf(camera).invokePreviewCallback(frame);
        Intent page = AppRig.awaitStarted(BrowserActivity.class);

        assertNotNull("the scanned address was not opened", page);
        // The address may sit under any extra key, so the check searches the extras' string form.
        assertTrue(page.getDataString() + " " + page.getExtras(),
                String.valueOf(page.getExtras()).contains("https://page.example/scanned"));
        assertTrue(scanner.isFinishing());
    }
}
