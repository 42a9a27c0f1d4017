/*
 * Fetches one SConfigItem selected by a key string and an int type. execute passes both to the
 * repository singleton's getConfigItem and composes applySchedulers onto the returned Observable.
 */
package app.live.request;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem;

import app.quaterel.LiveConfigRepository;
import io.reactivex.Observable;

public class GetConfigItemTask extends WnsTask<SConfigItem> {
    private String key;
    private int type;

    public GetConfigItemTask(String key, int type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public Observable<SConfigItem> execute() {
        return LiveConfigRepository.getInstance().getConfigItem(key, type).compose(applySchedulers());
    }
}
