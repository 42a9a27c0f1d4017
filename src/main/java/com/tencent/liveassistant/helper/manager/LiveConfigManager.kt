/*
 * Refreshes live-room configuration (gifts, privileges, badges, noble effects, achievement medals,
 * gang flags and emoji) by starting RxJava server loads and handing each subscription to the
 * application instance through addDisposable. updateAllConfig calls every public update method in
 * turn, but each load runs on its own, so results can arrive in any order. Most callbacks only
 * log. The success logs read sizes from static getters on the request classes. Emoji data is the
 * one result copied here, into NobleEmocationInfo.registry.
 */
package com.tencent.liveassistant.helper.manager

import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.startup.step.Step
import com.tencent.liveassistant.widget.gift.GiftBannerConfigManager
import app.media.LiveLog
import app.danmaku.medal.repository.AchievementMedalRepositoryImpl
import app.richtext.emoji.NobleEmocationInfo
import app.warehouse.BadgeRequest
import app.warehouse.EmojiSetInteractor
import app.warehouse.FansGuardianWarehouse
import app.warehouse.GetGangFlagInfo
import app.warehouse.GiftWarehouse
import app.warehouse.NobleBadgeRequest
import app.warehouse.NobleEffectInteractor
import app.warehouse.PrivilegeRequest
import io.reactivex.disposables.Disposable
import java.util.ConcurrentModificationException

object LiveConfigManager {

    const val TAG = "LiveConfigManager"

    /**
     * Unlike the other updates, this registers no disposable with the application; it just calls
     * reload on the repository.
     */
    fun updateAchievementMedal(){
        AchievementMedalRepositoryImpl.reload()
    }

    fun updateBadgeAndNobleConfig() {
        LiveAssistantApplication.getInstance().addDisposable(initBadgeDetail())
        LiveAssistantApplication.getInstance().addDisposable(initNobleBadgeDetail())
        LiveAssistantApplication.getInstance().addDisposable(initNobleInfoDetail())
    }

    private fun initEmojiDetail(): Disposable {
        val emojiSet = EmojiSetInteractor()
        // The result is read with size(), keyAt and valueAt; each entry holds a map that is merged
        // into the shared emoji registry.
        return emojiSet.loadEmojiSetFromServer()
                .subscribe({
                    // Fails if the result is resized while being copied
                    val size = it.size()
                    for (i in 0 until size) {
                        // An exception thrown inside the success lambda is passed to the error
                        // callback, which logs a warning. Entries merged before the throw stay in
                        // the registry: if size is 3 at the start and drops to 2 after i = 0, the
                        // check throws at i = 1 with only the first map merged.
                        if (size != it.size()) throw ConcurrentModificationException()
                        val gameId = it.keyAt(i)
                        val map = it.valueAt(i)
                        // With putAll, a key repeated across entries keeps the value from the
                        // later index.
                        NobleEmocationInfo.registry.putAll(map)
                    }
                    LiveLog.debug(TAG, "Get Emoji load data success")
                }, {
                    LiveLog.warn(TAG, "Get Emoji fail ${it.message}, next time load")
                })
    }

    private fun initGangFlag(): Disposable? {
        val getGangFlag = GetGangFlagInfo()
        return getGangFlag.loadFlagInfoFromServer()
                .subscribe({
                    LiveLog.info(Step.TAG, "updateGangFlag success")
                }, {
                    LiveLog.info(Step.TAG, "updateGangFlag fail $it")
                })
    }

    private fun initNobleBadgeDetail(): Disposable? {
        return NobleBadgeRequest(0)
                .execute()
                .subscribe({
                    LiveLog.debug(Step.TAG, "initNobleBadgeDetail success update size=${NobleBadgeRequest.getNobleBadges().size()}")
                }, {
                    LiveLog.warn(Step.TAG, "initNobleBadgeDetail fail" + it)
                })
    }

    private fun initBadgeDetail(): Disposable? {
        return BadgeRequest(0, 0)
                .execute()
                .subscribe({
                    LiveLog.info(Step.TAG, "initBadgeDetail success update size=${BadgeRequest.getBadges().size}")
                }, {
                    LiveLog.info(Step.TAG, "initBadgeDetail fail" + it)
                })
    }

    private fun initNobleInfoDetail(): Disposable? {
        return NobleEffectInteractor()
                .execute()
                .subscribe({
                    LiveLog.debug(Step.TAG, "get noble info success from web")
                }, {
                    LiveLog.info(Step.TAG, "get noble info error")
                })
    }

    fun updateGiftConfig() {
        // Both callbacks are empty, so a failed gift refresh writes nothing to the log.
        LiveAssistantApplication.getInstance().addDisposable(GiftWarehouse.getInstance().refresh().subscribe({

        }, {

        }))
        // These two calls already return subscribed Disposables, so they are registered as they
        // are.
        LiveAssistantApplication.getInstance().addDisposable(GiftBannerConfigManager.initBannerConfig())
        LiveAssistantApplication.getInstance().addDisposable(FansGuardianWarehouse.getInstance().refresh())
        //贵族特效
        LiveAssistantApplication.getInstance().addDisposable(
                NobleEffectInteractor()
                        .execute()
                        .subscribe({
                            LiveLog.debug(TAG, "get noble info success from web")
                        }, {
                            LiveLog.info(TAG, "get noble info error")
                        })
        )
    }

    fun updateGangFlag() {
        LiveAssistantApplication.getInstance().addDisposable(initGangFlag())
    }

    fun updateEmojiDetail() {
        LiveAssistantApplication.getInstance().addDisposable(initEmojiDetail())
    }

    /**
     * Every step only starts work or calls a reload and then returns, so this method returns
     * before the loads finish.
     */
    fun updateAllConfig() {
        updateGiftConfig()
        updatePrivilegeConfig()
        updateBadgeAndNobleConfig()
        updateAchievementMedal()
        updateGangFlag()
        updateEmojiDetail()
    }

    fun updatePrivilegeConfig() {
        LiveAssistantApplication.getInstance().addDisposable(PrivilegeRequest(0)
                .execute()
                .subscribe({
                    LiveLog.info(TAG, "initPrivilegeDetail success update size=${PrivilegeRequest.getPrivileges().size}")
                }, {
                    LiveLog.info(TAG, "initPrivilegeDetail fail" + it)
                })
        )
    }
}
