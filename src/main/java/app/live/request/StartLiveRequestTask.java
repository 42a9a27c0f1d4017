/*
 * Carries every parameter of a start-live call. The constructor only captures the repository
 * singleton and stores the eighteen values; it does no request work itself. execute forwards those
 * values in the constructor's order to startLive and composes applySchedulers onto the
 * LiveStartRspInfo stream. toString gives a readable dump of most of the stored values for
 * logging.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.data.model.LiveStartRspInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLocationInfo;
import io.reactivex.Observable;
import java.util.ArrayList;
import jaltalor.live.data.api.LiveApi;

public class StartLiveRequestTask extends WnsTask<LiveStartRspInfo> {
    private LiveApi repository;
    private String pid;
    private String sid;
    private String pushUrl;
    private String playUrl;
    private String title;
    private String description;
    private String gameId;
    private int resolution;
    private int codeRate;
    private int height;
    private int width;
    private String extInfo;
    private int type;
    private long bindUin;
    private String bindOpenId;
    /**
     * If the caller edits this list after construction but before execute, startLive receives the
     * edited contents.
     */
    private ArrayList<Integer> gameTags;
    private SLocationInfo location;
    private long bindUid;

    /**
     * Eighteen positional arguments, many of one type (nine Strings, five ints, two longs), so a
     * swapped pair still compiles. Each value is stored as is; gameTags is kept by
     * reference.
     */
    public StartLiveRequestTask(String pid, String sid, String pushUrl, String playUrl, String title, String description, String gameId, int resolution, int codeRate, int height, int width, String extInfo, int type, long bindUin, String bindOpenId, ArrayList<Integer> gameTags, SLocationInfo location, long bindUid) {
        // Bound once here, so execute does not look the repository up again.
        this.repository = LiveConfigRepository.getInstance();
        this.pid = pid;
        this.sid = sid;
        this.pushUrl = pushUrl;
        this.playUrl = playUrl;
        this.title = title;
        this.description = description;
        this.gameId = gameId;
        this.resolution = resolution;
        this.codeRate = codeRate;
        this.height = height;
        this.width = width;
        this.extInfo = extInfo;
        this.type = type;
        this.bindUin = bindUin;
        this.bindOpenId = bindOpenId;
        this.gameTags = gameTags;
        this.location = location;
        this.bindUid = bindUid;
    }


    @Override
    public Observable<LiveStartRspInfo> execute() {
        // The argument order must match startLive's own parameter list. Because many neighbouring
        // parameters share a type (for example width and height), a swapped pair compiles and
        // sends the wrong values.
        return repository.startLive(pid, sid, pushUrl, playUrl, title, description, gameId, resolution, codeRate, height, width, extInfo, type, bindUin, bindOpenId, gameTags, location, bindUid).compose(applySchedulers());
    }

    /**
     * Some labels differ from the field names: the repository appears as getLiveRepository,
     * bindUin as bind_uin and gameTags as gameTagList. The list prints through ArrayList.toString.
     * With width 3 and tags 1 and 2, for example, the text contains ", width=3" and ",
     * gameTagList=[1, 2]".
     */
    @Override
    public String toString() {
        // location and bindUid are left out of this text, and the repository is printed through its
        // own toString. Strings are quoted, so a null one shows as 'null'.
        return "StartLive{" +
                "getLiveRepository=" + repository +
                ", pid='" + pid + '\'' +
                ", sid='" + sid + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", gameId='" + gameId + '\'' +
                ", resolution=" + resolution +
                ", codeRate=" + codeRate +
                ", height=" + height +
                ", width=" + width +
                ", extInfo='" + extInfo + '\'' +
                ", type=" + type +
                ", bind_uin=" + bindUin +
                ", bindOpenId='" + bindOpenId + '\'' +
                ", gameTagList=" + gameTags +
                '}';
    }
}
