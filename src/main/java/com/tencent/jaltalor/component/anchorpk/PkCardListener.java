/*
 * Declares three callbacks: a status view change, which passes the old view with the current
 * status, a PK event carrying a FaceInfo, and a status change.
 */
package com.tencent.jaltalor.component.anchorpk;

import android.view.View;

import com.tencent.jaltalor.component.anchorpk.audience.AnchorPkStatus;
import com.tencent.jaltalor.component.anchorpk.audience.FaceInfo;

public interface PkCardListener {
    void onStatusViewChanged(View oldView, AnchorPkStatus pkStatus);

    void onPkEvent(FaceInfo faceInfo);

    void onStatusChanged(AnchorPkStatus pkStatus);
}
