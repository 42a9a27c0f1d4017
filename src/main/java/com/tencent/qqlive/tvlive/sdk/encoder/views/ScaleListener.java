/*
 * Turns pinch gestures on CamRecordView into zoom steps on its OrientationController, sending the
 * change in scale factor between events and ending the zoom when the gesture stops.
 */
package com.tencent.qqlive.tvlive.sdk.encoder.views;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    final CamRecordView view; 
    private float lastScale;

    ScaleListener(CamRecordView v) {
        this.view = v;
        lastScale = -1;
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        // The first event of a gesture only sets the baseline. For example, factors 1.02 then 1.05
        // send a zoom of 0.03; changes under 0.001 are dropped rather than added up.
        if(lastScale < 0) {
            lastScale = scale;
        } else {
            float delta = scale - lastScale;
            lastScale = scale;
            if (view.orientationController != null && Math.abs(delta) >= 0.001) {
                view.orientationController.zoom(delta);
            }
        }
        
        return false;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        this.view.scaling = true;
        this.lastScale = -1;

        return true;
    }


    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (view.orientationController != null) {
            view.orientationController.endZoom();
        }
        this.view.scaling = false;
    }
}
