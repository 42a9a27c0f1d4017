/*
 * Fetches the latest danmakus for a program from a remote barrage service and turns the reply into
 * a VideoLatestDanmakus. Each server item is copied into a VideoDanmaku, and the list is sorted by
 * start time. filterAndParseAid is a separate per-danmaku check: it reads the type stored in
 * width, drops two types and parses a scene time from an extra for a third. Apart from its single
 * instance, the class holds no state.
 */
package app.danmaku.medal.repository;

import android.text.TextUtils;

import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SGetLastestBarrageReq;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SGetLastestBarrageRsp;

import app.danmaku.model.VideoDanmaku;
import app.danmaku.model.VideoLatestDanmakus;
import app.util.StringUtils;
import app.log.Logger;

import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoRepositoryImpl implements VideoRepository {

    private static final String logTag = "VideoRepositoryImpl";

    /**
     * Within this class it is used only as the request timeout in milliseconds.
     */
    public static final int maxBarrageCount = 10000;

    public static VideoRepositoryImpl getInstance() {
        return VideoRepositoryHolder.instance;
    }

    private VideoRepositoryImpl() {
    }

    /**
     * Drops danmakus of type 29 or 30; for type 36 parses the "aid" extra into sceneTime
     *
     * @param videoDanmaku the danmaku to check
     * @return false indicate that the danmaku is going to be abandoned
     */
    public boolean filterAndParseAid(VideoDanmaku videoDanmaku) {
        // The message type is kept in width; getLatestBarrages copies the server type into both
        // width and height.
        int barrageType = videoDanmaku.width;
        if (barrageType == 29 || barrageType == 30) {
            return false;
        }
        // For type 36 with a non-empty "aid" extra, the extra becomes sceneTime; for example, "42"
        // sets it to 42, while a non-numeric value or one beyond int range makes parseInt throw,
        // and the danmaku is dropped.
        if (barrageType == 36
                && videoDanmaku.extras.containsKey("aid")
                && !TextUtils.isEmpty(videoDanmaku.extras.get("aid"))) {
            String id = videoDanmaku.extras.get("aid");
            if (id == null) {
                return false;
            }
            try {
                videoDanmaku.sceneTime = Integer.parseInt(id);
            } catch (Exception e) {
                return false;
            }
        }
        // Every other type, and type 36 without a usable aid, is kept unchanged.
        return true;
    }

    @Override
    public Observable<VideoLatestDanmakus> getLatestBarrages(String programId, long lastGetTime, long playPeriod, long sceneTime, final Map<String, String> accountMap) {
        // build wns command
        WnsCommand wnsCmd = WnsCommand.builder().setCommand("pgg_live_barrage_svr#get_barrage").withTimeoutMs(maxBarrageCount).build();
        // The request constructor takes accountMap before sceneTime, unlike this method's
        // parameter order.
        wnsCmd.setPayload(new SGetLastestBarrageReq(programId, lastGetTime, playPeriod, accountMap, sceneTime));
        // send request & parse result
        Observable<VideoLatestDanmakus> observable = WnsClient.getInstance().sendRequest(wnsCmd, SGetLastestBarrageRsp.class).map(new Function<WnsRequest<SGetLastestBarrageRsp>, VideoLatestDanmakus>() {
            @Override
            public VideoLatestDanmakus apply(WnsRequest<SGetLastestBarrageRsp> wnsRequest) {
                SGetLastestBarrageRsp response = wnsRequest.getResponse();

                VideoLatestDanmakus videoLatestDanmakus = new VideoLatestDanmakus();
                videoLatestDanmakus.lastTime = response.last_tm;
                videoLatestDanmakus.playPeriod = response.play_period;
                videoLatestDanmakus.onlineCount = response.online_count;
                videoLatestDanmakus.isSwitchProgramId = response.is_switch_pid;
                videoLatestDanmakus.newProgramId = response.new_pid;

                // Any count of zero or below, such as 0 or -5, is replaced, and the raw server
                // value is logged.
                if (videoLatestDanmakus.onlineCount <= 0) {
                    // fall back to 1 for an invalid online count
                    videoLatestDanmakus.onlineCount = 1L;
                    Logger.warn(logTag, "getLatestDanmakus, invalid online count from svr response, online count=" + response.online_count);
                }
                videoLatestDanmakus.videoType = response.video_type;

                // The list is always set, and it stays empty when the reply's message list is null
                // or empty.
                final List<VideoDanmaku> danmakuList = new ArrayList<>();

                if (response.msg_list != null && response.msg_list.size() > 0) {
                    for (SBarrageItem item : response.msg_list) {
                        VideoDanmaku danmaku = new VideoDanmaku();
                        // Each danmaku takes the sceneTime passed to this request, not a value
                        // from the reply.
                        danmaku.sceneTime = sceneTime;
                        // Server fields map as shown: uid to time, msgid to tag, content to suffix
                        // and tm to startTime, with line breaks removed from the nick before it
                        // goes to prefix.
                        danmaku.time = item.uid;
                        danmaku.prefix = StringUtils.filterLineBreak(item.nick);
                        danmaku.tag = item.msgid;
                        danmaku.suffix = item.content;
                        danmaku.startTime = item.tm;
                        if (item.ext != null) {
                            // The ext map is copied into a new ConcurrentHashMap; a null ext
                            // leaves extras as VideoDanmaku sets it.
                            danmaku.extras = new ConcurrentHashMap<>(item.ext);
                        }
                        danmaku.height = danmaku.width = item.type;
                        danmaku.scene = item.send_scenes;
                        danmakuList.add(danmaku);
                    }
                }
                // sort the danmakus by time, ascending
                Collections.sort(danmakuList, new Comparator<VideoDanmaku>() {
                    @Override
                    public int compare(VideoDanmaku o1, VideoDanmaku o2) {
                        if (o1.startTime > o2.startTime) {
                            return 1;
                        } else if (o1.startTime < o2.startTime) {
                            return -1;
                        }
                        return 0;
                    }
                });
                videoLatestDanmakus.videoDanmakus = danmakuList;

                return videoLatestDanmakus;
            }
        });

        return observable;
    }

    private static class VideoRepositoryHolder {
        private static final VideoRepositoryImpl instance = new VideoRepositoryImpl();
    }
}
