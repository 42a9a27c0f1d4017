/*
 * Implements PkCardListener with empty bodies for all three callbacks, so it can be passed
 * wherever a listener is required and status-view changes, PK events and status changes are simply
 * dropped.
 */
package com.tencent.jaltalor.component.anchorpk;

import android.view.View;

import com.tencent.jaltalor.component.anchorpk.audience.AnchorPkStatus;
import com.tencent.jaltalor.component.anchorpk.audience.FaceInfo;

/**
 * Listener that ignores every event.
 */
public class NoOpPkCardListener implements PkCardListener {
    @Override
    public void onStatusViewChanged(View oldView, AnchorPkStatus pkStatus) {

    }

    @Override
    public void onPkEvent(FaceInfo faceInfo) {

    }

    @Override
    public void onStatusChanged(AnchorPkStatus pkStatus) {

    }

}
