/*
 * Wraps each server call used by the app in an RxJava Observable. A public method builds a
 * WnsCommand from a command string naming the target service and method, and attaches the outgoing
 * request struct through setResponse. It then sends the command through
 * WnsClient.getInstance().sendRequest, naming the expected response class, and maps each emitted
 * WnsRequest to a result. Most methods check the envelope and its response for null and pass the
 * response on unchanged. Others copy fields into app-side models, parse JSON configure strings
 * with Gson, or write results into the account or config objects the caller passed in. The class
 * holds no instance fields, so calls share no state and need no set order, except that the
 * account-refresh methods update account objects obtained earlier.
 */
package com.tencent.liveassistant.network;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.AssistantAccount;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.data.BindGameRsp;
import com.tencent.liveassistant.data.BindInfoRsp;
import com.tencent.liveassistant.data.ChangeBindInfoRsp;
import com.tencent.liveassistant.data.CommandItem;
import com.tencent.liveassistant.data.GameAccountInfo;
import com.tencent.liveassistant.data.GameAttrInfo;
import com.tencent.liveassistant.data.GameBindAccountInfo;
import com.tencent.liveassistant.data.GameCateInfo;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.GiftDanmakuConfig;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.data.PkStatusInfoRsp;
import com.tencent.liveassistant.data.ProcessCheckResult;
import com.tencent.liveassistant.data.PublishVideoRsp;
import com.tencent.liveassistant.data.SettingConfig;
import com.tencent.liveassistant.data.UnBindGameRsp;
import com.tencent.liveassistant.data.UpdateLiveInfoRsp;
import com.tencent.liveassistant.data.UserConfig;
import com.tencent.liveassistant.data.VersionUpdateInfo;
import com.tencent.liveassistant.data.config.IGlobalConfig;
import com.tencent.liveassistant.data.model.lianmai.PKCanvasInfo;
import com.tencent.liveassistant.data.model.lianmai.StreamInfo;
import com.tencent.liveassistant.data.model.live.DanmakuDetail;
import com.tencent.liveassistant.data.model.message.MessageActionResult;
import com.tencent.liveassistant.util.AppEnvConstants;
import app.util.EmptyUtil;
import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianOnlineRankReq;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianOnlineRankRsp;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.jaltalor.live.data.model.ModelConfig;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulEditInfoReq;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulEditInfoRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulInfoReq;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulInfoRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulEditReq;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulEditRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulMoment;
import com.tencent.jaltalor.live.protocol.PenguinGame.SGetContractInfoReq;
import com.tencent.jaltalor.live.protocol.PenguinGame.SGetContractInfoRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SGetHomePageInfoReq;
import com.tencent.jaltalor.live.protocol.PenguinGame.SGetHomePageInfoRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SSignContractReq;
import com.tencent.jaltalor.live.protocol.PenguinGame.SSignContractRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SWangzheEventReportReq;
import com.tencent.jaltalor.live.protocol.PenguinGame.SWangzheEventReportRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SWangzheFullEvent;
import com.tencent.jaltalor.live.protocol.PggProgramFinish.SGetProgramFinishDataReq;
import com.tencent.jaltalor.live.protocol.PggProgramFinish.SGetProgramFinishDataRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAbgMng.SAbgAnchorQueryStatReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAbgMng.SAbgAnchorQueryStatRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SBindGameReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SBindGameRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SChangeBindInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SChangeBindInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGetBindInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGetBindInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SUnbindGameReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SUnbindGameRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SCommitCoverPicReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SCommitCoverPicRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetAnchorNoticeNextInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetAnchorNoticeNextInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetCoverPicReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetCoverPicRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetGlobalCoverPicSwitchReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetGlobalCoverPicSwitchRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SSetAnchorNoticeNextInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SSetAnchorNoticeNextInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SSetGlobalCoverPicSwitchReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SSetGlobalCoverPicSwitchRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SDissolveRoomReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SDissolveRoomRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKInviteListReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKInviteListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKSettingReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKSettingRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKStatusInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKStatusInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SInviteMultiPKReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SInviteMultiPKRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SKickAnchorReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SKickAnchorRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SLeaveRoomReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SLeaveRoomRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SReplyMultiPKInviteReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SReplyMultiPKInviteRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SReqMultiPKCanvasInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SReqMultiPKStreamInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SSetMultiPKSettingReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SSetMultiPKSettingRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SStartMultiPKReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SStartMultiPKRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.STransferOwnerReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.STransferOwnerRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SCancelInviteReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SCancelInviteRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SCancelMateReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SCancelMateRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetInviteListReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetInviteListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkEntrInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkEntrInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkSettingReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkSettingRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkStatusInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkStatusInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SRepPkStreamInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SReplyInviteReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SReplyInviteRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SReplyStopReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SReplyStopRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SSetPkSettingReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SSetPkSettingRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStartPkLiveReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStartPkLiveRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStopConnectReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStopConnectRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStopPkReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStopPkRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPresent.SQueryAnchorTasksReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPresent.SQueryAnchorTasksRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SGetAnchorIndicatorV2Req;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SGetAnchorIndicatorV2Rsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorTask.SGetAnchorTaskCompletedTaskCntReq;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorTask.SGetAnchorTaskCompletedTaskCntRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SSendBarrageReq;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SSendBarrageRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorBooking.SBookingItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBooking.SBookingWriteReq;
import com.tencent.jaltalor.live.protocol.JaltaLorBooking.SBookingWriteRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SCmdItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SGetCmdConfigReq;
import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SGetCmdConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SReportCmdResultReq;
import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SReportCmdResultRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorCmsReport.SCmsReportReq;
import com.tencent.jaltalor.live.protocol.JaltaLorCmsReport.SCmsReportRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorComm.SSecureCheckLiveTitleReq;
import com.tencent.jaltalor.live.protocol.JaltaLorComm.SSecureCheckLiveTitleRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigReqItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigBatchReq;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigBatchRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorDataPassage.SDataPassageInfoValue;
import com.tencent.jaltalor.live.protocol.JaltaLorDataPassage.SSetDataPassageInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorDataPassage.SSetDataPassageInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorDispatch.SDispatchEchoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorDispatch.SDispatchEchoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray.SGetGrayFeaturesReq;
import com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray.SGetGrayFeaturesRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorFeeds.SGetNewsListWithContentTypeReq;
import com.tencent.jaltalor.live.protocol.JaltaLorFeeds.SGetNewsListWithContentTypeRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorGift.SGetRankListReq;
import com.tencent.jaltalor.live.protocol.JaltaLorGift.SGetRankListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SGetAnchorGuessRightReq;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SGetAnchorGuessRightRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SGetAutoGuessConfReq;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SGetAutoGuessConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SSetAutoGuessConfReq;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SSetAutoGuessConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SCheckIllegalProcessReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SCheckIllegalProcessRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameAttrInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameWatermarkPos;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetBarrageConfReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetBarrageConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameCateInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameCateInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameListReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetModelConfReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetModelConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetThirdPartyLiveInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetThirdPartyLiveInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserConfReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveApplyReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveApplyRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLocationInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUpdateAnchorLocationReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUpdateAnchorLocationRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUpdateLiveInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUpdateLiveInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SCheckLoginReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SCheckLoginRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SLoginReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SLoginRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SDoMessageActionReq;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SDoMessageActionRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SGetCustomMessageReq;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SGetCustomMessageRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SGetMsgListReq;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SGetMsgListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorNobleGuardian.SNobleGuardianGetNumReq;
import com.tencent.jaltalor.live.protocol.JaltaLorNobleGuardian.SNobleGuardianGetNumRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig.SGetAnchorShowSecTagReq;
import com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig.SGetAnchorShowSecTagRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig.SGetAndroidPushConfigReq;
import com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig.SGetAndroidPushConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig.SReportAnchorBindGameTokenReq;
import com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig.SReportAnchorBindGameTokenRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase.AnchorNoticeNextInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorReportDefine.SReportInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorShareDoc.SGetAssistantShareDocReq;
import com.tencent.jaltalor.live.protocol.JaltaLorShareDoc.SGetAssistantShareDocRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVerGray.SGetAssVerReq;
import com.tencent.jaltalor.live.protocol.JaltaLorVerGray.SGetAssVerResp;
import com.tencent.jaltalor.live.protocol.JaltaLorVideoOnDemand.SReleaseVideoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorVideoOnDemand.SReleaseVideoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodGetUserConfigReq;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodGetUserConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodSetUserConfigReq;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodSetUserConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorXgToken.SCollectUserTokenReq;
import com.tencent.jaltalor.live.protocol.JaltaLorXgToken.SCollectUserTokenRsp;

import app.danmaku.model.VideoDanmaku;
import app.util.DeviceUtils;
import app.util.Preconditions;
import app.media.LiveLog;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Enum-based singleton holding all the request methods. Neither constant carries a field and the
 * methods read only their arguments and the static constants below, so a call behaves the same
 * through either constant.
 */
public enum RequestHandler {
    INSTANCE,
    JaltaLorPublicDefine;

    /**
     * Packed Color int given to giftColor whenever resolveGiftColor finds no usable color
     * configuration. It is assigned as is, not run through Color.parseColor, so it cannot fail the
     * way a configured color string can.
     */
    private static final int DEFAULT_GIFT_DANMAKU_TEXT_COLOR = -16477122;
    /**
     * Log tag for the LiveLog calls in this class. getGlobalConfigBatch logs under its own tag
     * instead.
     */
    private static final String TAG = "RequestHandler";

    /**
     * Sends an echo request with an empty SDispatchEchoReq to the dispatch service and emits the
     * server's SDispatchEchoRsp unchanged. The many pass-through methods below follow the same
     * build, attach, send and unwrap sequence.
     */
    public Observable<SDispatchEchoRsp> dispatchEcho(Map<String, String> map) {
        // The command string has the form service#method. Build the command first, then attach the
        // outgoing request object with setResponse before it is handed to sendRequest.
        WnsCommand command = WnsCommand.builder().setCommand("jaltalor_dispatch#echo").build();
        command.setResponse(new SDispatchEchoReq());
        // sendRequest is given the expected response class alongside the command. map turns each
        // emitted WnsRequest envelope into the typed response it carries.
        return WnsClient.getInstance().sendRequest(command, SDispatchEchoRsp.class).map(new Function<WnsRequest<SDispatchEchoRsp>, SDispatchEchoRsp>() {
            @Override
            public SDispatchEchoRsp apply(WnsRequest<SDispatchEchoRsp> req) {
                // Both the envelope and its response pass the null check before use. In RxJava,
                // any exception thrown inside a map function, including one from these checks,
                // reaches subscribers through onError instead of being returned.
                Preconditions.checkNotNull(req);
                SDispatchEchoRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Requests the wonderful info for one program, identified by pid. The reply is emitted
     * unchanged once both null checks pass.
     */
    public Observable<SAssistantGetWonderfulInfoRsp> getWonderfulInfo(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_wonderful_moment_mt_svr#assistant_get_wonderful_info").build();
        command.setResponse(new SAssistantGetWonderfulInfoReq(pid));
        return WnsClient.getInstance().sendRequest(command, SAssistantGetWonderfulInfoRsp.class).map(new Function<WnsRequest<SAssistantGetWonderfulInfoRsp>, SAssistantGetWonderfulInfoRsp>() {
            @Override
            public SAssistantGetWonderfulInfoRsp apply(WnsRequest<SAssistantGetWonderfulInfoRsp> req) {
                Preconditions.checkNotNull(req);
                SAssistantGetWonderfulInfoRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Same shape as getWonderfulInfo, but it targets the edit-info method of the same service. The
     * request carries only pid.
     */
    public Observable<SAssistantGetWonderfulEditInfoRsp> getWonderfulEditInfo(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_wonderful_moment_mt_svr#assistant_get_wonderful_edit_info").build();
        command.setResponse(new SAssistantGetWonderfulEditInfoReq(pid));
        return WnsClient.getInstance().sendRequest(command, SAssistantGetWonderfulEditInfoRsp.class).map(new Function<WnsRequest<SAssistantGetWonderfulEditInfoRsp>, SAssistantGetWonderfulEditInfoRsp>() {
            @Override
            public SAssistantGetWonderfulEditInfoRsp apply(WnsRequest<SAssistantGetWonderfulEditInfoRsp> req) {
                Preconditions.checkNotNull(req);
                SAssistantGetWonderfulEditInfoRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Saves the edited title, description, type list, game uid list and moment list for program
     * pid in one write. The lists go straight into the SAssistantWonderfulEditReq constructor, and
     * a fixed app id string is appended as its last argument. The reply is returned unchanged.
     */
    public Observable<SAssistantWonderfulEditRsp> saveWonderfulInfo(String pid, String wonderful_title, String wonderful_desc, ArrayList<Integer> wonderful_type, ArrayList<Long> game_uid, ArrayList<SAssistantWonderfulMoment> vec_wonderful_moments) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_wonderful_moment_mt_svr#assistant_wonderful_edit").build();
        command.setResponse(new SAssistantWonderfulEditReq(pid, wonderful_title, wonderful_desc, wonderful_type, game_uid, vec_wonderful_moments, "YOUR_QQ_APP_ID"));
        return WnsClient.getInstance().sendRequest(command, SAssistantWonderfulEditRsp.class).map(new Function<WnsRequest<SAssistantWonderfulEditRsp>, SAssistantWonderfulEditRsp>() {
            @Override
            public SAssistantWonderfulEditRsp apply(WnsRequest<SAssistantWonderfulEditRsp> req) {
                Preconditions.checkNotNull(req);
                SAssistantWonderfulEditRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Sends toAId, aid, dstUid, srcUid and cmd to the CMS report endpoint, in that parameter
     * order, through the SCmsReportReq constructor. The reply passes through after the null
     * checks.
     */
    public Observable<SCmsReportRsp> cmsReport(String toAId, String aid, String dstUid, String srcUid, int cmd) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_cms_report_srf_svr#report").build();
        command.setResponse(new SCmsReportReq(toAId, aid, dstUid, srcUid, cmd));
        return WnsClient.getInstance().sendRequest(command, SCmsReportRsp.class).map(new Function<WnsRequest<SCmsReportRsp>, SCmsReportRsp>() {
            @Override
            public SCmsReportRsp apply(WnsRequest<SCmsReportRsp> req) {
                Preconditions.checkNotNull(req);
                SCmsReportRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Sets giftColor on a danmaku and returns the same object, so a caller can use it inline. A
     * danmaku whose width is not 41, or whose extras EmptyUtil reports empty, is returned
     * untouched. The chosen color depends on the giftCost extra compared against the thresholds in
     * configList, with fallbacks to the first entry's color or to DEFAULT_GIFT_DANMAKU_TEXT_COLOR.
     */
    private VideoDanmaku resolveGiftColor(VideoDanmaku danmaku, List<GiftDanmakuConfig.GiftDanmakuColorConfig> configList) {
        // Early exit. The remaining steps read danmaku.extras, so they run only for width 41 with
        // extras present.
        if (danmaku.width != 41 || EmptyUtil.isEmptyMap(danmaku.extras)) {
            return danmaku;
        }

        // giftCost is read as a string and parsed only inside the try block further down.
        String giftCostStr = danmaku.extras.get("giftCost");
        // With no giftCost value, no threshold comparison happens. The first config's color is
        // used when configList has any entry, and the default color otherwise.
        if (EmptyUtil.isNullOrNullString(giftCostStr)) {
            if (!EmptyUtil.isEmptyCollection(configList)) {
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // read. This call is outside the try block, so such an exception propagates to the
                // caller of resolveGiftColor.
                danmaku.giftColor = Color.parseColor(configList.get(0).color);
            } else {
                danmaku.giftColor = DEFAULT_GIFT_DANMAKU_TEXT_COLOR;
            }
            return danmaku;
        }

        // 如果获取颜色配置信息失败，则正常加载弹幕，并且设置为默认颜色
        if (EmptyUtil.isEmptyCollection(configList)) {
            danmaku.giftColor = DEFAULT_GIFT_DANMAKU_TEXT_COLOR;
            return danmaku;
        }

        // Integer.valueOf throws NumberFormatException for non-numeric giftCost or balance text.
        // Color.parseColor throws IllegalArgumentException for an unreadable color. Both are
        // caught by the catch below, which falls back to the first config's color.
        try {
            int giftCost = Integer.valueOf(giftCostStr);
            // Every config is visited, and each one whose bound exceeds giftCost overwrites
            // giftColor, so the last matching entry in list order wins. Example: with balances 100
            // then 200, a giftCost of 50 matches both and ends with the second color. A giftCost
            // of 150 matches only the second. A giftCost of 250 matches none, and giftColor keeps
            // whatever value it had before.
            for (GiftDanmakuConfig.GiftDanmakuColorConfig config : configList) {
                int max;
                // The bound comes from balance when that string is non-empty. Otherwise a
                // non-empty max field selects the fixed bound 214748364; only the presence of max
                // matters, not its content. With neither field set the bound is 0, which only a
                // negative giftCost is below.
                if (!TextUtils.isEmpty(config.balance)) {
                    max = Integer.valueOf(config.balance);
                } else if (!TextUtils.isEmpty(config.max)) {
                    max = 214748364;
                } else {
                    max = 0;
                }
                if (giftCost < max) {
                    danmaku.giftColor = Color.parseColor(config.color);
                }
            }
        } catch (Exception e) {
            LiveLog.info(TAG, "resolveGiftColor, integer transform error", e);
            // The fallback reads the first config without a size check. That is valid because an
            // empty configList already returned above.
            danmaku.giftColor = Color.parseColor(configList.get(0).color);
        }
        return danmaku;
    }

    /**
     * Turns a prepared SLoginReq into an account object. A null request returns null instead of an
     * Observable, so callers must test the return value before subscribing. login_type 2 yields a
     * WXAccount and any other value yields a QQAccount. uid, openId, access token and expires are
     * copied from the reply.
     */
    public Observable<AssistantAccount> loginEgame(final SLoginReq loginReq) {
        if (loginReq == null) {
            LiveLog.debug(TAG, "account: loginEgame maybe error: req == null");
            return null;
        }
        WnsCommand command = WnsCommand.builder().setCommand("jaltalor_login#assistant_login").build();
        command.setResponse(loginReq);
        return WnsClient.getInstance().sendRequest(command, SLoginRsp.class).map(new Function<WnsRequest<SLoginRsp>, AssistantAccount>() {
            @Override
            public AssistantAccount apply(WnsRequest<SLoginRsp> req) {
                SLoginRsp resp = req.getResponse();
                AssistantAccount account;
                // The account class is chosen from the request's login_type, not from anything in
                // the reply. The same reply fields fill either class.
                if (loginReq.login_type == 2) {
                    account = new WXAccount();
                } else {
                    account = new QQAccount();
                }
                account.setUid(resp.uid);
                account.openId = resp.openid;
                account.accessToken = resp.access_token;
                account.expires = resp.expires;
                LiveLog.debug(TAG, "account: loginEgame success uid=" + resp.uid + ", expires = " + resp.expires);
                // Only QQAccount has skey, skeyExpires and qq, so these three fields are filled
                // after the cast.
                if (account instanceof QQAccount) {
                    QQAccount qqAccount = (QQAccount) account;
                    qqAccount.skey = resp.skey;
                    qqAccount.skeyExpires = resp.skey_expires;
                    qqAccount.qq = resp.uin;
                }
                return account;
            }
        });
    }

    /**
     * Re-checks a QQ login and refreshes skey, skeyExpires and qq on the given account object in
     * place, then emits that same object. The request always uses login_type 1. The stored
     * absolute expiry is sent as seconds remaining.
     */
    public Observable<QQAccount> getSkey(final QQAccount account) {
        WnsCommand command = WnsCommand.builder().setCommand("jaltalor_login#assistant_check_login").build();
        SCheckLoginReq req = new SCheckLoginReq();
        // Current time in whole seconds, the unit the expires fields are compared in. Example: a
        // stored expires of 10600 at a clock of 10000 sends 600 as req.expires.
        long dateTime = System.currentTimeMillis()/1000;
        req.uid = account.getUid();
        req.login_type = 1;
        req.openid = account.openId;
        req.access_token = account.accessToken;
        req.expires = account.expires - dateTime;
        command.setResponse(req);
        LiveLog.debug(TAG, "account: getSkey before expires = " + account.expires + " ,expiresTime=" + account.expiresTime + " ,skeyExpires = " + account.skeyExpires);
        return WnsClient.getInstance().sendRequest(command, SCheckLoginRsp.class).map(new Function<WnsRequest<SCheckLoginRsp>, QQAccount>() {
            @Override
            public QQAccount apply(WnsRequest<SCheckLoginRsp> req) {
                SCheckLoginRsp resp = req.getResponse();
                // A reply for a different uid leaves the account untouched, and the mapping yields
                // null instead of the account.
                if (account.getUid() != resp.uid) {
                    return null;
                }
                account.skey = resp.skey;
                account.skeyExpires = resp.skey_expires;
                account.qq = resp.uin;
                // A positive reply expires is treated as a lifetime from now. It is kept as
                // expiresTime and turned back into an absolute value with the current seconds.
                // Example: 7200 at a clock of 10000 stores expiresTime 7200 and expires 17200.
                // Zero or a negative value leaves both fields as they were.
                if (resp.expires > 0) {
                    account.expiresTime = resp.expires;
                    account.expires = resp.expires + System.currentTimeMillis()/1000;
                }
                LiveLog.debug(TAG, "account: getSkey after expires = " + account.expires + " ,expiresTime=" + account.expiresTime + " ,skeyExpires = " + account.skeyExpires);
                return account;
            }
        });
    }

    /**
     * Refreshes the access token of a WXAccount in place, using login_type 2 and a fixed app id
     * string, then emits the same account. Unlike getSkey, expires is sent exactly as stored and
     * the reply's expires is stored exactly as returned, with no conversion against the clock.
     */
    public Observable<WXAccount> refreshToken(final WXAccount account) {
        WnsCommand command = WnsCommand.builder().setCommand("jaltalor_login#assistant_refresh_token").build();
        SLoginReq req = new SLoginReq();
        req.login_type = 2;
        req.openid = account.openId;
        req.access_token = account.accessToken;
        req.expires = account.expires;
        req.appid = "YOUR_WX_APP_ID";
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SLoginRsp.class).map(new Function<WnsRequest<SLoginRsp>, WXAccount>() {
            @Override
            public WXAccount apply(WnsRequest<SLoginRsp> req) {
                LiveLog.debug(TAG, "refreshToken success");
                SLoginRsp resp = req.getResponse();
                LiveLog.debug(TAG, "refreshToken success old expires="+account.expires);
                account.accessToken = resp.access_token;
                account.expires = resp.expires;
                LiveLog.debug(TAG, "refreshToken success new expires="+account.expires);
                return account;
            }
        });
    }

    /**
     * Loads the games for a live category and converts each SGameInfo into a GameInfo, keeping the
     * server's order. An empty game_list gives a new empty list, never null, so callers can
     * iterate the result directly.
     */
    public Observable<List<GameInfo>> getGameList(int liveCategory) {
        LiveLog.debug(TAG,"getGameList");
        WnsCommand command = WnsCommand.builder().setCommand("pgg_pstream_config_mt_svr#get_game_list").build();
        SGetGameListReq req = new SGetGameListReq();
        req.live_category = liveCategory;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SGetGameListRsp.class).map(new Function<WnsRequest<SGetGameListRsp>, List<GameInfo>>() {
            @Override
            public List<GameInfo> apply(WnsRequest<SGetGameListRsp> result) {
                Preconditions.checkNotNull(result);
                SGetGameListRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                if (EmptyUtil.isEmptyCollection(resp.game_list)) {
                    return new ArrayList<>();
                }

                // Pre-sized to the reply length, since exactly one GameInfo is added per
                // SGameInfo.
                List<GameInfo> gameList = new ArrayList<>(resp.game_list.size());
                final int size = resp.game_list.size();
                for (int i = 0; i < size; i++) {
                    SGameInfo cfg = resp.game_list.get(i);
                    final SGameWatermarkPos pos = cfg.watermark_pos;
                    // Both coordinates stay at -1 when a game comes without a watermark position.
                    // Otherwise the server's xPos and yPos pass through unchanged.
                    int xPos = -1;
                    int yPos = -1;
                    if (null != pos) {
                        xPos = pos.xPos;
                        yPos = pos.yPos;
                    }
                    // gameAttrInfos stays null, not empty, when a game has no attributes, and
                    // GameInfo receives that null. Each attribute also carries the live category
                    // and the game's appid next to its own id, name and icon URL.
                    ArrayList<GameAttrInfo> gameAttrInfos = null;
                    if (!EmptyUtil.isEmptyCollection(cfg.game_attrs)) {
                        gameAttrInfos = new ArrayList<>();
                        for (SGameAttrInfo attrInfo : cfg.game_attrs) {
                            GameAttrInfo gameAttr = new GameAttrInfo(liveCategory, cfg.appid, attrInfo.id, attrInfo.name, attrInfo.icon_url);
                            gameAttrInfos.add(gameAttr);
                        }
                    }
                    // if_need_bind is an int on the wire. It becomes true only when it is exactly
                    // 1, so 0, 2 or -1 all mean false. The other fields pass through, and
                    // liveCategory comes from the argument, not the reply.
                    GameInfo gameInfo = new GameInfo(cfg.appid,
                            cfg.game_name,
                            cfg.game_icon_url,
                            cfg.package_name,
                            cfg.recommended_clarity_value,
                            cfg.if_need_bind == 1, cfg.bind_tips, cfg.bind_data, cfg.is_vertical,
                            gameAttrInfos, xPos, yPos, cfg.is_has_permission, cfg.cover_info, liveCategory,cfg.forbidWeXin);
                    gameList.add(gameInfo);
                }
                return gameList;
            }
        });
    }

    /**
     * Fetches category info for a live category. It builds one GameCateInfo per entry through
     * GameCateInfo.make, giving each the same liveCategory, in server order.
     */
    public Observable<ArrayList<GameCateInfo>> getGameCateInfo(final int liveCategory) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_pstream_config_mt_svr#get_game_cate_info").build();
        command.setResponse(new SGetGameCateInfoReq(liveCategory));
        return WnsClient.getInstance().sendRequest(command, SGetGameCateInfoRsp.class).map(new Function<WnsRequest<SGetGameCateInfoRsp>, ArrayList<GameCateInfo>>() {
            @Override
            public ArrayList<GameCateInfo> apply(WnsRequest<SGetGameCateInfoRsp> result) {
                Preconditions.checkNotNull(result);
                SGetGameCateInfoRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                // As in getGameList, an empty category list yields an empty list, never null.
                if (EmptyUtil.isEmptyCollection(resp.cate_list)) {
                    return new ArrayList<>();
                }

                ArrayList<GameCateInfo> gameList = new ArrayList<>(resp.cate_list.size());
                final int size = resp.cate_list.size();
                for (int i = 0; i < size; i++) {
                    gameList.add(GameCateInfo.make(resp.cate_list.get(i), liveCategory));
                }
                return gameList;
            }
        });
    }

    /**
     * Sends a proposed live title to the secure-check endpoint and emits the verdict unchanged.
     * The title is not checked locally before sending.
     */
    public Observable<SSecureCheckLiveTitleRsp> checkLiveTitle(String live_title) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_comm_mt_svr#secure_check_live_title").build();
        command.setResponse(new SSecureCheckLiveTitleReq(live_title));
        return WnsClient.getInstance().sendRequest(command, SSecureCheckLiveTitleRsp.class).map(new Function<WnsRequest<SSecureCheckLiveTitleRsp>, SSecureCheckLiveTitleRsp>() {
            @Override
            public SSecureCheckLiveTitleRsp apply(WnsRequest<SSecureCheckLiveTitleRsp> result) {
                Preconditions.checkNotNull(result);
                SSecureCheckLiveTitleRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Reads the game bindings for uid and regroups them. Each key of bind_info becomes a key of
     * the result map, and its SGameBindInfo entries are wrapped as GameAccountInfo in the same
     * order. bind_ext is assigned to extMap without change.
     */
    public Observable<BindInfoRsp> getBindInfo(String uid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_game_info_mt_svr#get_bind_info").build();
        command.setResponse(new SGetBindInfoReq(uid));
        return WnsClient.getInstance().sendRequest(command, SGetBindInfoRsp.class).map(new Function<WnsRequest<SGetBindInfoRsp>, BindInfoRsp>() {
            @Override
            public BindInfoRsp apply(WnsRequest<SGetBindInfoRsp> result) {
                Preconditions.checkNotNull(result);
                SGetBindInfoRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                // bind_info must be non-null because the loop iterates its entry set. An empty map
                // gives a BindInfoRsp with nothing added.
                Preconditions.checkNotNull(resp.bind_info);
                BindInfoRsp bindInfoRsp = new BindInfoRsp();
                Set<? extends Map.Entry<String, ? extends List<SGameBindInfo>>> entrys = resp.bind_info.entrySet();
                for (Map.Entry<String, ? extends List<SGameBindInfo>> entry : entrys) {
                    ArrayList<GameAccountInfo> vec_account_info = new ArrayList<>();
                    for (SGameBindInfo gameInfo : entry.getValue()) {
                        vec_account_info.add(new GameAccountInfo(gameInfo));
                    }
                    bindInfoRsp.map.put(entry.getKey(), vec_account_info);
                }
                bindInfoRsp.extMap = resp.bind_ext;
                return bindInfoRsp;
            }
        });
    }

    /**
     * Binds a game account from bindId, openId and access token, plus bindType, creatUin and
     * gameId. The request's fourth, fifth and seventh constructor slots are filled with 0L, an
     * empty string and an empty string. The reply is reduced to bind uin, nickname and wx_openid.
     */
    public Observable<BindGameRsp> bindGame(String bindId, String openId, String accessToken, int bindType, long creatUin, String gameId) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_game_info_mt_svr#bind_game").build();
        command.setResponse(new SBindGameReq(bindId, openId, accessToken, 0L, "", bindType, "",creatUin,gameId));
        return WnsClient.getInstance().sendRequest(command, SBindGameRsp.class).map(new Function<WnsRequest<SBindGameRsp>, BindGameRsp>() {
            @Override
            public BindGameRsp apply(WnsRequest<SBindGameRsp> result) {
                Preconditions.checkNotNull(result);
                SBindGameRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                BindGameRsp bindGameRsp = new BindGameRsp();
                bindGameRsp.bindUin = rsp.bind_uin;
                bindGameRsp.nickName = rsp.nick_name;
                bindGameRsp.bindWXOpenid = rsp.wx_openid;
                return bindGameRsp;
            }
        });
    }

    /**
     * Removes a game binding. The request constructor takes gameId before uid, which differs from
     * this method's parameter order. The emitted UnBindGameRsp is new and carries nothing from the
     * reply, so a successful emission is the only success signal.
     */
    public Observable<UnBindGameRsp> unBindGame(String bindId, long uid, String gameId, long bindType) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_game_info_mt_svr#unbind_game").build();
        command.setResponse(new SUnbindGameReq(bindId, gameId, uid, bindType));
        return WnsClient.getInstance().sendRequest(command, SUnbindGameRsp.class).map(new Function<WnsRequest<SUnbindGameRsp>, UnBindGameRsp>() {
            @Override
            public UnBindGameRsp apply(WnsRequest<SUnbindGameRsp> result) {
                Preconditions.checkNotNull(result);
                SUnbindGameRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return new UnBindGameRsp();
            }
        });
    }

    /**
     * Changes a binding using uid, openId and the uniqueBind list. As with unBindGame, the emitted
     * ChangeBindInfoRsp is freshly created and empty, so only the emission itself tells the caller
     * the call succeeded.
     */
    public Observable<ChangeBindInfoRsp> changeBindInfo(String bindId, long uid, String openId, ArrayList<Integer> uniqueBind, String gameId, long bindType) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_game_info_mt_svr#change_bind_info").build();
        command.setResponse(new SChangeBindInfoReq(bindId, uid, openId, uniqueBind, gameId, bindType));
        return WnsClient.getInstance().sendRequest(command, SChangeBindInfoRsp.class).map(new Function<WnsRequest<SChangeBindInfoRsp>, ChangeBindInfoRsp>() {
            @Override
            public ChangeBindInfoRsp apply(WnsRequest<SChangeBindInfoRsp> result) {
                Preconditions.checkNotNull(result);
                SChangeBindInfoRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return new ChangeBindInfoRsp();
            }
        });
    }

    /**
     * Applies to start a live session for an app, sending device details with it. Build and
     * DeviceUtils values are gathered into a string map and into an SGetModelConfReq with version
     * 0. That struct is nested in the live-apply request between the fixed values 0, 4000 and 1.
     * The reply's ids, URLs, duration and expiry are copied into LiveApplyRspInfo.
     */
    public Observable<LiveApplyRspInfo> startThirdPartyLive(Context context, String appName, String appid, String appInst, ArrayList<Integer> isHorizontal) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_qcloud_live_on_off_svr#live_apply").build();
        // Every extra travels as a string, so numeric values from DeviceUtils go through
        // String.valueOf first.
        Map<String, String> deviceExtras = new HashMap<>();
        deviceExtras.put("osVersion", Build.VERSION.SDK);
        deviceExtras.put("sys_memory", String.valueOf(DeviceUtils.getSysMemory()));
        deviceExtras.put("cpu_abi", Build.CPU_ABI);
        deviceExtras.put("cpu_abi2", Build.CPU_ABI2);
        deviceExtras.put("cpu_cores", String.valueOf(DeviceUtils.getCpuCores()));
        deviceExtras.put("openGLES_version", String.valueOf(DeviceUtils.getOpenGlesVersion(context)));
        SGetModelConfReq modelConf = new SGetModelConfReq("model_configure", 0, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, Build.FINGERPRINT, DeviceUtils.getScreenWidth(context), (int)DeviceUtils.getTotalMemory(context), (int)DeviceUtils.getAvailableMemory(context), Build.HARDWARE, deviceExtras);

        // isHorizontal is passed as the last constructor argument; appName, appid and appInst come
        // first, in parameter order.
        command.setResponse(new SLiveApplyReq(appName, appid, appInst, 0, modelConf, 4000, 1, isHorizontal));
        return WnsClient.getInstance().sendRequest(command, SLiveApplyRsp.class).map(new Function<WnsRequest<SLiveApplyRsp>, LiveApplyRspInfo>() {
            @Override
            public LiveApplyRspInfo apply(WnsRequest<SLiveApplyRsp> resp) {
                Preconditions.checkNotNull(resp);
                SLiveApplyRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                LiveApplyRspInfo rspInfo = new LiveApplyRspInfo();
                rspInfo.pid = response.pid;
                rspInfo.sid = response.sid;
                rspInfo.pushUrl = response.push_url;
                rspInfo.playUrl = response.play_url;
                rspInfo.allotDuration = response.allot_duration;
                rspInfo.expireTime = response.expire_ts;
                // canShare is true only when share_status is exactly 0; any other value sets it to
                // false.
                rspInfo.canShare = response.share_status == 0;
                // modelConfig is always a new default ModelConfig. Nothing from the reply fills it
                // in this method.
                rspInfo.modelConfig = new ModelConfig();
                return rspInfo;
            }
        });
    }

    /**
     * Queries the current third-party live info with an empty request and emits the reply
     * unchanged.
     */
    public Observable<SGetThirdPartyLiveInfoRsp> getThirdPartyLiveInfo() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_qcloud_live_on_off_svr#get_tp_live_info").build();
        command.setResponse(new SGetThirdPartyLiveInfoReq());
        return WnsClient.getInstance().sendRequest(command, SGetThirdPartyLiveInfoRsp.class).map(new Function<WnsRequest<SGetThirdPartyLiveInfoRsp>, SGetThirdPartyLiveInfoRsp>() {
            @Override
            public SGetThirdPartyLiveInfoRsp apply(WnsRequest<SGetThirdPartyLiveInfoRsp> result) {
                Preconditions.checkNotNull(result);
                SGetThirdPartyLiveInfoRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Reads the global cover-picture switch for the given appid and emits the reply unchanged.
     */
    public Observable<SGetGlobalCoverPicSwitchRsp> getGlobalCoverPicSwitch(int appid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_mng_mt_svr#get_global_cover_pic_switch").build();
        command.setResponse(new SGetGlobalCoverPicSwitchReq(appid));
        return WnsClient.getInstance().sendRequest(command, SGetGlobalCoverPicSwitchRsp.class).map(new Function<WnsRequest<SGetGlobalCoverPicSwitchRsp>, SGetGlobalCoverPicSwitchRsp>() {
            @Override
            public SGetGlobalCoverPicSwitchRsp apply(WnsRequest<SGetGlobalCoverPicSwitchRsp> result) {
                Preconditions.checkNotNull(result);
                SGetGlobalCoverPicSwitchRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Sets the global cover-picture switch to switchType. Only the switch value is sent, with no
     * appid, unlike getGlobalCoverPicSwitch.
     */
    public Observable<SSetGlobalCoverPicSwitchRsp> setGlobalCoverPicSwitch(int switchType) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_mng_mt_svr#set_global_cover_pic_switch").build();
        command.setResponse(new SSetGlobalCoverPicSwitchReq(switchType));
        return WnsClient.getInstance().sendRequest(command, SSetGlobalCoverPicSwitchRsp.class).map(new Function<WnsRequest<SSetGlobalCoverPicSwitchRsp>, SSetGlobalCoverPicSwitchRsp>() {
            @Override
            public SSetGlobalCoverPicSwitchRsp apply(WnsRequest<SSetGlobalCoverPicSwitchRsp> result) {
                Preconditions.checkNotNull(result);
                SSetGlobalCoverPicSwitchRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Fetches the cover picture for an anchor id and program pid pair and emits the reply
     * unchanged.
     */
    public Observable<SGetCoverPicRsp> getGetCoverPic(String anchorId, String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_mng_mt_svr#get_cover_pic").build();
        command.setResponse(new SGetCoverPicReq(anchorId, pid));
        return WnsClient.getInstance().sendRequest(command, SGetCoverPicRsp.class).map(new Function<WnsRequest<SGetCoverPicRsp>, SGetCoverPicRsp>() {
            @Override
            public SGetCoverPicRsp apply(WnsRequest<SGetCoverPicRsp> result) {
                Preconditions.checkNotNull(result);
                SGetCoverPicRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Commits cover_pic for anchor aid and emits the reply unchanged. The method name starts with
     * a capital letter, unlike its neighbours, and callers must use that spelling.
     */
    public Observable<SCommitCoverPicRsp> CommitCoverPic(String aid, String cover_pic) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_mng_mt_svr#commit_cover_pic").build();
        command.setResponse(new SCommitCoverPicReq(aid, cover_pic));
        return WnsClient.getInstance().sendRequest(command, SCommitCoverPicRsp.class).map(new Function<WnsRequest<SCommitCoverPicRsp>, SCommitCoverPicRsp>() {
            @Override
            public SCommitCoverPicRsp apply(WnsRequest<SCommitCoverPicRsp> result) {
                Preconditions.checkNotNull(result);
                SCommitCoverPicRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Updates the title, secondary title, cover, width and tag list of live program pid. Only the
     * share title and subtitle from the reply are kept, in a new UpdateLiveInfoRsp.
     */
    public Observable<UpdateLiveInfoRsp> updateLiveInfo(String pid, String live_title, String sec_title, String cover, int width, ArrayList<Integer> tag) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_qcloud_live_on_off_svr#update_live_info").build();

        command.setResponse(new SUpdateLiveInfoReq(pid, live_title, sec_title, cover, width, tag));
        return WnsClient.getInstance().sendRequest(command, SUpdateLiveInfoRsp.class).map(new Function<WnsRequest<SUpdateLiveInfoRsp>, UpdateLiveInfoRsp>() {
            @Override
            public UpdateLiveInfoRsp apply(WnsRequest<SUpdateLiveInfoRsp> result) {
                Preconditions.checkNotNull(result);
                SUpdateLiveInfoRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                UpdateLiveInfoRsp infoRsp = new UpdateLiveInfoRsp();
                infoRsp.shareTitle = rsp.share_title;
                infoRsp.shareSubtitle = rsp.share_subtitle;
                return infoRsp;
            }
        });
    }

    /**
     * Latitude and longitude travel as strings wrapped in an SLocationInfo. They are not parsed or
     * range-checked here.
     */
    public Observable<SUpdateAnchorLocationRsp> updateAnchorLocation(String latitude, String longitude) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_qcloud_live_on_off_svr#update_anchor_location").build();
        command.setResponse(new SUpdateAnchorLocationReq(new SLocationInfo(latitude,longitude)));
        return WnsClient.getInstance().sendRequest(command, SUpdateAnchorLocationRsp.class).map(new Function<WnsRequest<SUpdateAnchorLocationRsp>, SUpdateAnchorLocationRsp>() {
            @Override
            public SUpdateAnchorLocationRsp apply(WnsRequest<SUpdateAnchorLocationRsp> result) {
                Preconditions.checkNotNull(result);
                SUpdateAnchorLocationRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Converts the server's user config into a UserConfig. The two dump flags become booleans,
     * true for any non-zero value. log_level passes through unchanged. The two adjust strategies
     * are forced into the range 0 to 4, each with its own fallback.
     */
    public Observable<UserConfig> getUserConfig() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_pstream_config_mt_svr#get_user_conf").build();
        command.setResponse(new SGetUserConfReq());
        return WnsClient.getInstance().sendRequest(command, SGetUserConfRsp.class).map(new Function<WnsRequest<SGetUserConfRsp>, UserConfig>() {
            @Override
            public UserConfig apply(WnsRequest<SGetUserConfRsp> result) {
                Preconditions.checkNotNull(result);
                SGetUserConfRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                UserConfig userConfig = new UserConfig();
                userConfig.dumpFlvEnabled = (rsp.dump_flv_enabled != 0);
                userConfig.dumpYuvEnabled = (rsp.dump_yuv_enabled != 0);
                userConfig.logLevel = rsp.log_level;
                LiveLog.info(TAG, "getUserConfig from server, txCloudAdjustStrategy=", rsp.txCloudAdjustStrategy);
                int strategy = rsp.txCloudAdjustStrategy;
                // An out-of-range general strategy becomes 1. Example: 7 or -1 both become 1,
                // while 0 and 4 are kept as sent.
                if (strategy < 0 || strategy > 4) {
                    strategy = 1;
                    LiveLog.error(TAG, "getUserConfig, strategy from server is invalid, use default");
                }
                userConfig.txCloudAdjustStrategy = strategy;
                LiveLog.info(TAG, "getUserConfig from server, txCloudAdjustStrategy_camera=", rsp.txCloudAdjustStrategy_camera);
                int camera_strategy = rsp.txCloudAdjustStrategy_camera;
                // The camera strategy uses the same 0 to 4 range but falls back to 2. A server
                // value of 5 therefore yields 2 here, while a general strategy of 5 yields 1
                // above.
                if (camera_strategy < 0 || camera_strategy > 4) {
                    camera_strategy = 2;
                    LiveLog.error(TAG, "getUserConfig, strategy camera from server is invalid, use default");
                }
                userConfig.txCloudAdjustStrategyCamera = camera_strategy;
                LiveLog.debug(TAG, "getUserConfig from server success, config=", userConfig);
                return userConfig;
            }
        });
    }

    /**
     * Stores one key and value pair on the data passage service and emits the reply unchanged. The
     * command string uses the dotted object form before the # instead of a short service name.
     */
    public Observable<SSetDataPassageInfoRsp> setPassageInfoForPcAssistant(String key, SDataPassageInfoValue value) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.data_passage_svr.CPggDataPassageSvrObj#set_data_passage_info").build();
        command.setResponse(new SSetDataPassageInfoReq(key, value));
        return WnsClient.getInstance().sendRequest(command, SSetDataPassageInfoRsp.class).map(new Function<WnsRequest<SSetDataPassageInfoRsp>, SSetDataPassageInfoRsp>() {
            @Override
            public SSetDataPassageInfoRsp apply(WnsRequest<SSetDataPassageInfoRsp> result) {
                Preconditions.checkNotNull(result);
                SSetDataPassageInfoRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Requests the device model configuration for the given version, sending Build identifiers and
     * a map of device extras. The reply's configure string is JSON that Gson parses into
     * ModelConfigInfo. When configure is absent, the mapping yields null.
     */
    public Observable<ModelConfigInfo> getModelConfigInfo(int version, int videoWidth, int videoHeight, int fps) {
        LiveLog.debug(TAG,"getModelConfigInfo");
        WnsCommand command = WnsCommand.builder().setCommand("pgg_pstream_config_mt_svr#get_model_conf").build();
        Map<String, String> extras = new HashMap<>();
        extras.put("osVersion", android.os.Build.VERSION.SDK);
        extras.put("sys_memory", String.valueOf(DeviceUtils.getSysMemory()));
        extras.put("cpu_abi", android.os.Build.CPU_ABI);
        extras.put("cpu_abi2", android.os.Build.CPU_ABI2);
        extras.put("cpu_cores", String.valueOf(DeviceUtils.getCpuCores()));
        command.setResponse(new SGetModelConfReq("model_configure", version, android.os.Build.BRAND, android.os.Build.MODEL, android.os.Build.VERSION.RELEASE, android.os.Build.FINGERPRINT, videoWidth, fps, videoHeight, android.os.Build.HARDWARE, extras));
        return WnsClient.getInstance().sendRequest(command, SGetModelConfRsp.class).map(new Function<WnsRequest<SGetModelConfRsp>, ModelConfigInfo>() {
            @Override
            public ModelConfigInfo apply(WnsRequest<SGetModelConfRsp> result) {
                Preconditions.checkNotNull(result);
                SGetModelConfRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                ModelConfigInfo configInfo = null;
                // Gson's fromJson throws JsonSyntaxException on malformed JSON, and that exception
                // reaches subscribers through onError.
                if (!EmptyUtil.isNullOrNullString(rsp.configure)) {
                    Gson gson = new Gson();
                    configInfo = gson.fromJson(rsp.configure, ModelConfigInfo.class);
                    // The four post-processing calls run in this order on the freshly parsed
                    // object. version is copied from the reply only after they finish.
                    configInfo.initialListAfterWebDataLoad();
                    configInfo.checkMainProfile();
                    configInfo.checkRSScreenCapture();
                    configInfo.checkUsbMirrorDeviceType();
                    configInfo.version = rsp.version;
                }
                LiveLog.debug(TAG, "getModelConfigInfo, request version=", version, ", response config=", configInfo);
                return configInfo;
            }
        });
    }

    /**
     * Sends brand, model and fingerprint, and parses the reply's configure JSON into SettingConfig
     * with Gson. Unlike getModelConfigInfo, no post-processing follows. A missing configure yields
     * null.
     */
    public Observable<SettingConfig> getSettingConfig() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_pstream_config_mt_svr#get_android_push_config").build();
        SGetAndroidPushConfigReq req = new SGetAndroidPushConfigReq();
        req.brand = Build.BRAND;
        req.model = Build.MODEL;
        req.fingerprint = Build.FINGERPRINT;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SGetAndroidPushConfigRsp.class).map(new Function<WnsRequest<SGetAndroidPushConfigRsp>, SettingConfig>() {
            @Override
            public SettingConfig apply(WnsRequest<SGetAndroidPushConfigRsp> result) {
                Preconditions.checkNotNull(result);
                SGetAndroidPushConfigRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                SettingConfig setting = null;
                if (!EmptyUtil.isNullOrNullString(rsp.configure)) {
                    Gson gson = new Gson();
                    setting = gson.fromJson(rsp.configure, SettingConfig.class);
                }
                LiveLog.debug(TAG, "getSettingConfig from server, config=", setting);
                return setting;
            }
        });
    }

    /**
     * Asks whether any of the listed process names is illegal for gameId during program pid. The
     * reply is mapped into ProcessCheckResult: action id, tips, check interval, illegal names and
     * program status.
     */
    public Observable<ProcessCheckResult> getProcessCheckResult(String gameId, List<String> processes, String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_pstream_config_mt_svr#check_illegal_process").build();
        SCheckIllegalProcessReq req = new SCheckIllegalProcessReq();
        req.game_id = gameId;
        // A null list leaves process_names at the request's default. An ArrayList is assigned by
        // cast as the same object, while any other List is copied into a new ArrayList, because
        // the request field is typed ArrayList.
        if (processes != null) {
            if (processes instanceof ArrayList) {
                req.process_names = (ArrayList<String>) processes;
            } else {
                req.process_names = new ArrayList<>(processes);
            }
        }
        req.pid = pid;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SCheckIllegalProcessRsp.class).map(new Function<WnsRequest<SCheckIllegalProcessRsp>, ProcessCheckResult>() {
            @Override
            public ProcessCheckResult apply(WnsRequest<SCheckIllegalProcessRsp> req) {
                Preconditions.checkNotNull(req);
                SCheckIllegalProcessRsp rsp = req.getResponse();
                Preconditions.checkNotNull(rsp);
                ProcessCheckResult result = new ProcessCheckResult();
                result.mAction = rsp.action_id;
                result.mTips = rsp.tips;
                result.mCheckInterval = rsp.check_gap;
                result.mIllegalProcesses = rsp.illegal_name;
                result.program_status = rsp.program_status;
                return result;
            }
        });
    }

    /**
     * Reads the user's video-on-demand config with an empty request and emits the reply unchanged.
     */
    public Observable<SVodGetUserConfigRsp> getUserVodConfig() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.vod_config_srf_svr.DefObj#get_user_config").build();
        command.setResponse(new SVodGetUserConfigReq());
        return WnsClient.getInstance().sendRequest(command, SVodGetUserConfigRsp.class).map(new Function<WnsRequest<SVodGetUserConfigRsp>, SVodGetUserConfigRsp>() {
            @Override
            public SVodGetUserConfigRsp apply(WnsRequest<SVodGetUserConfigRsp> result) {
                Preconditions.checkNotNull(result);
                SVodGetUserConfigRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    /**
     * Changes one VOD setting, the live-to-VOD auto-upload flag.
     */
    public Observable<SVodSetUserConfigRsp> updateUserVodConfig(boolean live2vod) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.vod_config_srf_svr.DefObj#set_user_config").build();
        SVodSetUserConfigReq req = new SVodSetUserConfigReq();
        req.is_live2vod_auto_upload = live2vod;
        // modify_attribute_list names only is_live2vod_auto_upload, the single field this request
        // sets.
        req.modify_attribute_list = new ArrayList<>();
        req.modify_attribute_list.add("is_live2vod_auto_upload");
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SVodSetUserConfigRsp.class).map(new Function<WnsRequest<SVodSetUserConfigRsp>, SVodSetUserConfigRsp>() {
            @Override
            public SVodSetUserConfigRsp apply(WnsRequest<SVodSetUserConfigRsp> result) {
                Preconditions.checkNotNull(result);
                SVodSetUserConfigRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    /**
     * Releases a video by fileId and reduces the reply to ret_code and tips in a PublishVideoRsp.
     * ret_code is copied without being checked, so callers decide what each value means.
     */
    public Observable<PublishVideoRsp> publishVideo(String fileId) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_vod_mt_svr#release_video").build();
        command.setResponse(new SReleaseVideoReq(fileId));
        return WnsClient.getInstance().sendRequest(command, SReleaseVideoRsp.class).map(new Function<WnsRequest<SReleaseVideoRsp>, PublishVideoRsp>() {
            @Override
            public PublishVideoRsp apply(WnsRequest<SReleaseVideoRsp> resp) {
                Preconditions.checkNotNull(resp);
                SReleaseVideoRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                PublishVideoRsp rsp = new PublishVideoRsp();
                rsp.code = response.ret_code;
                rsp.tips = response.tips;
                return rsp;
            }
        });
    }

    /**
     * Invites the given uids into the multi-PK room of program pid. The list goes straight to the
     * request constructor, and the reply passes through.
     */
    public Observable<SInviteMultiPKRsp> inviteMultiPK(String pid, ArrayList<Long> inviteUids) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#InviteMultiPK").build();
        command.setResponse(new SInviteMultiPKReq(pid, inviteUids));
        return WnsClient.getInstance().sendRequest(command, SInviteMultiPKRsp.class).map(new Function<WnsRequest<SInviteMultiPKRsp>, SInviteMultiPKRsp>() {
            @Override
            public SInviteMultiPKRsp apply(WnsRequest<SInviteMultiPKRsp> resp) {
                Preconditions.checkNotNull(resp);
                SInviteMultiPKRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Answers a multi-PK invite with replyType, describing the local stream by height, width and
     * layout type, and the canvas by height and width. streamInfo and canvasInfo are read while
     * the request is built, so neither may be null. A null one fails at call time, before any
     * Observable is returned.
     */
    public Observable<SReplyMultiPKInviteRsp> replyMultiPKInvite(String pid, int replyType, StreamInfo streamInfo, PKCanvasInfo canvasInfo) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#ReplyInvite").build();
        command.setResponse(new SReplyMultiPKInviteReq(pid, replyType, new SReqMultiPKStreamInfo(streamInfo.getHeight(), streamInfo.getWidth(), streamInfo.getLayoutType()), new SReqMultiPKCanvasInfo(canvasInfo.getHeight(), canvasInfo.getWidth())));
        return WnsClient.getInstance().sendRequest(command, SReplyMultiPKInviteRsp.class).map(new Function<WnsRequest<SReplyMultiPKInviteRsp>, SReplyMultiPKInviteRsp>() {
            @Override
            public SReplyMultiPKInviteRsp apply(WnsRequest<SReplyMultiPKInviteRsp> resp) {
                Preconditions.checkNotNull(resp);
                SReplyMultiPKInviteRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Leaves the multi-PK room of program pid and emits the reply unchanged.
     */
    public Observable<SLeaveRoomRsp> leaveRoom(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#LeaveRoom").build();
        command.setResponse(new SLeaveRoomReq(pid));
        return WnsClient.getInstance().sendRequest(command, SLeaveRoomRsp.class).map(new Function<WnsRequest<SLeaveRoomRsp>, SLeaveRoomRsp>() {
            @Override
            public SLeaveRoomRsp apply(WnsRequest<SLeaveRoomRsp> resp) {
                Preconditions.checkNotNull(resp);
                SLeaveRoomRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Fetches one page of the multi-PK invite list; page is the only request field.
     */
    public Observable<SGetMultiPKInviteListRsp> getMultiPKInviteList(int page) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#GetMultiPKInviteList").build();
        command.setResponse(new SGetMultiPKInviteListReq(page));
        return WnsClient.getInstance().sendRequest(command, SGetMultiPKInviteListRsp.class).map(new Function<WnsRequest<SGetMultiPKInviteListRsp>, SGetMultiPKInviteListRsp>() {
            @Override
            public SGetMultiPKInviteListRsp apply(WnsRequest<SGetMultiPKInviteListRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetMultiPKInviteListRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Reads the multi-PK status for program pid and emits the reply unchanged.
     */
    public Observable<SGetMultiPKStatusInfoRsp> getMultiPKStatusInfo(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#GetMultiPKStatusInfo").build();
        command.setResponse(new SGetMultiPKStatusInfoReq(pid));
        return WnsClient.getInstance().sendRequest(command, SGetMultiPKStatusInfoRsp.class).map(new Function<WnsRequest<SGetMultiPKStatusInfoRsp>, SGetMultiPKStatusInfoRsp>() {
            @Override
            public SGetMultiPKStatusInfoRsp apply(WnsRequest<SGetMultiPKStatusInfoRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetMultiPKStatusInfoRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Removes the anchor with the given uid from the multi-PK room of program pid.
     */
    public Observable<SKickAnchorRsp> kickAnchor(String pid, long uid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#KickAnchor").build();
        command.setResponse(new SKickAnchorReq(pid, uid));
        return WnsClient.getInstance().sendRequest(command, SKickAnchorRsp.class).map(new Function<WnsRequest<SKickAnchorRsp>, SKickAnchorRsp>() {
            @Override
            public SKickAnchorRsp apply(WnsRequest<SKickAnchorRsp> resp) {
                Preconditions.checkNotNull(resp);
                SKickAnchorRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Hands room ownership in program pid to the anchor with the given uid.
     */
    public Observable<STransferOwnerRsp> transferOwner(String pid, long uid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#TransferOwner").build();
        command.setResponse(new STransferOwnerReq(pid, uid));
        return WnsClient.getInstance().sendRequest(command, STransferOwnerRsp.class).map(new Function<WnsRequest<STransferOwnerRsp>, STransferOwnerRsp>() {
            @Override
            public STransferOwnerRsp apply(WnsRequest<STransferOwnerRsp> resp) {
                Preconditions.checkNotNull(resp);
                STransferOwnerRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Dissolves the multi-PK room of program pid and emits the reply unchanged.
     */
    public Observable<SDissolveRoomRsp> dissolveRoom(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#DissolveRoom").build();
        command.setResponse(new SDissolveRoomReq(pid));
        return WnsClient.getInstance().sendRequest(command, SDissolveRoomRsp.class).map(new Function<WnsRequest<SDissolveRoomRsp>, SDissolveRoomRsp>() {
            @Override
            public SDissolveRoomRsp apply(WnsRequest<SDissolveRoomRsp> resp) {
                Preconditions.checkNotNull(resp);
                SDissolveRoomRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Starts a multi-PK session with the listed anchors. As in replyMultiPKInvite, streamInfo and
     * canvasInfo are read while the request is built and must be non-null at call time.
     */
    public Observable<SStartMultiPKRsp> startMultiPK(ArrayList<Long> upringAnchorList, StreamInfo streamInfo, PKCanvasInfo canvasInfo) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#StartMultiPK").build();
        command.setResponse(new SStartMultiPKReq(upringAnchorList, new SReqMultiPKStreamInfo(streamInfo.getHeight(), streamInfo.getWidth(), streamInfo.getLayoutType()), new SReqMultiPKCanvasInfo(canvasInfo.getHeight(), canvasInfo.getWidth())));
        return WnsClient.getInstance().sendRequest(command, SStartMultiPKRsp.class).map(new Function<WnsRequest<SStartMultiPKRsp>, SStartMultiPKRsp>() {
            @Override
            public SStartMultiPKRsp apply(WnsRequest<SStartMultiPKRsp> resp) {
                Preconditions.checkNotNull(resp);
                SStartMultiPKRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Sends an empty stop_connect request to the PK mate service and emits the reply unchanged.
     */
    public Observable<SStopConnectRsp> stopVideoChat() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#stop_connect").build();
        command.setResponse(new SStopConnectReq());
        return WnsClient.getInstance().sendRequest(command, SStopConnectRsp.class).map(new Function<WnsRequest<SStopConnectRsp>, SStopConnectRsp>() {
            @Override
            public SStopConnectRsp apply(WnsRequest<SStopConnectRsp> resp) {
                Preconditions.checkNotNull(resp);
                SStopConnectRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Reads the PK status for program pid and wraps the reply in a PkStatusInfoRsp through its
     * constructor, instead of copying fields here.
     */
    public Observable<PkStatusInfoRsp> getPkStatusInfo(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#get_pk_status_info").build();
        command.setResponse(new SGetPkStatusInfoReq(pid));
        return WnsClient.getInstance().sendRequest(command, SGetPkStatusInfoRsp.class).map(new Function<WnsRequest<SGetPkStatusInfoRsp>, PkStatusInfoRsp>() {
            @Override
            public PkStatusInfoRsp apply(WnsRequest<SGetPkStatusInfoRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetPkStatusInfoRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return new PkStatusInfoRsp(response);
            }
        });
    }

    /**
     * uid and width go straight into the request. layoutType and height go into SRepPkStreamInfo,
     * in that order.
     */
    public Observable<SStartPkLiveRsp> startPkLive(int width, long uid, int height, int layoutType) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#start_pk_live").build();
        command.setResponse(new SStartPkLiveReq(uid, width, new SRepPkStreamInfo(layoutType, height)));
        return WnsClient.getInstance().sendRequest(command, SStartPkLiveRsp.class).map(new Function<WnsRequest<SStartPkLiveRsp>, SStartPkLiveRsp>() {
            @Override
            public SStartPkLiveRsp apply(WnsRequest<SStartPkLiveRsp> resp) {
                Preconditions.checkNotNull(resp);
                SStartPkLiveRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Sends an empty stop_pk request and emits the reply unchanged.
     */
    public Observable<SStopPkRsp> stopPk() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#stop_pk").build();
        command.setResponse(new SStopPkReq());
        return WnsClient.getInstance().sendRequest(command, SStopPkRsp.class).map(new Function<WnsRequest<SStopPkRsp>, SStopPkRsp>() {
            @Override
            public SStopPkRsp apply(WnsRequest<SStopPkRsp> resp) {
                Preconditions.checkNotNull(resp);
                SStopPkRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Fetches the PK invite list of the given type. The first request field is always the empty
     * string.
     */
    public Observable<SGetInviteListRsp> getInviteList(int type) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#get_invite_list").build();
        command.setResponse(new SGetInviteListReq("", type));
        return WnsClient.getInstance().sendRequest(command, SGetInviteListRsp.class).map(new Function<WnsRequest<SGetInviteListRsp>, SGetInviteListRsp>() {
            @Override
            public SGetInviteListRsp apply(WnsRequest<SGetInviteListRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetInviteListRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Reads the PK setting with an empty request and emits the reply unchanged.
     */
    public Observable<SGetPkSettingRsp> getPkSetting() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#get_pk_setting").build();
        command.setResponse(new SGetPkSettingReq());
        return WnsClient.getInstance().sendRequest(command, SGetPkSettingRsp.class).map(new Function<WnsRequest<SGetPkSettingRsp>, SGetPkSettingRsp>() {
            @Override
            public SGetPkSettingRsp apply(WnsRequest<SGetPkSettingRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetPkSettingRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Reads the PK entry info with an empty request and emits the reply unchanged.
     */
    public Observable<SGetPkEntrInfoRsp> getPkEntrInfo() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#get_pk_entr_info").build();
        command.setResponse(new SGetPkEntrInfoReq());
        return WnsClient.getInstance().sendRequest(command, SGetPkEntrInfoRsp.class).map(new Function<WnsRequest<SGetPkEntrInfoRsp>, SGetPkEntrInfoRsp>() {
            @Override
            public SGetPkEntrInfoRsp apply(WnsRequest<SGetPkEntrInfoRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetPkEntrInfoRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Writes the PK setting; status is the only request field.
     */
    public Observable<SSetPkSettingRsp> setPkSetting(int status) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#set_pk_setting").build();
        command.setResponse(new SSetPkSettingReq(status));
        return WnsClient.getInstance().sendRequest(command, SSetPkSettingRsp.class).map(new Function<WnsRequest<SSetPkSettingRsp>, SSetPkSettingRsp>() {
            @Override
            public SSetPkSettingRsp apply(WnsRequest<SSetPkSettingRsp> resp) {
                Preconditions.checkNotNull(resp);
                SSetPkSettingRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Reads the multi-PK setting with an empty request and emits the reply unchanged.
     */
    public Observable<SGetMultiPKSettingRsp> getMultiPKSetting() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#GetMultiPKSetting").build();
        command.setResponse(new SGetMultiPKSettingReq());
        return WnsClient.getInstance().sendRequest(command, SGetMultiPKSettingRsp.class).map(new Function<WnsRequest<SGetMultiPKSettingRsp>, SGetMultiPKSettingRsp>() {
            @Override
            public SGetMultiPKSettingRsp apply(WnsRequest<SGetMultiPKSettingRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetMultiPKSettingRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Writes the multi-PK setting; status is the only request field.
     */
    public Observable<SSetMultiPKSettingRsp> setMultiPKSetting(int status) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_multi_pk_srf_svr.DefObj#SetMultiPKSetting").build();
        command.setResponse(new SSetMultiPKSettingReq(status));
        return WnsClient.getInstance().sendRequest(command, SSetMultiPKSettingRsp.class).map(new Function<WnsRequest<SSetMultiPKSettingRsp>, SSetMultiPKSettingRsp>() {
            @Override
            public SSetMultiPKSettingRsp apply(WnsRequest<SSetMultiPKSettingRsp> resp) {
                Preconditions.checkNotNull(resp);
                SSetMultiPKSettingRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Answers a PK invite. pkId and type identify the invite and the answer, and width and height
     * describe the local stream.
     */
    public Observable<SReplyInviteRsp> replyInvite(long pkId, int type, int height, int width) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#reply_invite").build();
        command.setResponse(new SReplyInviteReq(pkId, type, new SRepPkStreamInfo(width, height)));
        return WnsClient.getInstance().sendRequest(command, SReplyInviteRsp.class).map(new Function<WnsRequest<SReplyInviteRsp>, SReplyInviteRsp>() {
            @Override
            public SReplyInviteRsp apply(WnsRequest<SReplyInviteRsp> resp) {
                Preconditions.checkNotNull(resp);
                SReplyInviteRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Cancels a PK invite with an empty request and emits the reply unchanged.
     */
    public Observable<SCancelInviteRsp> cancelInvite() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#cancel_invite").build();
        command.setResponse(new SCancelInviteReq());
        return WnsClient.getInstance().sendRequest(command, SCancelInviteRsp.class).map(new Function<WnsRequest<SCancelInviteRsp>, SCancelInviteRsp>() {
            @Override
            public SCancelInviteRsp apply(WnsRequest<SCancelInviteRsp> resp) {
                Preconditions.checkNotNull(resp);
                SCancelInviteRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Answers a stop request for PK pkId with the given type.
     */
    public Observable<SReplyStopRsp> replyStop(long pkId, int type) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#reply_stop").build();
        command.setResponse(new SReplyStopReq(pkId, type));
        return WnsClient.getInstance().sendRequest(command, SReplyStopRsp.class).map(new Function<WnsRequest<SReplyStopRsp>, SReplyStopRsp>() {
            @Override
            public SReplyStopRsp apply(WnsRequest<SReplyStopRsp> resp) {
                Preconditions.checkNotNull(resp);
                SReplyStopRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Cancels PK matching with an empty request and emits the reply unchanged.
     */
    public Observable<SCancelMateRsp> cancelMate() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_pk_mate_srf_svr.DefObj#cancel_mate").build();
        command.setResponse(new SCancelMateReq());
        return WnsClient.getInstance().sendRequest(command, SCancelMateRsp.class).map(new Function<WnsRequest<SCancelMateRsp>, SCancelMateRsp>() {
            @Override
            public SCancelMateRsp apply(WnsRequest<SCancelMateRsp> resp) {
                Preconditions.checkNotNull(resp);
                SCancelMateRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Fetches a gift rank list. The first request value is fixed at 1; the anchor uid, rank type
     * and start and end times come from the arguments.
     */
    public Observable<SGetRankListRsp> getRankList(long anchor_uid, int ranted_type, long rank_start_tm, long rank_end_tm) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_gift_svr#get_rank_list").build();
        command.setResponse(new SGetRankListReq(1, anchor_uid, ranted_type, rank_start_tm, rank_end_tm));
        return WnsClient.getInstance().sendRequest(command, SGetRankListRsp.class).map(new Function<WnsRequest<SGetRankListRsp>, SGetRankListRsp>() {
            @Override
            public SGetRankListRsp apply(WnsRequest<SGetRankListRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetRankListRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Fetches the online guardian rank. The only request field is the empty string, and the reply
     * passes through.
     */
    public Observable<SFansGuardianOnlineRankRsp> getGuardRank() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_fans_guardian_mt_svr#online_guardian_rank").build();
        command.setResponse(new SFansGuardianOnlineRankReq(""));
        return WnsClient.getInstance().sendRequest(command, SFansGuardianOnlineRankRsp.class).map(new Function<WnsRequest<SFansGuardianOnlineRankRsp>, SFansGuardianOnlineRankRsp>() {
            @Override
            public SFansGuardianOnlineRankRsp apply(WnsRequest<SFansGuardianOnlineRankRsp> resp) {
                Preconditions.checkNotNull(resp);
                SFansGuardianOnlineRankRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Reads the program finish data for pid and emits the reply unchanged.
     */
    public Observable<SGetProgramFinishDataRsp> getProgramFinishData(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_program_attr_count_mt_svr#get_program_finish_data").build();
        SGetProgramFinishDataReq req = new SGetProgramFinishDataReq();
        req.pid = pid;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SGetProgramFinishDataRsp.class).map(new Function<WnsRequest<SGetProgramFinishDataRsp>, SGetProgramFinishDataRsp>() {
            @Override
            public SGetProgramFinishDataRsp apply(WnsRequest<SGetProgramFinishDataRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetProgramFinishDataRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Reads home page info with an empty request and emits the reply unchanged.
     */
    public Observable<SGetHomePageInfoRsp> getHomePageInfo() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_detail_mt_svr#get_homepage_info").build();
        SGetHomePageInfoReq req = new SGetHomePageInfoReq();
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SGetHomePageInfoRsp.class).map(new Function<WnsRequest<SGetHomePageInfoRsp>, SGetHomePageInfoRsp>() {
            @Override
            public SGetHomePageInfoRsp apply(WnsRequest<SGetHomePageInfoRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetHomePageInfoRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Reads contract info with contract_ext_type fixed at 1.
     */
    public Observable<SGetContractInfoRsp> getContractInfo() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_detail_mt_svr#get_contract_info").build();
        SGetContractInfoReq req = new SGetContractInfoReq();
        req.contract_ext_type = 1;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SGetContractInfoRsp.class).map(new Function<WnsRequest<SGetContractInfoRsp>, SGetContractInfoRsp>() {
            @Override
            public SGetContractInfoRsp apply(WnsRequest<SGetContractInfoRsp> resp) {
                Preconditions.checkNotNull(resp);
                SGetContractInfoRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Signs a contract of the given type and emits the reply unchanged.
     */
    public Observable<SSignContractRsp> signContract(int type) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_detail_mt_svr#sign_contract").build();
        command.setResponse(new SSignContractReq(type));
        return WnsClient.getInstance().sendRequest(command, SSignContractRsp.class).map(new Function<WnsRequest<SSignContractRsp>, SSignContractRsp>() {
            @Override
            public SSignContractRsp apply(WnsRequest<SSignContractRsp> resp) {
                Preconditions.checkNotNull(resp);
                SSignContractRsp response = resp.getResponse();
                Preconditions.checkNotNull(response);
                return response;
            }
        });
    }

    /**
     * Writes a booking item for appid. label is stored in package_id and type in write_type, so
     * the argument names differ from the request fields.
     */
    public Observable<SBookingWriteRsp> bookingOperate(String appid, String label, int type, SBookingItem item) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_booking_svr#booking_write").build();
        SBookingWriteReq req = new SBookingWriteReq();
        req.appid = appid;
        req.package_id = label;
        req.write_type = type;
        req.item = item;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SBookingWriteRsp.class).map(new Function<WnsRequest<SBookingWriteRsp>, SBookingWriteRsp>() {
            @Override
            public SBookingWriteRsp apply(WnsRequest<SBookingWriteRsp> result) {
                Preconditions.checkNotNull(result);
                SBookingWriteRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    /**
     * Builds a barrage item and report info from a DanmakuDetail and sends them to the barrage
     * write service. Both structs use send scene 2048, and the report platform is fixed at 1. The
     * reply is emitted unchanged.
     */
    public Observable<SSendBarrageRsp> sendDanmaku(DanmakuDetail danmaku) {
        SBarrageItem barrageItem = new SBarrageItem();
        barrageItem.uid = danmaku.getUid();
        barrageItem.content = danmaku.getContent();
        barrageItem.nick = danmaku.getNickName();
        barrageItem.tm = danmaku.getDanmakuTime();
        barrageItem.send_scenes = 2048L;
        barrageItem.type = danmaku.getMessageType();
        barrageItem.msgid = danmaku.getMsgId();
        barrageItem.ext = danmaku.getExt();
        // u_sent is set to "1" in the map returned by getExt. That map must not be null, because
        // put runs before any request exists, and a failure here surfaces at call time.
        barrageItem.ext.put("u_sent", "1");

        SReportInfo reportInfo = new SReportInfo();
        reportInfo.aid = danmaku.getAnchorId();
        reportInfo.appid = danmaku.getGameId();
        reportInfo.pid = danmaku.getPid();
        reportInfo.platform = 1;
        reportInfo.scenes = 2048L;

        SSendBarrageReq req = new SSendBarrageReq(danmaku.getPid(), barrageItem, reportInfo);
        // Here the builder's buildWithResponse yields the command directly, without build() and
        // setResponse as most methods use.
        WnsCommand cmd = WnsCommand.builder().setCommand("pgg_live_barrage_write_svr#send_barrage").buildWithResponse(req);
        // A lambda stands in for the anonymous Function used elsewhere; it applies the same two
        // null checks.
        return WnsClient.getInstance().sendRequest(cmd, SSendBarrageRsp.class).map(req1 -> {
            Preconditions.checkNotNull(req1);
            SSendBarrageRsp resp = req1.getResponse();
            Preconditions.checkNotNull(resp);
            return resp;
        });
    }

    /**
     * Fetches the message list for pid; the second request value is fixed at 1.
     */
    public Observable<SGetMsgListRsp> getMessageList(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_msg_center_mt_svr#get_msg_list").build();
        command.setResponse(new SGetMsgListReq(pid, 1));
        return WnsClient.getInstance().sendRequest(command, SGetMsgListRsp.class).map(new Function<WnsRequest<SGetMsgListRsp>, SGetMsgListRsp>() {
            @Override
            public SGetMsgListRsp apply(WnsRequest<SGetMsgListRsp> req) {
                Preconditions.checkNotNull(req);
                SGetMsgListRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Fetches custom messages for pid, with the fixed values 1 and 8 after pid.
     */
    public Observable<SGetCustomMessageRsp> getFaceMessage(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_msg_center_mt_svr#get_custom_msg_list").build();
        command.setResponse(new SGetCustomMessageReq(pid, 1, 8));
        return WnsClient.getInstance().sendRequest(command, SGetCustomMessageRsp.class).map(new Function<WnsRequest<SGetCustomMessageRsp>, SGetCustomMessageRsp>() {
            @Override
            public SGetCustomMessageRsp apply(WnsRequest<SGetCustomMessageRsp> req) {
                Preconditions.checkNotNull(req);
                SGetCustomMessageRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Performs action on the message identified by mmKey, with param. The reply is reduced to opt
     * and msg in a new MessageActionResult.
     */
    public Observable<MessageActionResult> doMessageAction(String mmKey, int action, String param) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_msg_center_mt_svr#do_msg_action").build();
        command.setResponse(new SDoMessageActionReq(mmKey, action, param));
        return WnsClient.getInstance().sendRequest(command, SDoMessageActionRsp.class).map(new Function<WnsRequest<SDoMessageActionRsp>, MessageActionResult>() {
            @Override
            public MessageActionResult apply(WnsRequest<SDoMessageActionRsp> req) {
                Preconditions.checkNotNull(req);
                SDoMessageActionRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                MessageActionResult result = new MessageActionResult();
                result.opt = resp.opt;
                result.msg = resp.msg;
                return result;
            }
        });
    }

    /**
     * Reads the completed task count with an empty request and emits the reply unchanged.
     */
    public Observable<SGetAnchorTaskCompletedTaskCntRsp> getAnchorTaskCompletedTaskCnt() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.anchor_task_srf_svr.DefObj#get_anchor_task_completed_task_cnt").build();
        command.setResponse(new SGetAnchorTaskCompletedTaskCntReq());
        return WnsClient.getInstance().sendRequest(command, SGetAnchorTaskCompletedTaskCntRsp.class).map(new Function<WnsRequest<SGetAnchorTaskCompletedTaskCntRsp>, SGetAnchorTaskCompletedTaskCntRsp>() {
            @Override
            public SGetAnchorTaskCompletedTaskCntRsp apply(WnsRequest<SGetAnchorTaskCompletedTaskCntRsp> req) {
                Preconditions.checkNotNull(req);
                SGetAnchorTaskCompletedTaskCntRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Queries anchor tasks; type_mask is stored as task_type.
     */
    public Observable<SQueryAnchorTasksRsp> getAnchorTaskInfo(int type_mask) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_present_mt_svr#query_anchor_tasks").build();
        SQueryAnchorTasksReq req = new SQueryAnchorTasksReq();
        req.task_type = type_mask;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SQueryAnchorTasksRsp.class).map(new Function<WnsRequest<SQueryAnchorTasksRsp>, SQueryAnchorTasksRsp>() {
            @Override
            public SQueryAnchorTasksRsp apply(WnsRequest<SQueryAnchorTasksRsp> req) {
                Preconditions.checkNotNull(req);
                SQueryAnchorTasksRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * The uid comes from AccountUtil at call time, not from the caller, so it reflects whichever
     * account is current when this method runs.
     */
    public Observable<SGetAutoGuessConfRsp> getAutoGuessConf(String pid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_guess_mng_mt_svr#get_auto_guess_conf").build();
        command.setResponse(new SGetAutoGuessConfReq(pid, AccountUtil.getUid()));
        return WnsClient.getInstance().sendRequest(command, SGetAutoGuessConfRsp.class).map(new Function<WnsRequest<SGetAutoGuessConfRsp>, SGetAutoGuessConfRsp>() {
            @Override
            public SGetAutoGuessConfRsp apply(WnsRequest<SGetAutoGuessConfRsp> req) {
                Preconditions.checkNotNull(req);
                SGetAutoGuessConfRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Writes the auto guess config for pid; needLevelCheck is handed to the request constructor as
     * passed.
     */
    public Observable<SSetAutoGuessConfRsp> setAutoGuessConf(String pid, Boolean needLevelCheck) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_guess_mng_mt_svr#set_auto_guess_conf").build();
        command.setResponse(new SSetAutoGuessConfReq(pid, needLevelCheck));
        return WnsClient.getInstance().sendRequest(command, SSetAutoGuessConfRsp.class).map(new Function<WnsRequest<SSetAutoGuessConfRsp>, SSetAutoGuessConfRsp>() {
            @Override
            public SSetAutoGuessConfRsp apply(WnsRequest<SSetAutoGuessConfRsp> req) {
                Preconditions.checkNotNull(req);
                SSetAutoGuessConfRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Reads the anchor's guess right with an empty request and emits the reply unchanged.
     */
    public Observable<SGetAnchorGuessRightRsp> getGuessRight() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_guess_mng_mt_svr#get_anchor_guess_right").build();
        command.setResponse(new SGetAnchorGuessRightReq());
        return WnsClient.getInstance().sendRequest(command, SGetAnchorGuessRightRsp.class).map(new Function<WnsRequest<SGetAnchorGuessRightRsp>, SGetAnchorGuessRightRsp>() {
            @Override
            public SGetAnchorGuessRightRsp apply(WnsRequest<SGetAnchorGuessRightRsp> req) {
                Preconditions.checkNotNull(req);
                SGetAnchorGuessRightRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Queries stats for anchorUid and emits the reply unchanged.
     */
    public Observable<SAbgAnchorQueryStatRsp> getFriendMatch(long anchorUid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_abg_mng_mt_svr#anchor_query_stat").build();
        command.setResponse(new SAbgAnchorQueryStatReq(anchorUid));
        return WnsClient.getInstance().sendRequest(command, SAbgAnchorQueryStatRsp.class).map(new Function<WnsRequest<SAbgAnchorQueryStatRsp>, SAbgAnchorQueryStatRsp>() {
            @Override
            public SAbgAnchorQueryStatRsp apply(WnsRequest<SAbgAnchorQueryStatRsp> req) {
                Preconditions.checkNotNull(req);
                SAbgAnchorQueryStatRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Reports the wangzhe events for a program and appid. The event list goes to the constructor
     * as passed.
     */
    public Observable<SWangzheEventReportRsp> wangzheEventReport(String program, ArrayList<SWangzheFullEvent> wangzhe_event, String appid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_wonderful_moment_mt_svr#wangzhe_event_report").build();
        command.setResponse(new SWangzheEventReportReq(program, wangzhe_event, appid));
        return WnsClient.getInstance().sendRequest(command, SWangzheEventReportRsp.class).map(new Function<WnsRequest<SWangzheEventReportRsp>, SWangzheEventReportRsp>() {
            @Override
            public SWangzheEventReportRsp apply(WnsRequest<SWangzheEventReportRsp> req) {
                Preconditions.checkNotNull(req);
                SWangzheEventReportRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Reads the anchor's next-notice info with an empty request and emits the reply unchanged.
     */
    public Observable<SGetAnchorNoticeNextInfoRsp> getAnchorNoticeNextInfo() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_mng_mt_svr#get_anchor_notice_next_info").build();
        command.setResponse(new SGetAnchorNoticeNextInfoReq());
        return WnsClient.getInstance().sendRequest(command, SGetAnchorNoticeNextInfoRsp.class).map(new Function<WnsRequest<SGetAnchorNoticeNextInfoRsp>, SGetAnchorNoticeNextInfoRsp>() {
            @Override
            public SGetAnchorNoticeNextInfoRsp apply(WnsRequest<SGetAnchorNoticeNextInfoRsp> req) {
                Preconditions.checkNotNull(req);
                SGetAnchorNoticeNextInfoRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Writes the given AnchorNoticeNextInfo as notice_next_info and emits the reply unchanged.
     */
    public Observable<SSetAnchorNoticeNextInfoRsp> setAnchorNoticeNextInfo(AnchorNoticeNextInfo info) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_mng_mt_svr#set_anchor_notice_next_info").build();
        SSetAnchorNoticeNextInfoReq req = new SSetAnchorNoticeNextInfoReq();
        req.notice_next_info = info;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SSetAnchorNoticeNextInfoRsp.class).map(new Function<WnsRequest<SSetAnchorNoticeNextInfoRsp>, SSetAnchorNoticeNextInfoRsp>() {
            @Override
            public SSetAnchorNoticeNextInfoRsp apply(WnsRequest<SSetAnchorNoticeNextInfoRsp> req) {
                Preconditions.checkNotNull(req);
                SSetAnchorNoticeNextInfoRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Reports a cloud command's outcome, time cost and extra data. It emits true only when a reply
     * exists and its ret is 0, and false otherwise, including for a null reply. The command string
     * joins service and method with a dot instead of #.
     */
    public Observable<Boolean> reportCommandResult(long cmdId, int result, Map<String, String> extraData, int timeCost) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_dynamic_config_mt_svr.report_cmd_result").build();
        command.setResponse(new SReportCmdResultReq(cmdId, result, extraData, timeCost));
        return WnsClient.getInstance().sendRequest(command, SReportCmdResultRsp.class).map(new Function<WnsRequest<SReportCmdResultRsp>, Boolean>() {
            @Override
            public Boolean apply(WnsRequest<SReportCmdResultRsp> req) {
                SReportCmdResultRsp rsp = req.getResponse();
                LiveLog.debug(TAG, "report command result rsp:" + rsp);
                return rsp != null && rsp.ret == 0;
            }
        });
    }

    public Observable<Boolean> setPushToken(long uid, String token) {
        // Registers a push token for uid, with the three trailing request values fixed at 1, 0 and
        // 1.
        SCollectUserTokenReq req = new SCollectUserTokenReq(uid, token, 1, 0, 1);
        WnsCommand command = WnsCommand.builder().setCommand("pgg.xg_token_srf_svr.CPggXgTokenSrfSvrObj#collect_user_token").buildWithResponse(req);
        // The reply is not read. Every emitted response maps to true, so failures reach
        // subscribers only through onError.
        return WnsClient.getInstance().sendRequest(command, SCollectUserTokenRsp.class).map(new Function<WnsRequest<SCollectUserTokenRsp>, Boolean>() {
            @Override
            public Boolean apply(WnsRequest<SCollectUserTokenRsp> result) {
                return true;
            }
        });
    }

    /**
     * Reports the bound game account's credentials. bindType 0 is sent as 1 and any other value as
     * 2, and the final request value is 0. The emitted Integer is the reply's polling_gap.
     */
    public Observable<Integer> reportAnchorBindGameToken(GameBindAccountInfo bind) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_pstream_config_mt_svr#report_anchor_bind_game_token").build();
        command.setResponse(new SReportAnchorBindGameTokenReq(bind.bindUid, bind.bindOpenid, bind.bindAccessToken, bind.bindAppid, bind.bindType == 0 ? 1 : 2, bind.bindGameid, 0));
        return WnsClient.getInstance().sendRequest(command, SReportAnchorBindGameTokenRsp.class).map(new Function<WnsRequest<SReportAnchorBindGameTokenRsp>, Integer>() {
            @Override
            public Integer apply(WnsRequest<SReportAnchorBindGameTokenRsp> req) {
                Preconditions.checkNotNull(req);
                SReportAnchorBindGameTokenRsp resp = req.getResponse();
                Preconditions.checkNotNull(resp);
                LiveLog.debug(TAG, "reportAnchorBindGameToken ok, polling_gap=", resp.polling_gap);
                return resp.polling_gap;
            }
        });
    }

    /**
     * Fetches the gray features for appInst and uin and emits the reply unchanged.
     */
    public Observable<SGetGrayFeaturesRsp> getGrayFeatures(String appInst, long uin) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_feature_gray_mt_svr#get_gray_features").build();
        command.setResponse(new SGetGrayFeaturesReq(appInst, uin));
        return WnsClient.getInstance().sendRequest(command, SGetGrayFeaturesRsp.class).map(new Function<WnsRequest<SGetGrayFeaturesRsp>, SGetGrayFeaturesRsp>() {
            @Override
            public SGetGrayFeaturesRsp apply(WnsRequest<SGetGrayFeaturesRsp> result) {
                Preconditions.checkNotNull(result);
                SGetGrayFeaturesRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    /**
     * Fetches the tag data for appid and emits the reply unchanged.
     */
    public Observable<SGetAnchorShowSecTagRsp> getGameTag(String appid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_pstream_config_mt_svr#get_anchor_show_sec_tag").build();
        command.setResponse(new SGetAnchorShowSecTagReq(appid));
        return WnsClient.getInstance().sendRequest(command, SGetAnchorShowSecTagRsp.class).map(new Function<WnsRequest<SGetAnchorShowSecTagRsp>, SGetAnchorShowSecTagRsp>() {
            @Override
            public SGetAnchorShowSecTagRsp apply(WnsRequest<SGetAnchorShowSecTagRsp> result) {
                Preconditions.checkNotNull(result);
                SGetAnchorShowSecTagRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    /**
     * Fetches cloud commands and converts each SCmdItem into a CommandItem from its content,
     * execution time, id and notify flag, in server order.
     */
    public Observable<List<CommandItem>> getCloudCommand() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_dynamic_config_mt_svr.get_cmd_config").build();
        command.setResponse(new SGetCmdConfigReq());
        return WnsClient.getInstance().sendRequest(command, SGetCmdConfigRsp.class).map(new Function<WnsRequest<SGetCmdConfigRsp>, List<CommandItem>>() {
            @Override
            public List<CommandItem> apply(WnsRequest<SGetCmdConfigRsp> result) {
                SGetCmdConfigRsp rsp = result.getResponse();
                LiveLog.debug(TAG, "cloud command rsp:" + rsp + ",cmds:" + (rsp == null ? "null" : rsp.vec_cmds));
                // A null response, a null list or an empty list all yield an empty list. This method
                // has no precondition checks, so a missing response is not an error here.
                if (rsp == null || rsp.vec_cmds == null || rsp.vec_cmds.size() == 0) {
                    return new ArrayList<>();
                }
                List<CommandItem> result_list = new ArrayList<>();
                for (SCmdItem item : rsp.vec_cmds) {
                    CommandItem cmd_item = new CommandItem(item.cmd_content, item.exe_time, item.id, item.is_need_notify);
                    result_list.add(cmd_item);
                }
                return result_list;
            }
        });
    }

    /**
     * Sends the app's current version number with tt fixed at 1.
     */
    public Observable<VersionUpdateInfo> getVersionUpdateInfo() {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_ver_gray_mt_svr#get_ass_ver").build();
        SGetAssVerReq req = new SGetAssVerReq();
        req.cur_ver = AppEnvConstants.APP_VERSION_NUMBER;
        req.tt = 1;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SGetAssVerResp.class).map(new Function<WnsRequest<SGetAssVerResp>, VersionUpdateInfo>() {
            @Override
            public VersionUpdateInfo apply(WnsRequest<SGetAssVerResp> result) {
                Preconditions.checkNotNull(result);
                SGetAssVerResp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                // show fills both updateType and show. The remaining reply fields are copied one
                // by one into the new VersionUpdateInfo.
                int show = rsp.show;
                VersionUpdateInfo info = new VersionUpdateInfo();
                info.grayVersion = rsp.gray_ver;
                info.updateType = show;
                info.show = show;
                info.apkDownloadUrl = rsp.ver_download_url;
                info.apkMd5 = rsp.ver_md5;
                info.grayEndTime = rsp.end_time;
                info.redPath = rsp.red_path;
                info.versionType = rsp.version_type;
                info.title = rsp.title;
                info.content = rsp.content;
                return info;
            }
        });
    }

    /**
     * Reads the guardian count for program pid and anchor aid, and emits the reply unchanged.
     */
    public Observable<SNobleGuardianGetNumRsp> getGuardianNum(String pid, long aid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.noble_guardian_srf_svr.DefObj#get_num").build();
        command.setResponse(new SNobleGuardianGetNumReq(pid, aid));
        return WnsClient.getInstance().sendRequest(command, SNobleGuardianGetNumRsp.class).map(new Function<WnsRequest<SNobleGuardianGetNumRsp>, SNobleGuardianGetNumRsp>() {
            @Override
            public SNobleGuardianGetNumRsp apply(WnsRequest<SNobleGuardianGetNumRsp> result) {
                Preconditions.checkNotNull(result);
                SNobleGuardianGetNumRsp resp = result.getResponse();
                Preconditions.checkNotNull(resp);
                return resp;
            }
        });
    }

    /**
     * Fetches news for appid with content type 14, page 1 and 10 items per page, all fixed here.
     */
    public Observable<SGetNewsListWithContentTypeRsp> getNewsListWithContentType(String appid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_feeds_mt_svr#get_news_list_with_content_type").build();
        SGetNewsListWithContentTypeReq req = new SGetNewsListWithContentTypeReq();
        req.appid = appid;
        req.content_type = 14;
        req.page_num = 1;
        req.page_size = 10;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SGetNewsListWithContentTypeRsp.class).map(new Function<WnsRequest<SGetNewsListWithContentTypeRsp>, SGetNewsListWithContentTypeRsp>() {
            @Override
            public SGetNewsListWithContentTypeRsp apply(WnsRequest<SGetNewsListWithContentTypeRsp> result) {
                Preconditions.checkNotNull(result);
                SGetNewsListWithContentTypeRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    /**
     * Reads the indicators for program pid and anchor_uid and emits the reply unchanged.
     */
    public Observable<SGetAnchorIndicatorV2Rsp> getAnchorRadarMeter(String pid, long anchor_uid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_anchor_radar_meter_mt_svr#get_anchor_indicator_v2").build();
        command.setResponse(new SGetAnchorIndicatorV2Req(pid, anchor_uid));
        return WnsClient.getInstance().sendRequest(command, SGetAnchorIndicatorV2Rsp.class).map(new Function<WnsRequest<SGetAnchorIndicatorV2Rsp>, SGetAnchorIndicatorV2Rsp>() {
            @Override
            public SGetAnchorIndicatorV2Rsp apply(WnsRequest<SGetAnchorIndicatorV2Rsp> result) {
                Preconditions.checkNotNull(result);
                SGetAnchorIndicatorV2Rsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    /**
     * Fetches share text for the given type and appid and emits the reply unchanged.
     */
    public Observable<SGetAssistantShareDocRsp> getAssistantShareDoc(int type, String appid) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg.share_doc_srf_svr.DefObj#get_assistant_share_doc_info").build();
        command.setResponse(new SGetAssistantShareDocReq(type, appid));
        return WnsClient.getInstance().sendRequest(command, SGetAssistantShareDocRsp.class).map(new Function<WnsRequest<SGetAssistantShareDocRsp>, SGetAssistantShareDocRsp>() {
            @Override
            public SGetAssistantShareDocRsp apply(WnsRequest<SGetAssistantShareDocRsp> result) {
                Preconditions.checkNotNull(result);
                SGetAssistantShareDocRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                return rsp;
            }
        });
    }

    /**
     * Fetches the gift danmaku color config for the given version. configure must be non-null. It
     * is parsed as JSON into GiftDanmakuColorConfigDetail, while version is copied straight from
     * the reply.
     */
    public Observable<GiftDanmakuConfig> getGiftDanmakuConfig(int version) {
        WnsCommand command = WnsCommand.builder().setCommand("pgg_pstream_config_mt_svr#get_barrage_conf").build();
        SGetBarrageConfReq req = new SGetBarrageConfReq();
        req.section = "get_gift_danmu_color_new";
        req.version = version;
        command.setResponse(req);
        return WnsClient.getInstance().sendRequest(command, SGetBarrageConfRsp.class).map(new Function<WnsRequest<SGetBarrageConfRsp>, GiftDanmakuConfig>() {
            @Override
            public GiftDanmakuConfig apply(WnsRequest<SGetBarrageConfRsp> result) {
                Preconditions.checkNotNull(result);
                SGetBarrageConfRsp rsp = result.getResponse();
                Preconditions.checkNotNull(rsp);
                Preconditions.checkNotNull(rsp.configure);
                GiftDanmakuConfig config = new GiftDanmakuConfig();
                config.version = rsp.version;
                Gson gson = new Gson();
                config.configure = gson.fromJson(rsp.configure, GiftDanmakuConfig.GiftDanmakuColorConfigDetail.class);
                return config;
            }
        });
    }

    /**
     * Requests all given configs in one batch. Each IGlobalConfig adds one request item through
     * modelToReq, in list order. The reply's configures map is offered key by key to every
     * IGlobalConfig through saveConfig, so each config also receives keys that belong to the
     * others. The returned Observable emits no item; it only completes or signals an error.
     */
    public Observable<Void> getGlobalConfigBatch(List<IGlobalConfig> globalConfigs) {
        LiveLog.debug("GlobalConfig", "request global config batch.");
        WnsCommand command = WnsCommand.builder().setCommand("pgg_comm_info_svr#get_global_config_batch").build();
        ArrayList<SConfigReqItem> reqItems = new ArrayList<>();
        for (IGlobalConfig globalConfig : globalConfigs) {
            reqItems.add(globalConfig.modelToReq());
        }
        command.setResponse(new SGetGlobalConfigBatchReq(reqItems));
        // This call uses p rather than v, so the callback returns a Observable instead of a plain value.
        return WnsClient.getInstance().sendRequest(command, SGetGlobalConfigBatchRsp.class).flatMap(new Function<WnsRequest<SGetGlobalConfigBatchRsp>, Observable<Void>>() {
            @Override
            public Observable<Void> apply(WnsRequest<SGetGlobalConfigBatchRsp> result) {
                // A null envelope or null reply is only logged or skipped, and the function still
                // returns Observable.empty(). Callers therefore cannot tell a missing reply from a
                // processed one.
                if (result != null) {
                    LiveLog.debug("GlobalConfig", "receive global config response.");
                    SGetGlobalConfigBatchRsp rsp = result.getResponse();
                    if (rsp != null) {
                        Map<String, SConfigItem> configs = rsp.configures;
                        for (String key : configs.keySet()) {
                            // Keys mapped to null are skipped, so saveConfig never receives a null
                            // item.
                            if (configs.get(key) == null) {
                                continue;
                            }
                            for (IGlobalConfig globalConfig : globalConfigs) {
                                globalConfig.saveConfig(key, configs.get(key));
                            }
                        }
                    }
                } else {
                    LiveLog.debug("GlobalConfig", "receive no data from server...");
                }
                return Observable.empty();
            }
        });
    }
}
