/*
 * Holds overlay elements sorted by viewLevel and draws their pictures as watermarks over a video
 * texture. updateElements swaps in clones under lockForUpdate and marks the set dirty.
 * onDrawToTexture, on the GL thread, creates the watermark filter lazily and re-sends the output
 * size when it changes. When the dirty flag is set, it rebuilds the filter's watermark list from
 * picture elements before drawing. glRelease destroys the filter and marks everything dirty, so
 * the next draw rebuilds it from scratch.
 */
package com.tencent.liteav.elment;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.beauty.TXCVideoPreprocessor;
import com.tencent.liteav.beauty.gpu_filters.TXCGPUWatermarkFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveElementManager
{
    private static final String    TAG = "LiveElementManager";

    /**
     * Holds clones owned by this manager, ordered by ascending viewLevel after updateElements;
     * releaseElements frees and empties them.
     */
    ArrayList<LiveElement> mLiveElementList = new ArrayList<LiveElement>();

    TXCGPUWatermarkFilter mWatermarkFilter;

    /**
     * Guards mLiveElementList only; mElementChange and the size fields are read and written
     * outside it.
     */
    private final Object lockForUpdate = new Object(); // 图片列表操作同步lock

    /**
     * Set by updateElements and glRelease, cleared once onDrawToTexture has pushed a new watermark
     * list.
     */
    private boolean mElementChange = false;

    /**
     * -1 never equals a real size, so the first draw after creation or glRelease always calls
     * onOutputSizeChanged.
     */
    private int     mLastWidth = -1;
    private int     mLastHeight = -1;

    public class LiveElementComparator implements Comparator<LiveElement>
    {
        @Override
        public int compare(LiveElement o1, LiveElement o2)
        {
            // Ascending order: levels 2 and 5 give -3, so level 2 is drawn first and sits under
            // level 5.
            return o1.viewLevel - o2.viewLevel;
        }
    }

    /**
     * Returns the internal list, not a copy; the lock only covers reading the reference.
     */
    public ArrayList<LiveElement> getElementList()
    {
        synchronized (lockForUpdate) {
            return mLiveElementList;
        }
    }

    /**
     * Must run on the GL thread. Resetting the flag and sizes makes the next draw re-init, resize
     * and reload watermarks.
     */
    public void glRelease()
    {
        if (mWatermarkFilter != null)
        {
            mWatermarkFilter.destroy();
            mWatermarkFilter = null;
            mElementChange = true;
            mLastWidth = -1;
            mLastHeight = -1;
        }
    }

    /**
     * Returns the input textureId unchanged when there are no elements, the size is not positive
     * at creation, or init fails; otherwise it returns the filter's output texture.
     */
    public int onDrawToTexture(int width, int height, int textureId)
    {
        int elementNum;
        synchronized (lockForUpdate)
        {
            elementNum = mLiveElementList.size();
        }
        // With no elements, any loaded watermarks are dropped, but the filter itself is kept for
        // later use.
        if (elementNum < 1)
        {
            if (mWatermarkFilter != null)
            {
                mWatermarkFilter.releaseWaterMark();
            }

            return textureId;
        }

        if (mWatermarkFilter == null)
        {
            // Size is validated only when the filter is created; later calls pass width and height
            // through unchecked.
            if (width <= 0 || height <= 0)
            {
                TXCLog.e(TAG, "output Width and Height is error!");
                return textureId;
            }

            mWatermarkFilter = new TXCGPUWatermarkFilter();
            mWatermarkFilter.setHasFrameBuffer(true);

            if (!mWatermarkFilter.init())
            {
                TXCLog.e(TAG, "WatermarkFilter.init failed!");
                mWatermarkFilter.destroy();
                mWatermarkFilter = null;
                return textureId;
            }

            mWatermarkFilter.enableWatermark(true);
            // mLastWidth is still -1 here, so the block below resizes again and records the size.
            mWatermarkFilter.onOutputSizeChanged(width, height);
        }

        if (mLastWidth != width || mLastHeight != height)
        {
            TXCLog.d(TAG, "WatermarkFilter onOutputSizeChanged width: " + width + " ,height: " + height);
            mWatermarkFilter.onOutputSizeChanged(width, height);
            mLastWidth = width;
            mLastHeight = height;
        }

        // Old watermarks are released before the fresh list is built, so stale bitmaps are not
        // drawn.
        if (mElementChange)
        {
            if (mWatermarkFilter != null) {
                mWatermarkFilter.releaseWaterMark();
            }

            synchronized (lockForUpdate)
            {
                elementNum = mLiveElementList.size();
                List<TXCVideoPreprocessor.WaterMakeTag> list = new ArrayList<>();
                for (int i = 0; i < elementNum; i++)
                {
                    LiveElement element = mLiveElementList.get(i);
                    // Only picture elements become watermarks. Height is not copied into the tag;
                    // only x, y and width are.
                    if (element instanceof LiveElementPic)
                    {
                        LiveElementPic elementPic = (LiveElementPic) element;
                        TXCVideoPreprocessor.WaterMakeTag tag = new TXCVideoPreprocessor.WaterMakeTag();
                        tag.bitmap = elementPic.bitmap;
                        tag.xOffset = elementPic.normalizationX;
                        tag.yOffset = elementPic.normalizationY;
                        tag.fWidth  = elementPic.normalizationWidth;
                        list.add(tag);
                    }
                }

                // The list follows mLiveElementList order, that is, ascending viewLevel.
                mWatermarkFilter.setWaterMarkList(list);
            }
            mElementChange = false;
        }

        int waterMarkTexId = mWatermarkFilter.onDrawToTexture(textureId);
        return waterMarkTexId;
    }

    /**
     * Each element's release runs before the clear; for pictures this recycles the bitmap and
     * deletes its texture.
     */
    public void releaseElements()
    {
        synchronized (lockForUpdate)
        {
            for (LiveElement element : mLiveElementList) {
                element.release();
            }

            mLiveElementList.clear();
        }
    }

    /**
     * The caller's elements are cloned, so releasing the old set never touches the caller's
     * objects. A null list just clears everything, and a null entry throws.
     */
    public void updateElements(List<LiveElement> list)
    {
        ArrayList<LiveElement> arrayList = null;

        if (list != null)
        {
            synchronized (lockForUpdate)
            {
                arrayList = new ArrayList<LiveElement>();
                for (LiveElement element : list)
                {
                    arrayList.add(element.clone());
                }
            }
        }

        // Takes lockForUpdate itself, so it sits between the two synchronized blocks rather than
        // inside one.
        releaseElements();

        synchronized (lockForUpdate)
        {
            if (arrayList != null)
            {
                Collections.sort(arrayList, new LiveElementComparator());
                mLiveElementList.addAll(arrayList);
            }
        }

        // Set after the new list is in place, so the next draw rebuilds the watermarks from it.
        mElementChange = true;
    }
}
