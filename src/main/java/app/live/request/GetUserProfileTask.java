/*
 * Takes no arguments. execute asks the repository singleton, which the constructor captures, for a
 * UserProfile through getUserProfile and composes applySchedulers onto that stream.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.data.model.UserProfile;
import io.reactivex.Observable;
import jaltalor.live.data.api.LiveApi;

/**
 * 观众信息
 */
public class GetUserProfileTask extends WnsTask<UserProfile> {
    private LiveApi repository;

    public GetUserProfileTask() {
        this.repository = LiveConfigRepository.getInstance();
    }

    @Override
    public Observable<UserProfile> execute() {
        return repository.getUserProfile().compose(applySchedulers());
    }
}
