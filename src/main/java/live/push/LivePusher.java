/*
 * Lifecycle contract for a live pusher: init, start with a URL, pause and resume, stop, destroy.
 */
package live.push;

import android.content.Context;

public interface LivePusher {

    void init(Context context);
    void start(String rtmp);
    void stop();
    void setMute(boolean isMute);
    void pause();
    void resume();
    void destroy();
}
