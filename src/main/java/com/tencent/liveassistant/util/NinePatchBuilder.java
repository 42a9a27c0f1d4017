package com.tencent.liveassistant.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Builds nine-patch chunk data from stretch divisions in pixels. Each add call appends one
 * start/end pair to its axis, in call order.
 */
public class NinePatchBuilder {

  Bitmap bitmap;
  Resources resources;
  private ArrayList<Integer> xDivisions = new ArrayList<>();
  private ArrayList<Integer> yDivisions = new ArrayList<>();

  int width;
  int height;

  /**
   * Construct a new NinePatchBuilder
   *
   * @param res Resources that the builder will use
   * @param bitmap bitmap to base the builder on
   */
  public NinePatchBuilder(Resources res, Bitmap bitmap) {
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();

    this.bitmap = bitmap;
    this.resources = res;
  }

  /**
   * Without a bitmap, getChunkBytes still works, but toNinePatch and toDrawable return null.
   */
  public NinePatchBuilder(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Add a horizontal stretch region
   *
   * @param start start of the stretch region
   * @param length length of the strech region
   */
  public NinePatchBuilder addXStretch(int start, int length) {
    xDivisions.add(start);
    // Nothing is checked. A negative length or a region outside the bitmap is stored as given.
    xDivisions.add(start + length);
    return this;
  }

  /**
   * Add a horizontal stretch region
   *
   * @param start where the strech region starts
   * @param stop where the strech region would end
   */
  public NinePatchBuilder addXStretchBounds(int start, int stop) {
    xDivisions.add(start);
    xDivisions.add(stop);
    return this;
  }

  /**
   * Add a vertical stretch region
   *
   * @param start start of the strech region
   * @param length length of the stretch region
   */
  public NinePatchBuilder addYStretch(int start, int length) {
    yDivisions.add(start);
    yDivisions.add(start + length);
    return this;
  }

  /**
   * Add a vertical stretch region
   *
   * @param start where the stretch region would start
   * @param stop where the stretch region would stop
   */
  public NinePatchBuilder addYStretchBounds(int start, int stop) {
    yDivisions.add(start);
    yDivisions.add(stop);
    return this;
  }

  /**
   * Add a horizontal stretch region with X-offset and length being a percentage of the bitmaps
   * width. Values range from 0f to 1f
   *
   * @param start start of the stretch region as a percentage of the bitmaps width
   * @param length length of the stretch region as a percentage of the bitmaps width
   */
  public NinePatchBuilder addXStretchFraction(float start, float length) {
    // Each product is truncated separately. With width 200, start 0.25 and length 0.5, this gives
    // 50 and 100, so the pair is 50..150.
    int xStart = (int) (start * width);
    int xLength = (int) (length * width);
    xDivisions.add(xStart);
    xDivisions.add(xStart + xLength);
    return this;
  }

  /**
   * Add a horizontal stretch region with X-offset and length being a percentage of the bitmaps
   * width. Values range from 0f to 1f
   *
   * @param start start of the stretch region as a percentage of the bitmaps width
   * @param stop end of the stretch region as a percentage of the bitmaps width
   */
  public NinePatchBuilder addXStretchFractionBounds(float start, float stop) {
    xDivisions.add((int) (start * width));
    xDivisions.add((int) (stop * width));
    return this;
  }

  /**
   * @param start start of the stretch region as a percentage of the bitmaps height
   * @param length length of the stretch region as a percentage of the bitmaps height
   */
  public NinePatchBuilder addYStretchFraction(float start, float length) {
    int yStart = (int) (start * height);
    int yLength = (int) (length * height);
    yDivisions.add(yStart);
    yDivisions.add(yStart + yLength);
    return this;
  }

  /**
   * @param start start of the stretch region as a percentage of the bitmaps height
   * @param stop end of the stretch region as a percentage of the bitmaps height
   */
  public NinePatchBuilder addYStretchFractionBounds(float start, float stop) {
    yDivisions.add((int) (start * height));
    yDivisions.add((int) (stop * height));
    return this;
  }

  /**
   * Add a vertical stretch region in the center
   *
   * @param length length of the stretch region
   */
  public NinePatchBuilder addYCenteredStretch(int length) {
    // Integer division puts any odd pixel on the far side. With height 101 and length 30, start is
    // 35, the end is 65, and the bottom margin is 36.
    int start = (height - length) / 2;
    yDivisions.add(start);
    yDivisions.add(start + length);
    return this;
  }

  /**
   * Add a horizontal stretch region in the center
   *
   * @param length length of the stretch region
   */
  public NinePatchBuilder addXCenteredStretch(int length) {
    int start = (width - length) / 2;
    xDivisions.add(start);
    xDivisions.add(start + length);
    return this;
  }

  /**
   * Add a vertical stretch region in the center
   *
   * @param length length of the stretch region
   */
  public NinePatchBuilder addYCenteredStretchFraction(float length) {
    // With height 100 and length 0.3, yLength is 30, giving the pair 35..65.
    int yLength = (int) (length * height);
    int start = (height - yLength) / 2;
    yDivisions.add(start);
    yDivisions.add(start + yLength);
    return this;
  }

  /**
   * Add a horizontal stretch region in the center
   *
   * @param length length of the stretch region
   */
  public NinePatchBuilder addXCenteredStretchFraction(float length) {
    int xLength = (int) (length * width);
    int start = (width - xLength) / 2;
    xDivisions.add(start);
    xDivisions.add(start + xLength);
    return this;
  }

  /** @return A byte array for a .9.png chunk. */
  public byte[] getChunkBytes() {
    // An axis with no regions defaults to its whole span. The defaults stay in the list, so
    // regions added afterwards are appended after 0..width.
    if (xDivisions.size() == 0) {
      xDivisions.add(0);
      xDivisions.add(width);
    }
    if (yDivisions.size() == 0) {
      yDivisions.add(0);
      yDivisions.add(height);
    }
    ByteBuffer buffer =
        ByteBuffer.allocate((xDivisions.size() + 8 + yDivisions.size() + 9) * 4)
            .order(ByteOrder.nativeOrder());
    buffer.put((byte) 1);
    // Counts are cast to byte, so only the low 8 bits survive. More than 255 divisions wrap
    // around.
    buffer.put((byte) xDivisions.size());
    buffer.put((byte) yDivisions.size());
    // This count must match the nine entries written by the final loop.
    buffer.put((byte) 9);
    // skip 8 bytes
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);

    for (Integer x : xDivisions) {
      buffer.putInt(x);
    }
    for (Integer y : yDivisions) {
      buffer.putInt(y);
    }
    for (int i = 0; i < 9; i++) {
      buffer.putInt(1);
    }
    return buffer.array();
  }

  /**
   * Convert the builder to a NinePatchDrawable
   *
   * @return NinePatchDrawable made from the builder, null if it fails
   */
  public NinePatchDrawable toDrawable() {
    final NinePatch patch = toNinePatch();
    if (patch != null) {
      return new NinePatchDrawable(resources, patch);
    }

    return null;
  }

  /** @return a NinePatch */
  public NinePatch toNinePatch() {
    final byte[] chunkBytes = getChunkBytes();
    // The chunk is computed (and axis defaults added) even when the result is null for a missing
    // bitmap.
    return bitmap != null ? new NinePatch(bitmap, chunkBytes, null) : null;
  }
}
