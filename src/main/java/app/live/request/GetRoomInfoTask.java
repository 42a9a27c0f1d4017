/*
 * Holds a key string and an int type, and the repository it captures when built. execute passes
 * both values to that repository's getGiftConfig and returns the resulting LiveRenewRspInfo stream
 * composed with applySchedulers.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.data.model.LiveRenewRspInfo;
import io.reactivex.Observable;
import jaltalor.live.data.api.LiveApi;

public class GetRoomInfoTask extends WnsTask<LiveRenewRspInfo> {
    private LiveApi repository;

    private String key;
    private int type;

    public GetRoomInfoTask(String key, int type) {
        this.repository = LiveConfigRepository.getInstance();
        this.key = key;
        this.type = type;
    }

    @Override
    public Observable<LiveRenewRspInfo> execute() {
        return repository.getGiftConfig(key, type).compose(applySchedulers());
    }
}
