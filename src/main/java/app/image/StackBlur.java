/*
 * Applies a stack blur to a bitmap's RGB channels and writes the result back, keeping each pixel's
 * alpha. A horizontal pass reads pixels row by row into separate red, green and blue arrays. A
 * vertical pass then reads those arrays column by column and writes the final colours into the
 * pixel array. Both passes slide a window of 2*radius+1 samples with triangular weights and update
 * running sums, so each pixel costs constant time whatever the radius.
 */
package app.image;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class StackBlur {
    /**
     * With canReuseInBitmap true the input bitmap itself is blurred and returned; otherwise a
     * mutable copy is. A radius below 1 returns null, after any copy has been made.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap)
            bitmap = sentBitmap;
        else
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1)
            return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        // For radius 2, div is 5 and the weights across the window are 1,2,3,2,1, summing to 9;
        // half is 3, so divSum is also 9, since divSum always equals (radius+1) squared, the total
        // weight.
        int div = radius + radius + 1;
        int[] red = new int[size];
        int[] green = new int[size];
        int[] blue = new int[size];
        int[] vmin = new int[Math.max(width, height)];
        int half = div + 1 >> 1;
        int divSum = half * half;
        // lookup table that divides a weighted sum by the total weight
        int[] dv = new int[divSum * 256];
        // The largest sum is 255*divSum, below the table size of divSum*256, so every lookup stays
        // in range; for radius 2, a window of 255s sums to 2295 and dv[2295] is 255. The table
        // grows with the square of the radius.
        for (int i = 0; i < divSum * 256; i++)
            dv[i] = i / divSum;
        // ring buffer of RGB triples sliding along the current row or column
        int[][] stack = (int[][])Array.newInstance(Integer.TYPE, new int[] { div, 3 });
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < height; y++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            for (int i = -radius; i <= radius; i++) {
                // Indexes outside the row are clamped to its ends, so the edge pixel repeats: at
                // x=0 with radius 2 the window holds the first pixel three times, then the second
                // and the third.
                int p = pixels[yi + Math.min(maxX, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                int rbs = r1 - Math.abs(i);
                rSum += sir[0] * rbs;
                gSum += sir[1] * rbs;
                bSum += sir[2] * rbs;
                // Samples at or left of the centre go into the out sums and those right of it into
                // the in sums; each step subtracts the out sums from the weighted sum and adds the
                // in sums, which shifts every weight by one place.
                if (i > 0) {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                } else {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                red[yi] = dv[rSum];
                green[yi] = dv[gSum];
                blue[yi] = dv[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                // The slot radius places behind the centre holds the sample leaving the window
                // (slot 0 for radius 2 with the pointer at 2), and it is overwritten in place with
                // the entering sample.
                int[] sir = stack[(stackPointer - radius + div) % div];
                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];
                // The clamped offset of the entering pixel depends only on x, so it is computed on
                // the first row and reused; vmin is sized for the longer side because the vertical
                // pass reuses it for row offsets.
                if (y == 0)
                    vmin[x] = Math.min(x + radius + 1, maxX);
                int p = pixels[yw + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                sir = stack[stackPointer];
                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];
                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];
                yi++;
            }
            yw += width;
        }
        for (int x = 0; x < width; x++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            int yp = -radius * width;
            for (int i = -radius; i <= radius; i++) {
                int index = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = red[index];
                sir[1] = green[index];
                sir[2] = blue[index];
                int rbs = r1 - Math.abs(i);
                rSum += red[index] * rbs;
                gSum += green[index] * rbs;
                bSum += blue[index] * rbs;
                if (i > 0) {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                } else {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
                // Clamps the starting window for short images: with height 2 and radius 3, yp
                // stops advancing after row 1, so the window reads row 0 four times and row 1
                // three times.
                if (i < maxY)
                    yp += width;
            }
            int stackPointer = radius;
            int pos = x;
            for (int y = 0; y < height; y++) {
                // keep the alpha channel, replace RGB with the blurred values
                pixels[pos] = pixels[pos] & ~0xffffff | dv[rSum] << 16 | dv[gSum] << 8 | dv[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] sir = stack[(stackPointer - radius + div) % div];
                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];
                if (x == 0)
                    vmin[y] = Math.min(y + r1, maxY) * width;
                int p = vmin[y] + x;
                sir[0] = red[p];
                sir[1] = green[p];
                sir[2] = blue[p];
                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                sir = stack[stackPointer];
                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];
                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];
                pos += width;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
