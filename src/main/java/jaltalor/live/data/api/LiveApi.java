/*
 * Declares the backend calls of the live feature as RxJava Observables: profile, room and category
 * lookups, follow state, push-address requests, live start, status and push-flow reports, file
 * upload, share URLs and configuration items. Each method returns an Observable of a response
 * model, an Integer or a String. Arguments are plain values, apart from the protocol structs used
 * for location, config items and push-flow reports. Callers subscribe to the returned Observable
 * to receive the result.
 */
package jaltalor.live.data.api;

import android.content.Context;

import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.jaltalor.live.data.model.LiveConfigHolder;
import com.tencent.jaltalor.live.data.model.LiveRenewRspInfo;
import com.tencent.jaltalor.live.data.model.LiveSessionInfo;
import com.tencent.jaltalor.live.data.model.LiveStartRspInfo;
import com.tencent.jaltalor.live.data.model.ModelConfig;
import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLocationInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport.SPushFlowReportItem;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface LiveApi {
    Observable<UserProfile> getUserProfile();

    Observable<ModelConfig> getRoomInfo(int reason, int categoryid, int pageIndex, String pageSize);

    Observable<Integer> reportLiveStatus(long anchorUid, int reportType, String reportMsg, long liveBegin, long liveEnd);

    Observable<Integer> queryFollowState(long anchorUid, long reportType);

    /**
     * Returns the same LiveApplyRspInfo type whose pushUrl LivePushManager.startPush reads from
     * LiveManager before pushing.
     */
    Observable<LiveApplyRspInfo> requestPushInfo(Context context, String version, String sign, String biz, int width,
            int height);

    /**
     * Sends one push-flow report item to the backend together with the pushed frame height and
     * width.
     */
    Observable<Integer> reportPushFlow(SPushFlowReportItem info, int pushHeight, long pushWidth);

    Observable<LiveSessionInfo> getRoomDetail(String platform);

    Observable<SConfigItem> getConfigItem(String category_id, int position);

    /**
     * Carries every start-of-live setting in one call: push URL and room, device model and
     * identifier, feature flags passed as ints, replay and live-type values, the watermark id list
     * and the location struct.
     */
    Observable<LiveStartRspInfo> startLive(String location, String pushUrl, String address, String roomId, String version,
            String model, String imei, int mask_type, int is_media, int social_plugin, int open_picazzo,
            String draft_roomid, int is_live_replay, long livetype, String liveurl, ArrayList<Integer> watermask_idlist,
            SLocationInfo slocationinfo, long location_id);

    /**
     * Takes a list of file paths or names as strings and returns a single String result.
     */
    Observable<String> uploadFiles(ArrayList<String> arrayList);

    Observable<Integer> setFollowState(long type, long anchorUid);

    Observable<String> getShareUrl(String category_id);

    Observable<LiveRenewRspInfo> getGiftConfig(String sconfigitemlabel, int position);

    Observable<LiveConfigHolder> getRoomCategory(String categoryId);
}
