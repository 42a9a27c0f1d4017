/*
 * Resolves one String through the repository's getShareUrl for a stored key and composes
 * applySchedulers onto that stream. The repository is taken from the singleton when the field is
 * initialised.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import io.reactivex.Observable;
import jaltalor.live.data.api.LiveApi;

public class GetStringTask extends WnsTask<String> {
    private LiveApi repository = LiveConfigRepository.getInstance();
    private String key;

    public GetStringTask(String key) {
        this.key = key;
    }

    @Override
    public Observable<String> execute() {
        return repository.getShareUrl(key).compose(applySchedulers());
    }
}
