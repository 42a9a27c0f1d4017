/*
 * Wraps one native AEKit object, held as an opaque long handle, behind instance methods that each
 * forward to a static native call along with that handle. Static helpers prepare resources
 * beforehand. copyAssets copies the xnn asset subtree into internal storage, initAssets passes the
 * asset manager and the matching asset and output paths to native code, and setYTLicense forwards
 * a key and url. Instances come only from create, which rejects a zero handle. destroy passes the
 * handle to nDestroy and leaves the field as it was.
 */
package com.tencent.aekit;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.Surface;

import java.io.File;

public class AEKitManager {

    static {
        System.loadLibrary("aekitandroid");
    }

    // Copy assets to internal directory
    public static String DEFAULT_ASSETS_DIR = "aekit_resources";
    public static boolean copyAssets(Context context) {
        return copyAssets(context, DEFAULT_ASSETS_DIR);
    }
    public static boolean copyAssets(Context context, String assetDir) {
        String outputDir = context.getFilesDir().getAbsolutePath();
        // AssetCopier keeps the full asset path below outputDir, so with the default directory the
        // asset aekit_resources/xnn/m.bin lands at filesDir/aekit_resources/xnn/m.bin, inside the
        // outputDir that initAssets computes.
        return AssetCopier.copyAssets(context, assetDir + File.separator + "xnn", outputDir);
    }

    public static void initAssets(Context context) {
        initAssets(context, DEFAULT_ASSETS_DIR);
    }
    public static void initAssets(Context context, String assetDir) {
        String outputDir = context.getFilesDir() + File.separator + assetDir;
        // Both paths get a trailing separator, so native code receives directory prefixes such as
        // aekit_resources/ and filesDir/aekit_resources/. The asset manager comes from the
        // application context.
        nInitAssets(context.getApplicationContext().getAssets(), assetDir + File.separator, outputDir + File.separator);
    }

    public static void setYTLicense(String key, String url) {
        nSetYTLicense(key, url);
    }

    /**
     * Zero means no native object; create never returns an instance holding zero.
     */
    private long nativeObject = 0;
    private AEKitManager(long nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static AEKitManager create() {
        long nativeObject = nCreate();
        // nCreate returns 0 to signal that the native object could not be made.
        if (nativeObject == 0) {
            throw new IllegalStateException("Couldn't create AEKitManager");
        }
        return new AEKitManager(nativeObject);
    }

    public static void destroy(AEKitManager mgr) {
        // Only a zero handle is rejected here, and the long returned by nDestroy is ignored.
        if (mgr.nativeObject == 0) {
            throw new IllegalStateException("Couldn't destroy AEKitManager");
        }
        nDestroy(mgr.nativeObject);
    }

    public void setInput(byte[] inData, int width, int height, PixelFormat pf, int swapRB, boolean needFlip) {
        nSetInput(nativeObject, inData, width, height, pf, swapRB, needFlip);
    }

    public void setInputTexture(long texIn, int texWidth, int texHeight) {
        // Uses the defaults swapRB 0 and no vertical flip.
        setInputTexture(texIn, texWidth, texHeight, 0, false);
    }

    public void setInputTexture(long texIn, int texWidth, int texHeight, int swapRB, boolean flipY) {
        nSetInputTexture(nativeObject, texIn, texWidth, texHeight, swapRB, flipY);
    }

    public int getOutputTexture() {
        return nGetOutputTexture(nativeObject);
    }

    public void setSurface(Surface surf) {
        nSetSurface(nativeObject, surf);
    }

    public void init(int width, int height) {
        nInit(nativeObject, width, height);
    }

    public void initInContext(int width, int height) {
        nInitInContext(nativeObject, width, height);
    }

    public void render() {
        nRender(nativeObject);
    }

    public void setHandDebugOn(boolean on) {
        nSetHandDebugOn(nativeObject, on);
    }

    public void setFaceDebugOn(boolean on) {
        nSetFaceDebugOn(nativeObject, on);
    }

    public void initSegment(int width, int height, int numOfFrame) {
        nInitSegment(nativeObject, width, height, numOfFrame);
    }

    /**
     * numOfFrame reaches the native parameter named channel, while in initSegment the same-named
     * argument fills numOfVec4PerPixel.
     */
    public SegmentData segmentData(byte[] frame, int widht, int height, int numOfFrame) {
        return nSegmentData(nativeObject, frame, widht, height, numOfFrame);
    }

    public void setHandTemplate(String res, String name) {
        nSetHandTemplate(nativeObject, res, name);
    }

    public void setMotionTemplate(String res, String name) {
        nSetMotionTemplate(nativeObject, res, name);
    }

    public void setBeautyStrength(BeautyType type, float strength) {
        nSetBeautyStrength(nativeObject, type, strength);
    }

    public void setMotionTemplateAlpha(float alpha) {
        nSetMotionTemplateAlpha(nativeObject, alpha);
    }

    /**
     * The native bindings are static and take the handle explicitly as their first argument.
     */
    private static native long nCreate();
    private static native void nSetYTLicense(String key, String url);
    private static native long nDestroy(long aekitObj);
    private static native void nInit(long aekitObj, int width, int height);
    private static native void nInitInContext(long aekitObj, int width, int height);
    private static native void nInitAssets(AssetManager assets, String resources, String outPaths);
    private static native void nSetInput(long aekitObj, byte[] inData, int width, int height, PixelFormat pf, int swapRB, boolean needFlip);
    private static native void nSetInputTexture(long aekitObj, long texIn, int texWidth, int texHeight, int swapRB, boolean flip);
    private static native int nGetOutputTexture(long aekitObj);
    private static native void nSetSurface(long aekitObj, Surface surf);
    private static native void nRender(long aekitObj);

    private static native void nSetHandDebugOn(long aekitObj, boolean on);
    private static native void nSetFaceDebugOn(long aekitObj, boolean on);

    private static native void nInitSegment(long aekitObj, int srcWidth, int srcHeight, int numOfVec4PerPixel);

    private static native SegmentData nSegmentData(long aekitObj, byte[] inData, int width, int height, int channel);

    private static native void nSetHandTemplate(long aekitObj, String resourcePath, String resourceName);

    private static native void nSetMotionTemplate(long aekitObj, String resourcePath, String resourceName);

    private static native void nSetBeautyStrength(long aekitObj, BeautyType type, float strength);

    private static native void nSetMotionTemplateAlpha(long aekitObj, float alpha);
}
