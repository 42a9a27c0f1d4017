/*
 * Forwards a room id, an int type, a content string, a timestamp and a long extra, unchanged and
 * in that order, to the repository's reportLiveStatus, and composes applySchedulers onto the
 * Integer stream.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import io.reactivex.Observable;
import jaltalor.live.data.api.LiveApi;

/**
 * 直播中状态上报
 */
public class UpdateLiveStateTask extends WnsTask<Integer> {
    private LiveApi repository;

    private long roomId;
    private int type;
    private String content;
    private long timestamp;
    private long extra;

    public UpdateLiveStateTask(long roomId, int type, String content, long timestamp, long extra) {
        this.repository = LiveConfigRepository.getInstance();
        this.roomId = roomId;
        this.type = type;
        this.content = content;
        this.timestamp = timestamp;
        // timestamp and extra are both long, so passing them swapped still compiles.
        this.extra = extra;
    }

    @Override
    public Observable<Integer> execute() {
        return repository.reportLiveStatus(roomId, type, content, timestamp, extra).compose(applySchedulers());
    }
}
