/*
 * Issues RequestHandler.getModelConfigInfo as a WnsTask with four ints captured at construction,
 * passed in the same order, and composes the observable with applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetModelConfigInfo extends WnsTask<ModelConfigInfo> {
    private int mVersion;
    private int mDensity;
    private int mHeight;
    private int mWidth;

    /**
     * The constructor takes height before width, and the request receives them in that same order,
     * so callers must not swap the two.
     */
    public GetModelConfigInfo(int version, int density, int height, int width) {
        mVersion = version;
        mDensity = density;
        mHeight = height;
        mWidth = width;
    }

    @Override
    public Observable<ModelConfigInfo> execute() {
        return RequestHandler.INSTANCE.getModelConfigInfo(mVersion, mDensity, mHeight, mWidth).compose(applySchedulers());
    }

}
