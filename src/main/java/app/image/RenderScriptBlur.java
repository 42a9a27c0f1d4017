/*
 * Blurs a bitmap in place with the RenderScript intrinsic blur and returns the same bitmap object,
 * not a copy. The pixels are copied into an input allocation, blurred into a second allocation of
 * the same type, then copied back over the bitmap.
 */
package app.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur {
    @TargetApi(18)
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        RenderScript renderScript = null;
        Allocation inputAllocation = null;
        Allocation outputAllocation = null;
        ScriptIntrinsicBlur scriptIntrinsicBlur = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            inputAllocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
            // U8_4 is four unsigned bytes per pixel, so the bitmap has to use a
            // four-byte-per-pixel format for the input allocation to fit it.
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setInput(inputAllocation);
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.forEach(outputAllocation);
            outputAllocation.copyTo(bitmap);
            return bitmap;
        } finally {
            // Each object is destroyed only if its creation got that far, so a failure midway
            // releases what exists and the exception still propagates.
            if (renderScript != null)
                renderScript.destroy();
            if (inputAllocation != null)
                inputAllocation.destroy();
            if (outputAllocation != null)
                outputAllocation.destroy();
            if (scriptIntrinsicBlur != null)
                scriptIntrinsicBlur.destroy();
        }
    }
}
