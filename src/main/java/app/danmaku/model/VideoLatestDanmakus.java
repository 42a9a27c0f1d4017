/*
 * Carries one batch of recent danmaku for a video, together with the play period, video type,
 * online count and a possible switch to a new program id. toString reports the batch's size rather
 * than its messages and dereferences videoDanmakus, which starts as an empty list.
 */
package app.danmaku.model;

import java.util.ArrayList;
import java.util.List;

public class VideoLatestDanmakus {
    public long lastTime;
    public int playPeriod;
    public int videoType;
    public boolean isSwitchProgramId = false; //是否切换新的programId
    public String newProgramId = "";
    public List<VideoDanmaku> videoDanmakus = new ArrayList<>();
    public long onlineCount = 0;    //在线人数

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VideoLatestDanmakus{");
        sb.append("lastTime=").append(lastTime);
        sb.append(", playPeroid=").append(playPeriod);
        sb.append(", videoType=").append(videoType);
        sb.append(", isSwitchProgramId=").append(isSwitchProgramId);
        sb.append(", newProgramId=").append(newProgramId);
        sb.append(", videoDanmakus=").append(videoDanmakus.size());
        sb.append(", onlineCount=").append(onlineCount);
        sb.append('}');
        return sb.toString();
    }
}
