// Stand-in for the live-push SDK's push listener (com.tencent.rtmp.ITXLivePushListener): the two callbacks the project implements.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
