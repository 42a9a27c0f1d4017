/*
 * Wraps a follow-state query for one user id and one anchor id as a WnsTask. The repository
 * singleton is captured in the constructor, and execute returns its queryFollowState stream
 * composed with applySchedulers.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import io.reactivex.Observable;
import jaltalor.live.data.api.LiveApi;

public class GetAnchorIdPairTask extends WnsTask<Integer> {
    private LiveApi repository;

    private long userId;
    private long anchorId;

    public GetAnchorIdPairTask(long userId, long anchorId) {
        this.repository = LiveConfigRepository.getInstance();
        this.userId = userId;
        this.anchorId = anchorId;
    }

    @Override
    public Observable<Integer> execute() {
        return repository.queryFollowState(userId, anchorId).compose(applySchedulers());
    }
}
