/*
 * Draws a dimmed overlay over a PortraitImageview, leaving a clear region of the image view's clip
 * size centred in the view. The region is a rectangle when shapeType is nonzero and a circle when
 * it is 0. Each shape gets a border, and rectangles get an optional hint. The constructor links
 * this view into the image view, and onDraw re-reads the clip size from it on every draw.
 * getBitmap renders the part of the image under the restrict rectangle into an outputWidth by
 * outputHeight bitmap.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import app.util.DensityUtil;

public class RegionView extends View {

    final Paint paint = new Paint();
    final Rect clipRect = new Rect();
    Rect borderRect;

    Rect[] dimRects;
    int clipWidth;
    int clipHeight;
    int outputWidth;
    int outputHeight;
    int shapeType;
    boolean showHint;

    private PortraitImageview portraitView;

    public RegionView(Context ctx, PortraitImageview view, int outWith, int outHeight, int shapeType, boolean showHint) {
        super(ctx);
        view.setRegionView(this);
        portraitView = view;

        outputWidth = outWith;
        outputHeight = outHeight;
        this.shapeType = shapeType;
        this.showHint = showHint;
    }

    /**
     * Shifts the image matrix so the restrict rect's corner lands at the origin, then scales so
     * the rect fills the output. A 600x600 rect at (60, 200) with 300x300 output maps (60, 200) to
     * (0, 0) and (660, 800) to (300, 300).
     */
    public Bitmap getBitmap() {
        Matrix matrix = portraitView.getImageViewMatrix();
        RectF restrictRect = portraitView.getRestrictRect();
        matrix.postTranslate(-restrictRect.left, -restrictRect.top);
        matrix.postScale(((float) outputWidth) / restrictRect.width(), ((float) outputHeight) / restrictRect.height(), 0.0f, 0.0f);
        // RGB_565 has no alpha; if the image view has no bitmap, the blank bitmap is returned as
        // it is.
        Bitmap clipBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.RGB_565);
        Bitmap sourceBitmap = portraitView.getImageBitmap();
        if (!(clipBitmap == null || sourceBitmap == null)) {
            new Canvas(clipBitmap).drawBitmap(sourceBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        }
        return clipBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (portraitView != null) {
            clipWidth = portraitView.getClipWidth();
            clipHeight = portraitView.getClipHeight();
        }

        // Centres the clip region: a view 1080 wide with a clip width of 800 gives left 140 and
        // right 940; integer division can lose a pixel when the difference is odd.
        clipRect.left = (getWidth() - clipWidth) / 2;
        clipRect.right = (getWidth() + clipWidth) / 2;
        clipRect.top = (getHeight() - clipHeight) / 2;
        clipRect.bottom = (getHeight() + clipHeight) / 2;

        if (this.shapeType != 0) {
            // Eight rectangles tile the view around the clip region, three above, one on each side
            // and three below, so only the clip area stays undimmed.
            dimRects = new Rect[]{new Rect(0, 0, clipRect.left, clipRect.top), new Rect(clipRect.left, 0,
                    clipRect.right, clipRect.top), new Rect(clipRect.right, 0, getWidth(),
                    clipRect.top), new Rect(0, clipRect.top, clipRect.left, clipRect.bottom),
                    new Rect(clipRect.right, clipRect.top, getWidth(), clipRect.bottom),
                    new Rect(0, clipRect.bottom, clipRect.left, getHeight()), new Rect(
                    clipRect.left, clipRect.bottom, clipRect.right, getHeight()), new Rect(
                    clipRect.right, clipRect.bottom, getWidth(), getHeight())};
            borderRect = new Rect();
            borderRect.set(clipRect);

            /** 边框向外偏移 2 个像素方便绘制 */
            borderRect.left -= 2;
            borderRect.right += 2;
            borderRect.top -= 2;
            borderRect.bottom += 2;

            /** 绘制周围区域 */
            paint.setColor(0x66000000);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < dimRects.length; i++) {
                canvas.drawRect(dimRects[i], paint);
            }
            if (showHint) {
                // Two bands, at the left and right inside the border and each (width - height) / 2
                // wide, mark what lies outside a centred square; an 804x454 border gives bands 175
                // px wide.
                Rect leftAugmentedRect = new Rect();
                leftAugmentedRect.set(borderRect);
                int augmentedWidth = borderRect.width();
                int augmentedHeight = borderRect.height();
                leftAugmentedRect.right = leftAugmentedRect.left + (augmentedWidth - augmentedHeight) / 2;
                paint.setColor(0x80FFD980);
                canvas.drawRect(leftAugmentedRect, paint);

                // Moves the band to the right edge: the new left is the border's left plus its
                // full width minus the band width.
                leftAugmentedRect.left = leftAugmentedRect.left + augmentedWidth - leftAugmentedRect.width();
                leftAugmentedRect.right = leftAugmentedRect.left + (augmentedWidth - augmentedHeight) / 2;
                paint.setColor(0x80FFD980);
                canvas.drawRect(leftAugmentedRect, paint);

                // reset also clears the fill style set above, which is why the stroke style is set
                // again below.
                paint.reset();
                paint.setColor(Color.WHITE);
                paint.setAntiAlias(true);
                paint.setTypeface(Typeface.MONOSPACE);
                String hintString = "请保持人脸居中，避免边角被剪裁影响观看";
                paint.setTextSize(DensityUtil.dp2px(getContext(), 14));
                paint.setTextAlign(Paint.Align.LEFT);
                Rect bounds = new Rect();
                paint.getTextBounds(hintString, 0, hintString.length(), bounds);
                // The hint is centred horizontally from its measured bounds and drawn 27 dp below
                // the clip region.
                canvas.drawText(hintString, getMeasuredWidth() / 2
                        - bounds.width() / 2, clipRect.bottom + DensityUtil.dp2px(getContext(), 27), paint);
            }

            // A 5 px dark stroke under a 3 px white one leaves a thin dark edge around the white
            // border.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5.0f);
            paint.setColor(0x4d000000);
            canvas.drawRect(borderRect, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3.0f);
            paint.setColor(Color.WHITE);
            canvas.drawRect(borderRect, paint);
        } else {
            paint.setColor(0x66000000);
            paint.setStyle(Paint.Style.FILL);
            Path path = new Path();
            // Vertical centre of the clip region, used as the circle's centre y; the radius is
            // half the clip width.
            float round = ((float) clipRect.top) + (((float) clipRect.height()) * 0.5f);
            path.moveTo((float) getWidth(), round);
            // The circle is swept with a negative angle, opposite to the outer rectangle traced
            // below, so the default winding fill dims everything except the circle.
            path.addArc(new RectF((float) clipRect.left, (float) clipRect.top, (float) clipRect.right, (float) clipRect.bottom), 0.0f, -360.0f);
            path.moveTo((float) getWidth(), round);
            path.lineTo((float) getWidth(), (float) getHeight());
            path.lineTo(0.0f, (float) getHeight());
            path.lineTo(0.0f, 0.0f);
            path.lineTo((float) getWidth(), 0.0f);
            path.moveTo((float) getWidth(), round);
            path.close();
            canvas.drawPath(path, paint);
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(0x4d000000);
            this.paint.setStrokeWidth(5.0f);
            canvas.drawCircle(((float) clipRect.left) + (((float) clipRect.width()) * 0.5f), round, ((float) clipRect.width()) * 0.5f, this.paint);
            // -1 is opaque white, drawn thinner over the dark 5 px ring.
            this.paint.setColor(-1);
            this.paint.setStrokeWidth(3.0f);
            canvas.drawCircle(((float) clipRect.left) + (((float) clipRect.width()) * 0.5f), round, ((float) clipRect.width()) * 0.5f, this.paint);
        }
    }
}
