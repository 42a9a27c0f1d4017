// Stand-in for the live-push SDK's player listener (com.tencent.rtmp.ITXLivePlayListener): play events and
// periodic status, as TXLivePlayer (stand-in) reports them on the main thread.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
