package com.tencent.liveassistant.scanner.preview;

import android.graphics.Rect;
import android.util.Log;

import com.tencent.liveassistant.scanner.PreviewSize;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class PreviewSizeSelector {

    private static final String TAG = "n";

    /**
     * 按pas中每个size与preview的契合程度，降序排列, 返回排序后的pas
     *
     * @param pas     可用的预览size
     * @param preview viewfinder的size, 为null时不排序
     * @return 排序后的pas
     */
    public List<PreviewSize> sortByDistance(List<PreviewSize> pas, final PreviewSize preview) {
        if (preview == null) {
            return pas;
        }
        // Sorts pas in place, so the caller's list is reordered. b is scored before a to get
        // descending order.
        Collections.sort(pas, new Comparator<PreviewSize>() {
            @Override
            public int compare(PreviewSize a, PreviewSize b) {
                float scoreA = computeScore(a, preview);
                return Float.compare(computeScore(b, preview), scoreA);
            }
        });
        return pas;
    }

    /**
     * 返回sortByDistance排序结果中的第一个size
     *
     * @param pas     可用的预览size
     * @param preview viewfinder的size
     * @return 契合度最高的size
     */
    public PreviewSize getBestPreview(List<PreviewSize> pas, PreviewSize preview) {
        sortByDistance(pas, preview);
        Log.i(TAG, "Viewfinder size: " + preview);
        Log.i(TAG, "Preview in order of preference: " + pas);
        // Throws if pas is empty. When preview is null the list is returned in its original order.
        return pas.get(0);
    }

    /**
     * @param previewSize    预览size
     * @param viewfinderSize viewfinder的size
     * @return [0 - 1]代表契合度
     */
    protected float computeScore(PreviewSize previewSize, PreviewSize viewfinderSize) {
        // Every size gets the same score here. Collections.sort is stable, so the input order is
        // kept unless a subclass overrides this.
        return 0.5f;
    }

    /**
     * @param previewSize 预览size
     * @param viewfinderSize  View finder的size
     * @return view finder真正要显示的roi
     */
    public abstract Rect getFramingRect(PreviewSize previewSize, PreviewSize viewfinderSize);
}
