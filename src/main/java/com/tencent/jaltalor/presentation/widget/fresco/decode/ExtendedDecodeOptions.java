/*
 * Extends Fresco's decode options with one extra boolean, customFlag, which takes part in
 * equality, so two option objects that differ only in that flag compare unequal. Instances are
 * built from an ImageDecodeOptionsBuilder, and setCustomFlag is then chained on; equals and
 * hashCode read the inherited option fields directly.
 */
package com.tencent.jaltalor.presentation.widget.fresco.decode;

import com.facebook.common.internal.Objects;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

/**
 * 复写ImageDecodeOptions的equals和hashcode方法，
 * 添加新的customFlag字段
 */
public class ExtendedDecodeOptions extends ImageDecodeOptions {

    /**
     * Defaults to false and is set after construction, because the builder has no slot for it.
     */
    public boolean customFlag = false;

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public ExtendedDecodeOptions setCustomFlag(boolean flag) {
        customFlag = flag;
        return this;
    }


    public ExtendedDecodeOptions(ImageDecodeOptionsBuilder builder) {
        super(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires an exact class match, so a plain ImageDecodeOptions or a further subclass never
        // equals this one.
        if (o == null || ExtendedDecodeOptions.class != o.getClass()) {
            return false;
        }

        final ExtendedDecodeOptions that = (ExtendedDecodeOptions) o;
        if (customFlag != that.customFlag) {
            return false;
        }
        if (decodePreviewFrame != that.decodePreviewFrame) {
            return false;
        }
        if (useLastFrameForPreview != that.useLastFrameForPreview) {
            return false;
        }
        if (decodeAllFrames != that.decodeAllFrames) {
            return false;
        }
        if (forceStaticImage != that.forceStaticImage) {
            return false;
        }
        if (bitmapConfig != that.bitmapConfig) {
            return false;
        }
        if (!Objects.equal(customImageDecoder, that.customImageDecoder)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from minDecodeIntervalMs and folds in each field with the usual 31 multiplier;
        // booleans add 1 or 0, and bitmapConfig adds its enum ordinal.
        int result = minDecodeIntervalMs;
        result = 31 * result + (decodePreviewFrame ? 1 : 0);
        result = 31 * result + (useLastFrameForPreview ? 1 : 0);
        result = 31 * result + (decodeAllFrames ? 1 : 0);
        result = 31 * result + (forceStaticImage ? 1 : 0);
        result = 31 * result + bitmapConfig.ordinal();
        result = 31 * result + (customImageDecoder != null ? customImageDecoder.hashCode() : 0);
        return result;
    }
}
