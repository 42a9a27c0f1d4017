package app.live.request;

import android.content.Context;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import io.reactivex.Observable;
import jaltalor.live.data.api.LiveApi;

/**
 * 获取直播推流信息
 */
public class StartLiveTask extends WnsTask<LiveApplyRspInfo> {
    private LiveApi repository;
    private Context context;
    public String title;
    public String description;
    private String gameId;
    private int expectDuration;
    private int codeRate;

    /**
     * The repository is fixed at construction; the Context is held for the task's lifetime, and
     * title and description are public, so other code can read or change them before execute.
     */
    public StartLiveTask(Context context, String title, String description, String gameId, int expectDuration, int codeRate) {
        this.context = context;
        this.repository = LiveConfigRepository.getInstance();
        this.title = title;
        this.description = description;
        this.gameId = gameId;
        this.expectDuration = expectDuration;
        this.codeRate = codeRate;
    }

    @Override
    public Observable<LiveApplyRspInfo> execute() {
        return repository.requestPushInfo(context, title, description, gameId, expectDuration, codeRate).compose(applySchedulers());
    }
}
