/*
 * Takes the same user id and anchor id pair as GetAnchorIdPairTask. Its execute calls the
 * repository's setFollowState instead of queryFollowState and composes applySchedulers onto the
 * Integer stream.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import io.reactivex.Observable;
import jaltalor.live.data.api.LiveApi;

/**
 * 观众关注
 */
public class UpdateAnchorIdPairTask extends WnsTask<Integer> {
    private LiveApi repository;

    private long userId;
    private long anchorId;

    public UpdateAnchorIdPairTask(long userId, long anchorId) {
        this.repository = LiveConfigRepository.getInstance();
        this.userId = userId;
        this.anchorId = anchorId;
    }

    @Override
    public Observable<Integer> execute() {
        return repository.setFollowState(userId, anchorId).compose(applySchedulers());
    }
}
