/*
 * Shows one video tile in a PK or multi-player layout: it plays a remote anchor's stream with
 * TXLivePlayer and draws an avatar, nickname, title, follow button and a status tip over it.
 * Callers fill videoProperties (a PlayerConfig) and the asPlayer/asHost flags, call
 * updateViewInfos to set the overlays, then startPlay to begin; stopPlay, clearViewInfo and
 * onDestroy tear the tile down. The view registers itself as the player's listener. onPlayEvent
 * and onNetStatus then pass timings and statuses to PKReportManager and LiveMonitor, and switch
 * the tip between loading, hidden and a tappable retry that re-enters playVideo. The nested data
 * classes hold player configuration and view geometry, with helpers to compare and copy them.
 */
package com.tencent.liveassistant.widget.pk

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.tencent.liveassistant.R
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.config.GrayFeaturesManager
import com.tencent.liveassistant.config.PKReportManager
import com.tencent.liveassistant.config.ServerSwitchManager
import com.tencent.liveassistant.data.PkStatusInfoRsp
import com.tencent.liveassistant.data.model.report.ComonCmsReport
import com.tencent.liveassistant.databinding.EgameVideoViewBinding
import com.tencent.liveassistant.util.ActivityStateManager
import com.tencent.liveassistant.util.AssistantReportUtil
import app.util.EmptyUtil
import com.tencent.liveassistant.util.SpUtil
import com.tencent.liveassistant.util.UrlUtil
import com.tencent.liveassistant.widget.quaterel.QuateRelHelper
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import app.util.DensityUtil
import app.live.sdk.push.report.ReportEvent
import app.media.LiveLog
import app.media.LiveMonitor
import app.media.SystemTimeUtil
import java.util.Arrays
import java.util.Properties
import live.push.machine.LiveManager

class EgameVideoView : ConstraintLayout, ITXLivePlayListener {
    /**
     * When true, updateViewInfos shows titleText, otherwise it hides it; this flag works
     * independently of asPlayer.
     */
    var asHost = false

    /**
     * Gates startPlay, playVideo, stopPlay, showPlayTips, hidePlayTips and isPlaying: when false
     * they log a warning and return early, and updateViewInfos hides every overlay.
     */
    var asPlayer = true

    /**
     * Render surface taken from the binding; playVideo hands it to the player and onDestroy
     * releases it.
     */
    lateinit var videoView: TXCloudVideoView

    /**
     * Created once in initView and reused by every playVideo call, so a retry restarts the same
     * player instance.
     */
    private lateinit var player: TXLivePlayer

    lateinit var binding: EgameVideoViewBinding

    /**
     * Shared play config, set again on each playVideo before it is handed to the player.
     */
    private lateinit var config: TXLivePlayConfig

    lateinit var mContext: Context

    // 播放配置 >>>
    var videoProperties: PlayerConfig? = null
    // <<<

    var lastViewProperties: VideoViewProperties? = null
    /**
     * Compared with lastViewProperties by sameViewProperties; this class never assigns either one
     * itself.
     */
    var currentViewProperties: VideoViewProperties? = null

    /**
     * Prefix for log lines and the tag passed to player.setPlayTag; startPlay overwrites it with
     * its argument, and updateViewInfos overwrites it with the anchor id.
     */
    var playTag: String = "unknown"

    /**
     * Called from all three constructors, so binding, videoView, player, config and mContext are
     * set before any other method runs; attachToRoot true makes the inflated layout a child of
     * this view.
     */
    private fun initView(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<EgameVideoViewBinding>(
            inflater,
            R.layout.egame_video_view,
            this, true
        )
        videoView = binding.videoView
        player = TXLivePlayer(context)
        config = TXLivePlayConfig()
        binding.nameText.visibility = View.GONE
    }

    fun updateViewInfos() {
        this.visibility = VISIBLE
        // update headicon / nickname etc...
        if (asPlayer) {
            // The tag becomes the anchor id as text, for example anchorId 12345 gives "12345".
            videoProperties?.let {
                playTag = "${it.anchorId}"
            }
            videoProperties?.let {
                // The avatar is only refreshed while needReplay is set; playVideo clears it, and
                // only PlayerConfig.copyFrom with a changed URL sets it again.
                if (it.needReplay) {
                    if (!EmptyUtil.isNullOrNullString(it.faceUrl)) {
                        binding.avatarView.setImageURI(it.faceUrl)
                        binding.avatarView.visibility = VISIBLE
                    } else {
                        binding.avatarView.visibility = GONE
                    }
                    LiveLog.debug(
                        LOG_TAG, "playTag = $playTag " +
                                "updateViewInfos needReplay = ${it.needReplay} ,faceUrl: ${it.faceUrl}"
                    )
                }
            }

            // 非多人播放时显示关注图标，其他情况显示昵称
            if (videoProperties?.asMultiPlayer != false) {
                // This branch also runs when videoProperties is null (null != false), so a missing
                // config shows the fallback nickname text instead of the follow button.
                binding.followButton.visibility = GONE
                binding.statusText.text = videoProperties?.nickName ?: "主播"
                binding.statusText.visibility = VISIBLE
            } else {
                // it will be updated when receiving pk status info
                binding.followButton.visibility = VISIBLE
                binding.statusText.visibility = GONE
            }
        } else {
            // A tile that is not a player shows no overlays at all.
            binding.nameText.visibility = View.GONE
            binding.followButton.visibility = View.GONE
            binding.statusText.visibility = View.GONE
            binding.avatarView.visibility = View.GONE
        }

        if (asHost) {
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    /**
     * Hides the tile and clears the avatar but leaves the player running; playback stops only
     * through stopPlay. The cast gives the null the type String? so the call resolves to the
     * String-parameter setImageURI.
     */
    fun clearViewInfo() {
        this.visibility = View.GONE
        binding.avatarView.setImageURI(null as String?)
    }

    /**
     * Each constructor passes its arguments to ConstraintLayout and then runs the same initView.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Starts or restarts the stream: it checks the flags, records report timings, picks the
     * channel type, applies debug overrides, configures and starts the player, then shows the
     * loading tip. The retry tip also calls it directly.
     */
    private fun playVideo() {

        if (!asPlayer) {
            LiveLog.warn("$LOG_TAG", "pkLog error: asPlayer = $asPlayer ,playVideo quit...")
            return
        }

        // With no config it returns early; the return inside run exits playVideo itself, not just
        // the lambda.
        videoProperties?.let {
            if (it.asMultiPlayer) {
            }
        } ?: run {
            LiveLog.warn("$LOG_TAG", "pkLog error: videoProperties == null,playVideo quit...")
            return
        }

        // The feature flag maps 0 to channel type 1 and any other value to 0.
        val playOnQuic = GrayFeaturesManager.getInstance().featuresConfig.playOnQuicMultiPK
        val rtmpChannelType =
            if (playOnQuic == 0) 1 else 0
        LiveLog.debug(
            "$LOG_TAG", "playTag = $playTag pkLog playVideo " +
                    "playOnQuic:$playOnQuic ,channelType:$rtmpChannelType ,url: ${this.videoProperties?.url}"
        )
        // Clearing needReplay stops updateViewInfos from reloading the avatar until copyFrom sees
        // a new URL.
        videoProperties?.needReplay = false

        // While PKReportManager says the first begin is still pending for this anchor, this start
        // is recorded as the first begin; otherwise it is counted as a retry, which includes taps
        // on the retry tip.
        if (PKReportManager.isFirstBeginPending(videoProperties!!.anchorId)) {
            PKReportManager.markFirstBegin(
                videoProperties!!.anchorId, SystemTimeUtil.getLiveAssistantTime()
            )
        } else {
            PKReportManager.markRetry(videoProperties!!.anchorId)
        }

        PKReportManager.markStartAcc(
            videoProperties!!.anchorId, SystemTimeUtil.getLiveAssistantTime()
        )
        // url and playType are locals, so the debug override below never changes the stored
        // config.
        var url: String? = videoProperties?.url
        var playType: Int = videoProperties?.playType ?: 0

        // 非正式环境下
        if (!ServerSwitchManager.isReleaseEnv()) {
            // 检查本地测试ip是否为空
            val ip: String =
                SpUtil.getString(
                    "sp_name_debug",
                    "key_for_local_test_force_test_ip",
                    ""
                )

            // ip不为空
            if (!EmptyUtil.isNullOrNullString(ip)) {
                // Used only outside release builds when a forced test IP is stored in preferences.
                // The host is swapped for that IP, "http:" becomes "rtmp:" and ".flv?" becomes
                // "?", playType is forced to 0 and a toast warns that the override is active.
                url = UrlUtil.replaceDomainByIp(url, ip)
                    .replace("http:", "rtmp:").replace(".flv?", "?")
                LiveLog.debug(LOG_TAG, "playTag = $playTag pkLog playVideo new url: $url")
                Toast.makeText(mContext, "force replaceDomainByIp !", Toast.LENGTH_LONG).show()
                playType = 0
            }
        }
        // The config is fully set before setConfig and startPlay, so this start uses the chosen
        // channel type.
        config.setEnableNearestIP(true)
        config.setRtmpChannelType(rtmpChannelType)
        config.setEnableMessage(true)
        player.setPlayTag(playTag)
        player.setConfig(config)
        player.enableHardwareDecode(true)
        player.setPlayerView(videoView)
        // The anchor id is passed as a string; it is the same key used for PKReportManager.
        player.startPlay(url, playType, "${videoProperties?.anchorId}")
        // From here on, the player's events reach onPlayEvent and onNetStatus on this view.
        player.setPlayListener(this@EgameVideoView)

        // report: ACC start testing ...
        val pro = Properties()
        // Tag 0 marks a start attempt in the LiveRTMPACC report; later events report their own
        // codes through generatePlayProfile.
        pro["tag"] = 0
        ActivityStateManager.getInstance().report("LiveRTMPACC", pro)
        // begin report pk cost info
        PKReportManager.createReport(videoProperties?.anchorId ?: 0)
        PKReportManager.setReportType(
            videoProperties?.anchorId ?: 0,
            if (videoProperties?.asMultiPlayer == true) {
                1
            } else {
                0
            }
        )

        // show loading
        showPlayTips(false, R.string.videoView_error_text_loading)
    }

    /**
     * Releases only the render view; the player itself is stopped only through stopPlay.
     */
    fun onDestroy() {
        videoView.onDestroy()
    }

    /**
     * The tag is stored before the checks, so even a refused start updates the log prefix.
     */
    fun startPlay(playTag: String) {
        this.playTag = playTag
        if (!asPlayer) {
            LiveLog.warn(
                "$LOG_TAG",
                "playTag = $playTag asPlayer = $asPlayer ,startPlay quit..."
            )
            return
        }

        if (videoProperties == null) {
            LiveLog.warn(
                "$LOG_TAG",
                "playTag = $playTag startPlay maybe error: videoProperties == null"
            )
            return
        }

        playVideo()
    }

    /**
     * nameText doubles as the tip overlay. With needRetry it comes to the front and a tap calls
     * playVideo again; without it, the listener is removed and the text stops taking clicks.
     */
    fun showPlayTips(needRetry: Boolean, strRes: Int) {
        if (!asPlayer) {
            LiveLog.warn(
                "$LOG_TAG",
                "playTag = $playTag pkLog asPlayer = $asPlayer ,showPlayTips quit..."
            )
            return
        }
        LiveLog.debug(
            "$LOG_TAG",
            "playTag = $playTag pkLog showPlayTips needRetry = $needRetry"
        )
        binding.nameText.visibility = View.VISIBLE
        // strRes must be a string resource id, such as the loading, network-failure or
        // multi-disconnect texts used in this class.
        binding.nameText.setText(strRes)
        if (needRetry) {
            // 显示“点击重试”时，要置于顶层，才能获取到点击事件
            binding.nameText.bringToFront()
            binding.nameText.setOnClickListener {
                LiveLog.debug(
                    "$LOG_TAG",
                    "playTag = $playTag pkLog showPlayTips retry to play"
                )
                playVideo()
            }
        } else {
            binding.nameText.setOnClickListener(null)
            binding.nameText.setClickable(false)
        }
    }

    /**
     * player.stopPlay runs only while the player reports it is playing; the tip is hidden either
     * way, as long as the tile is a player.
     */
    fun stopPlay(isNeedClearLastImg: Boolean) {
        if (!asPlayer) {
            LiveLog.warn(
                "$LOG_TAG",
                "playTag = $playTag asPlayer = $asPlayer ,stop quit..."
            )
            return
        }
        LiveLog.warn(
            "$LOG_TAG",
            "playTag = $playTag stopPlay isPlaying = ${player.isPlaying}"
        )
        if (player.isPlaying) {
            player.stopPlay(isNeedClearLastImg)
        }
        hidePlayTips("playTag = $playTag stopPlay")
    }

    /**
     * from only labels the log line. The videoView is invalidated so the area under the removed
     * tip is redrawn.
     */
    private fun hidePlayTips(from: String) {
        if (!asPlayer) {
            LiveLog.warn(
                "$LOG_TAG",
                "playTag = $playTag pkLog asPlayer = $asPlayer  from = $from,hidePlayTips quit..."
            )
            return
        }
        LiveLog.debug("$LOG_TAG", "playTag = $playTag pkLog hidePlayTips from = $from")
        binding.nameText.visibility = View.GONE
        binding.nameText.setOnClickListener(null)
        binding.videoView.invalidate()
    }

    fun isPlaying(): Boolean {
        // Returns false for a non-player tile even if its player is still running.
        if (asPlayer && player.isPlaying) return true else return false
    }

    fun sameViewProperties(): Boolean {
        // True only when both properties exist and all four geometry values match exactly; state
        // is not compared, and a null on either side gives false.
        if (currentViewProperties?.sameViewProps(lastViewProperties?.viewProp) == true) {
            return true
        }
        return false
    }

    override fun onNetStatus(status: Bundle?) {
        // Passes the player's network statistics bundle straight to the monitor and to the
        // per-anchor report.
        LiveMonitor.getInstance().updatePkInfo(status)
        PKReportManager.updatePlayerStatus(getAnchorId(), status)
    }

    /**
     * Handles player events for this tile. Each branch updates the monitor status, the per-anchor
     * report timings and the tip, using the current URL (empty when there is no config), the
     * anchor id and one timestamp taken before the branch.
     */
    override fun onPlayEvent(event: Int, param: Bundle?) {
        val url = videoProperties?.url ?: ""
        val anchorId = getAnchorId()
        val now = SystemTimeUtil.getLiveAssistantTime()
        when (event) {
            // Play begin records the play and buffer times and hides the loading tip.
            2004 -> { // TXLiveConstants.PLAY_EVT_PLAY_BEGIN
                // report: ACC start show img...
                PKReportManager.updatePlayTime(
                    anchorId, SystemTimeUtil.getWnsConnectTime()
                )
                PKReportManager.updateBufferCost(anchorId, now)
                LiveMonitor.getInstance().setPlayerStatus("PLAY_EVT_PLAY_BEGIN")
                ActivityStateManager.getInstance().report("LiveRTMPACC", generatePlayProfile(event, url))
                LiveLog.info("$LOG_TAG", "playTag = $playTag onPlayEvent: PLAY_EVT_PLAY_BEGIN")
                hidePlayTips("PLAY_EVT_PLAY_BEGIN")
            }
            // The first I-frame also hides the tip, so whichever of these two events comes first
            // clears the loading text.
            2003 -> {
                LiveMonitor.getInstance().setPlayerStatus("PLAY_EVT_RCV_FIRST_I_FRAME")
                ActivityStateManager.getInstance().report("LiveRTMPACC", generatePlayProfile(event, url))
                LiveLog.info("$LOG_TAG", "playTag = $playTag onPlayEvent: PLAY_EVT_RCV_FIRST_I_FRAME")
                hidePlayTips("PLAY_EVT_RCV_FIRST_I_FRAME")
            }
            // Loading starts a buffer period in the report; the tip is not changed here.
            2007 -> {
                LiveMonitor.getInstance().setPlayerStatus("PLAY_EVT_PLAY_LOADING")
                LiveLog.info("$LOG_TAG", "playTag = $playTag onPlayEvent: playLoading")
                // report: ACC start show tips...
                ActivityStateManager.getInstance().report("LiveRTMPACC", generatePlayProfile(event, url))
                PKReportManager.markBufferBegin(anchorId, now)
            }
            // Only reported and logged; playback and the tip are left as they are.
            2102 -> { // 硬解失败
                LiveMonitor.getInstance().setPlayerStatus("PLAY_WARNING_AUDIO_DECODE_FAIL")
                LiveLog.warn("$LOG_TAG", "playTag = $playTag HA ACC FAIL")
                ActivityStateManager.getInstance().report("LiveRTMPACC", generatePlayProfile(event, url))
            }
            // Acceleration URL request start: records the acc cost time and sends the CMS report
            // with ext1 "0"; the failure branch sends the same report id with ext1 "8".
            2020 -> {
                // accelate status
                LiveLog.debug("$LOG_TAG", "playTag = $playTag onPlayEvent: PLAY_EVT_GET_RTMP_ACC_URL_BEGIN")
                PKReportManager.updateAccCostTime(anchorId, now)
                ComonCmsReport("220000554").add("ext1", "0").report()
            }
            // Acceleration URL obtained: updates the acc cost time and starts a buffer period.
            2021 -> {
                LiveLog.debug("$LOG_TAG", "playTag = $playTag onPlayEvent: PLAY_EVT_GET_RTMP_ACC_URL_OK")
                PKReportManager.updateAccCostTime(anchorId, now)
                PKReportManager.markBufferBegin(anchorId, now)
            }
            -2302 -> {
                // Like the other error branches, it marks an error and shows the failure tip
                // through updateTipsWhenFail. Unlike them, its profile report uses tag 1 instead
                // of the event code.
                PKReportManager.markErrorOccur(anchorId)
                PKReportManager.updateAccCostTime(anchorId, now)
                PKReportManager.updateDisconnectTime(anchorId, SystemTimeUtil.getWnsConnectTime())
                LiveMonitor.getInstance().setPlayerStatus("PLAY_ERR_GET_RTMP_ACC_URL_FAIL")
                ActivityStateManager.getInstance().report("LiveRTMPACC", generatePlayProfile(1, url))
                updateTipsWhenFail(true, R.string.videoView_error_text_net_fail)
                LiveLog.warn("$LOG_TAG", "playTag = $playTag onPlayEvent: PLAY_ERR_GET_RTMP_ACC_URL_FAIL")
                ComonCmsReport("220000554").add("ext1", "8").report()
            }
            -2301 -> {
                // Network disconnect also records the disconnect time and sends its own
                // ReportEvent.
                PKReportManager.markErrorOccur(anchorId)
                PKReportManager.updateDisconnectTime(anchorId, SystemTimeUtil.getWnsConnectTime())
                LiveMonitor.getInstance().setPlayerStatus("PLAY_ERR_NET_DISCONNECT")
                updateTipsWhenFail(true, R.string.videoView_error_text_net_fail)
                AssistantReportUtil.reportEvent(ReportEvent("290039070099"))
                LiveLog.warn("$LOG_TAG", "playTag = $playTag onPlayEvent: PLAY_ERR_NET_DISCONNECT")
                ActivityStateManager.getInstance().report("LiveRTMPACC", generatePlayProfile(event, url))
            }
            -2303 -> {
                PKReportManager.markErrorOccur(anchorId)
                LiveMonitor.getInstance().setPlayerStatus("PLAY_ERR_FILE_NOT_FOUND")
                LiveLog.warn("$LOG_TAG", "playTag = $playTag onPlayEvent: PLAY_ERR_FILE_NOT_FOUND")
                updateTipsWhenFail(true, R.string.videoView_error_text_net_fail)
                ActivityStateManager.getInstance().report("LiveRTMPACC", generatePlayProfile(event, url))
            }
            -2304 -> {
                PKReportManager.markErrorOccur(anchorId)
                LiveLog.warn("$LOG_TAG", "playTag = $playTag onPlayEvent: PLAY_ERR_HEVC_DECODE_FAIL")
                updateTipsWhenFail(true, R.string.videoView_error_text_net_fail)
                ActivityStateManager.getInstance().report("LiveRTMPACC", generatePlayProfile(event, url))
            }
            -2306 -> {
                PKReportManager.markErrorOccur(anchorId)
                LiveMonitor.getInstance().setPlayerStatus("PLAY_ERR_GET_PLAYINFO_FAIL")
                LiveLog.warn("$LOG_TAG", "playTag = $playTag onPlayEvent: PLAY_ERR_GET_PLAYINFO_FAIL")
                updateTipsWhenFail(true, R.string.videoView_error_text_net_fail)
                ActivityStateManager.getInstance().report("LiveRTMPACC", generatePlayProfile(event, url))
            }
            // Custom message: byte 0 must be 5 and there must be more than two bytes. Length bytes
            // follow; each is added to payloadLen, and a byte of 0xFF means another length byte
            // comes. For example, 5, 0xFF, 0x20 gives payloadLen 255 + 32 = 287 with offset 3.
            2012 -> {
                val data = bundle(param).getByteArray("EVT_GET_MSG")
                // 仅解析首字节为 5 的消息
                if (data == null || data.size <= 2 || data[0].toInt() != 5) return
                var offset = 1
                // 获取 payload len
                var payloadLen = 0
                while (true) {
                    // The mask turns the signed byte into 0..255, for example byte -1 becomes 255.
                    val len = 0xFF and data[offset].toInt()
                    payloadLen += len // 累加长度
                    offset++
                    // len==0xff 表示长度>255
                    if (len != 0xFF || offset >= data.size) break
                }
                // 是否够读uuid
                if (payloadLen <= 16 || payloadLen > data.size - offset) return

                //读取uuid
                val uuidArr = ByteArray(16)
                // The first 16 payload bytes must equal the SDK's sUUID. The earlier check
                // (payloadLen > 16 and payloadLen within the remaining bytes) keeps this copy and
                // the next one in bounds.
                System.arraycopy(data, offset, uuidArr, 0, 16)
                offset += 16

                // 比较uuid
                if (!Arrays.equals(uuidArr, TXLiveConstants.sUUID)) return

                // 根据payloadLen  读取 payload
                val payloadArr = ByteArray(payloadLen - 16)
                // The rest is payloadLen - 16 bytes; for example payloadLen 40 leaves a 24-byte
                // payload.
                System.arraycopy(data, offset, payloadArr, 0, payloadArr.size)

                try {
                    // Decoded with the platform default charset, and one trailing NUL is dropped
                    // before parsing as JSON.
                    var payload = String(payloadArr)
                    if (payload.last() == '\u0000') { // fix无效字符
                        payload = payload.substring(0, payload.lastIndex)
                    }

                    val msg = JSON.parseObject(payload)
                    if (msg.containsKey("time_ms")) {
                        val localMsTime = SystemTimeUtil.getLiveAssistantTime()
                        val sdkRevMsTime = msg.getLong("time_ms")
                        // Delay is the local clock minus the sender's time_ms, for example 1000500
                        // - 1000200 = 300 ms. Any decode or parse exception is swallowed, so a bad
                        // message is simply ignored.
                        val delay = localMsTime - sdkRevMsTime
                        PKReportManager.updateDelay(anchorId, delay)
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                // Any other event only sets the monitor status to "Other" followed by its code.
                LiveMonitor.getInstance().setPlayerStatus("Other $event")
            }
        }
    }

    private fun bundle(param: Bundle?): Bundle = param!!

    /**
     * If the multi-link status (0 when there is no config) counts as disconnected, the disconnect
     * text is shown without retry; otherwise the given text is shown with the given retry choice.
     */
    private fun updateTipsWhenFail(needRetry: Boolean, strRes: Int) {
        if (MultiPkPanelHelper.isMultiDisconnect(videoProperties?.multiLinkStatus ?: 0)) {
            showPlayTips(false, R.string.videoView_text_multi_disconnect)
        } else {
            showPlayTips(needRetry, strRes)
        }
    }

    /**
     * Builds the LiveRTMPACC payload from the tag, the account uid, the play URL and the current
     * room id.
     */
    private fun generatePlayProfile(tag: Int, playUrl: String): Properties {
        val pro = Properties()
        pro["tag"] = tag
        pro["uid"] = AccountUtil.getUid()
        pro["playurl"] = playUrl
        pro["pid"] = LiveManager.getInstance().roomId

        return pro
    }

    fun getAnchorId(): Long {
        // Returns 0 when there is no config; 0 then becomes the report key.
        return videoProperties?.anchorId ?: 0
    }

    /**
     * Mutable playback settings for one tile; updateViewInfos and playVideo read it, and playVideo
     * clears needReplay.
     */
    data class PlayerConfig constructor(
        var anchorId: Long, var url: String?, var playType: Int,
        var nickName: String?, var isLand: Boolean, var isFind: Boolean,
        var needReplay: Boolean, var faceUrl: String?, var asMultiPlayer: Boolean,
        var multiLinkStatus: Int
    ) {
        /**
         * Null gives false. Every field except isFind and faceUrl must match, so an avatar-only
         * change still counts as the same config.
         */
        fun isSameConfig(other: PlayerConfig?): Boolean {
            if (other == null) return false
            if (other.anchorId != anchorId) return false
            if (!EmptyUtil.isEqualString(url, other.url)) return false
            if (other.asMultiPlayer != asMultiPlayer) return false
            if (other.isLand != isLand) return false
            if (other.needReplay != needReplay) return false
            if (!EmptyUtil.isEqualString(nickName, other.nickName)) return false
            if (other.playType != playType) return false
            if (other.multiLinkStatus != multiLinkStatus) return false
            return true
        }

        /**
         * needReplay is sticky: it stays true once set, and turns true when the URL differs, while
         * p.needReplay is ignored. For example, a URL change from "a" to "b" sets it, but the same
         * URL with needReplay false keeps it false.
         */
        fun copyFrom(p: PlayerConfig) {
            anchorId = p.anchorId
            var needRe: Boolean = (p.url != url)
            needReplay = needReplay || needRe
            url = p.url
            playType = p.playType
            nickName = p.nickName
            isLand = p.isLand
            isFind = p.isFind
            faceUrl = p.faceUrl
            asMultiPlayer = p.asMultiPlayer
            multiLinkStatus = p.multiLinkStatus
        }

        /**
         * Builds a new instance with the same ten field values.
         */
        fun copy(): PlayerConfig {
            return PlayerConfig(
                anchorId, url, playType, nickName, isLand, isFind,
                needReplay, faceUrl, asMultiPlayer, multiLinkStatus
            )
        }
    }

    data class ZoneProperties constructor(
        var parentWidth: Float, var parentHeight: Float, var width: Float,
        var height: Float, var left: Float, var top: Float
    )

    /**
     * Float geometry for a video area; isSameAs uses exact float equality, so any tiny difference
     * counts as a change.
     */
    data class ViewPropertis(
        var width: Float,
        var height: Float, var left: Float, var top: Float
    ) {
        fun isSameAs(p: ViewPropertis): Boolean {
            if (width == p.width && height == p.height &&
                left == p.left && top == p.top
            ) {
                return true
            }
            return false
        }

        fun copy(): ViewPropertis {
            return ViewPropertis(width, height, left, top)
        }
    }

    /**
     * A state value plus geometry. sameViewProps compares only the geometry and returns false for
     * null.
     */
    data class VideoViewProperties(
        var state: Int,
        var viewProp: ViewPropertis
    ) {
        fun sameViewProps(d: ViewPropertis?): Boolean {
            if (d?.isSameAs(viewProp) == true) {
                return true
            }
            return false
        }

        fun copy(): VideoViewProperties {
            return VideoViewProperties(state, viewProp.copy())
        }
    }

    /**
     * Landscape only: places titleText and statusText at the top or bottom of the tile by slot
     * index and tile count; in portrait nothing changes.
     */
    fun updateHostAndNickName(
        index: Int,
        count: Int,
        isLand: Boolean,
        playerHeight: Int
    ) {
        if (isLand) {
            val layoutParams: LayoutParams =
                binding.videoView.layoutParams as LayoutParams
            val titleParams: LayoutParams =
                binding.titleText.layoutParams as LayoutParams
            val nickParams: LayoutParams =
                binding.statusText.layoutParams as LayoutParams
            val titleMarginDefault = DensityUtil.dp2px(mContext, 10f)
            // Before layout the title height is 0, so 10dp is assumed instead.
            val titleHgt =
                if (binding.titleText.height > 0) binding.titleText.height else {
                    DensityUtil.dp2px(mContext, 10f)
                }
            // Bottom placement puts the text one default margin above the player's bottom edge.
            // For example, playerHeight 600, title 30 and margin 30 give 540.
            val marginDown = playerHeight - titleHgt - titleMarginDefault

            var deltaMargin = DensityUtil.dp2px(mContext, 49f)
            val marginUp = layoutParams.topMargin
            // A video top margin from 0 up to under 49dp lifts deltaMargin to clear 49dp: marginUp
            // 20dp gives 49 - 20 + 10 = 39dp, while 60dp gives 10dp. A negative margin keeps 49dp.
            if (marginUp >= 0) {
                deltaMargin =
                    if (marginUp < deltaMargin) deltaMargin - marginUp + titleMarginDefault else
                        {
                            titleMarginDefault
                        }
            }
            // Slot 1 always goes to the bottom. With two tiles the other slot uses deltaMargin;
            // with 3 to 6 tiles, slots 2 and 4 go to the bottom and the rest to the top. Any other
            // count leaves the margins unchanged.
            when (index) {
                1 -> {
                    titleParams.topMargin = marginDown
                    nickParams.topMargin = marginDown
                }
                else -> {
                    when (count) {
                        2 -> {
                            titleParams.topMargin = deltaMargin
                            nickParams.topMargin = deltaMargin
                        }
                        3, 4, 5, 6 -> {
                            if (index == 2 || index == 4) {
                                titleParams.topMargin = marginDown
                                nickParams.topMargin = marginDown
                            } else {
                                titleParams.topMargin = titleMarginDefault
                                nickParams.topMargin = titleMarginDefault
                            }
                        }
                    }
                }
            }
            LiveLog.debug(
                "EgameVideoView", "playTag = " + playTag + " " +
                        "updateHostAndNickName  ( $index / $count) " +
                        "host = ${titleParams.topMargin} , nick = ${nickParams.topMargin} "
            )
            // Assigning the changed params back makes the views lay out again with the new
            // margins.
            binding.titleText.layoutParams = titleParams
            binding.statusText.layoutParams = nickParams
        }
    }

    /**
     * 设置是否作为一个播放容器
     */
    fun configuration(asPlayer: Boolean) {
        // Later calls read this flag each time; setting it to false also makes stopPlay return
        // early, so stop playback first.
        this.asPlayer = asPlayer
    }

    /**
     * update followButton if receive message
     */
    fun updateFollower(rsp: PkStatusInfoRsp?) {
        // Acts only when the guest anchor info has a non-empty nickname; otherwise the button is
        // left as it was.
        if (rsp?.guestInfo?.anchor_info != null) {
            val nickName = rsp.guestInfo?.anchor_info?.nick_name
            if (!TextUtils.isEmpty(nickName)) {
                binding.followButton.visibility = VISIBLE
                // while landscape, widget will move down
                val maxWidth = DensityUtil.dp2px(mContext, 140f)
                var topMargin = DensityUtil.dp2px(mContext, 10f)
                // In landscape, or with no config, the button is pushed down to clear 49dp of
                // video top margin: margin 0 gives 10 + 49 = 59dp, 30dp gives 29dp, and 49dp or
                // more gives 10dp.
                if (videoProperties == null || videoProperties?.isLand == true) {
                    val landMargin = DensityUtil.dp2px(mContext, 49f)
                    val curTopMargin = (binding.videoView.layoutParams as LayoutParams).topMargin
                    if (curTopMargin < landMargin) {
                        topMargin += landMargin - curTopMargin
                    }
                }
                val params = binding.followButton.layoutParams as LayoutParams
                params.topMargin = topMargin
                binding.followButton.layoutParams = params
                binding.followButton.nameView.setMaxWidth(maxWidth)
                binding.followButton.nameView.setText(nickName)
                // A tap opens QuateRelHelper for the guest anchor id (0 if missing), with the
                // landscape flag defaulting to true when there is no config.
                binding.followButton.setOnClickListener {
                    QuateRelHelper.show(
                        mContext,
                        rsp?.guestInfo?.anchor_info?.anchor_id ?: 0,
                        false,
                        videoProperties?.isLand ?: true,
                        false
                    )
                }
            }
        }
    }

    companion object {
        const val TYPE_HOST = 1
        const val TYPE_PLAYER = 2
        const val LOG_TAG = "EgameVideoView"
    }
}
