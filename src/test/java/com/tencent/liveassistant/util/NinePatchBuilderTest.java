/*
 * Checks that NinePatchBuilder turns a plain 60 by 20 bitmap with one horizontal stretch range
 * into a NinePatchDrawable, and that the drawable's intrinsic width is the bitmap's own width.
 */
package com.tencent.liveassistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stretchable medal background of the danmaku guardian badge (GuardianMedalDraweeSpan).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NinePatchBuilderTest {

    @Test
    public void aMedalBitmapStretchedBetweenTwoBoundsBecomesADrawable() {
        // A blank ARGB_8888 bitmap is enough, because the test reads only the drawable's existence
        // and width and no pixels.
        Bitmap bitmap = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        NinePatchDrawable drawable = new NinePatchBuilder(RuntimeEnvironment.getApplication().getResources(), bitmap)
                .addXStretchBounds(20, 40).toDrawable();
        assertNotNull(drawable);
        // Bounds 20 to 40 make the middle third of the 60 pixel width stretchable, but they do not
        // change the reported width.
        assertEquals(60, drawable.getIntrinsicWidth());
    }
}
