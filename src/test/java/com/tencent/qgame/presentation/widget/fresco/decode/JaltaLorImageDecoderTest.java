/*
 * Checks that JaltaLorImageDecoder returns null for a GIF whose pixel count is over its limit,
 * judging only from the width and height set on the EncodedImage.
 */
package com.tencent.qgame.presentation.widget.fresco.decode;

import static org.junit.Assert.assertNull;

import android.app.Application;

import com.facebook.common.internal.Supplier;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JaltaLorImageDecoderTest {

    /**
     * The supplier gives no stream, so format and size are the only data the image carries.
     */
    private static EncodedImage gif(int width, int height) {
        EncodedImage image = new EncodedImage(new Supplier<FileInputStream>() {
            @Override
            public FileInputStream get() {
                return null;
            }
        });
        image.setImageFormat(DefaultImageFormats.GIF);
        image.setWidth(width);
        image.setHeight(height);
        return image;
    }

    @Test
    public void aGifOfMoreThanAMegapixelIsRefusedBeforeDecoding() {
        JaltaLorImageDecoder decoder = new JaltaLorImageDecoder();
        // 1025 x 1024 pixels is one row over the limit; nothing is decoded, so no pipeline is needed
        assertNull(decoder.decode(gif(1025, 1024), 100, ImmutableQualityInfo.FULL_QUALITY,
                ImageDecodeOptions.defaults()));
    }
}
