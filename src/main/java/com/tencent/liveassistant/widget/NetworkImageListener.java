package com.tencent.liveassistant.widget;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Puts the bitmap ImageLoader delivers for a CustomNetworkImageView into it, or its default image
 * while the bitmap is still loading, or its error image when the load failed.
 */
class NetworkImageListener implements ImageLoader.ImageListener {
    private final CustomNetworkImageView view;
    private final boolean isInLayoutPass;

    NetworkImageListener(CustomNetworkImageView view, boolean isInLayoutPass) {
        this.view = view;
        this.isInLayoutPass = isInLayoutPass;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (view.errorImageResId != 0) {
            view.setImageResource(view.errorImageResId);
        }
    }

    @Override
    public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
        // A reply delivered during a layout pass is posted, as setting it then would request
        // another layout inside this one.
        if (isImmediate && isInLayoutPass) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    onResponse(response, false);
                }
            });
            return;
        }
        if (response.getBitmap() != null) {
            view.setImageBitmap(response.getBitmap());
        } else if (view.defaultImageResId != 0) {
            view.setImageResource(view.defaultImageResId);
        }
    }
}
