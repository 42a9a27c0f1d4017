/*
 * Passes a list of tag strings to the repository's uploadFiles and emits its String result through
 * applySchedulers. The list is held by reference, so edits the caller makes before execute reach
 * the call.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import io.reactivex.Observable;
import java.util.ArrayList;
import jaltalor.live.data.api.LiveApi;

public class UploadTagsTask extends WnsTask<String> {
    private LiveApi repository;

    private ArrayList<String> tags;

    public UploadTagsTask(ArrayList<String> tags) {
        this.repository = LiveConfigRepository.getInstance();
        this.tags = tags;
    }

    @Override
    public Observable<String> execute() {
        return repository.uploadFiles(tags).compose(applySchedulers());
    }
}
