/*
 * Requests the latest danmakus for a room and anchor through VideoRepositoryImpl, passing the tag,
 * user id, room id, anchor id and extra parameters. The chaining setters change the tag, user id
 * or parameters, and each execute reads the current values. Extra parameters are copied into the
 * request's own map, so later edits to the caller's map have no effect.
 */
package app.warehouse;

import com.tencent.jaltalor.component.wns.WnsTask;

import app.danmaku.medal.repository.VideoRepository;
import app.danmaku.medal.repository.VideoRepositoryImpl;
import app.danmaku.model.VideoLatestDanmakus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SendRequest extends WnsTask<VideoLatestDanmakus> {
    protected final Long anchorId;
    protected final VideoRepository repository = VideoRepositoryImpl.getInstance();
    protected String tag;
    /**
     * Owned map; constructor and setExtraParams replace its contents rather than the reference.
     */
    private final Map<String, String> extraParams = new HashMap<>();

    private long userId;
    private final long roomId;

    public SendRequest(String tag, long userId, long roomId, long anchorId, Map<String, String> extraParams) {
        this.tag = tag;
        this.userId = userId;
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.extraParams.clear();
        // The caller's map must be non-null, as putAll throws on null.
        this.extraParams.putAll(extraParams);
    }

    public SendRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public Observable<VideoLatestDanmakus> execute() {
        // Reads the fields at call time, so setter calls made before execute take effect.
        return repository.getLatestBarrages(tag, userId, roomId, anchorId ,extraParams).compose(applySchedulers());
    }

    public SendRequest setUserId(long userId) {
        this.userId = userId;
        return this;
    }
    
    public SendRequest setExtraParams(Map<String, String> extraParams) {
        // Clearing first drops any key absent from the new map.
        this.extraParams.clear();
        this.extraParams.putAll(extraParams);
        return this;
    }
}
