package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.data.model.UserProfile;
import f.a.b0;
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
    public b0<UserProfile> execute() {
        // No parameters are sent; the task only forwards the result of getUserProfile.
        return repository.getUserProfile().a(applySchedulers());
    }
}
