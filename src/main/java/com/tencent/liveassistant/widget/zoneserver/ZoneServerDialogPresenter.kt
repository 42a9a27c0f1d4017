/*
 * Drives a zone, server and role picker dialog. preLoadData fetches game detail and zone data
 * together, then derives the OS, the server list, a default role and a visibility bit mask before
 * filling the view. Choosing a server by index triggers a role-list request for that partition,
 * and role choices map back by index into the fetched list. All state lives in presenter fields
 * set on the main thread by Rx callbacks, so the selection methods do little until loading
 * finishes. Subscriptions go into one lazily created CompositeDisposable, which onDestory clears.
 */
package com.tencent.liveassistant.widget.zoneserver

import com.tencent.liveassistant.R
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.data.entity.GameDetail
import com.tencent.liveassistant.data.model.game.AreaGameRole
import com.tencent.liveassistant.data.model.game.AreaGameServer
import com.tencent.liveassistant.data.model.game.GameZoneCombination
import com.tencent.liveassistant.data.model.game.AreaGameZone
import com.tencent.liveassistant.data.repository.GameRepositoryImpl
import com.tencent.liveassistant.gamerole.GameDetailTask
import com.tencent.liveassistant.gamerole.GetRoleList
import app.util.DisposableManager
import app.util.SinkLogger
import app.game.zone.GameZoneRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

/**
 * presenter层
 * 只有通过preLoadData后, 该presenter的属性才能正常使用
 */
class ZoneServerDialogPresenter : IZoneServerDialogPresenter {

    private val zoneServerView: IZoneServerView
    /**
     * Null until the zipped load in preLoadData succeeds; onClickConfirm treats null as nothing to
     * validate.
     */
    private var gameZoneCombination: GameZoneCombination? = null
    private val gameId: String
    /**
     * Set from the loaded zone data: 1 selects Android servers, 2 selects PC servers, and any
     * other value leaves serverList null.
     */
    private var osId: Int = 0
    // 页面显示组件模式
    private var uiComponentVisibilityBitMask: Int = DEFAULT_BIT_MASK
    // 区服列表
    private var serverList: List<AreaGameServer>? = null
    // 默认角色
    private var latestRole: AreaGameRole? = null
    // 当前游戏角色列表
    private var currentGameRoles: List<AreaGameRole>? = null
    // composite disposable for register game server and get role data rx subscription.
    val CompositeDisposable: CompositeDisposable by lazy(GetRoleDisposableInitializer())

    /**
     * Only stores collaborators; nothing is loaded until preLoadData is called.
     */
    constructor(zoneServerView: IZoneServerView, gameId: String = "") {
        this.zoneServerView = zoneServerView
        this.gameId = gameId
    }

    fun setAccount() {
        var account = AccountUtil.getAccount()
        SinkLogger.info(TAG, "---setAccount---account: $account")
        zoneServerView.setAccount(account)
    }

    private fun setOsName() {
        var osName: String
        // osId 1 shows "Android", 2 shows "Pc", and any other value shows an empty name.
        when (osId) {
            1 -> osName = "Android"
            2 -> osName = "Pc"
            else -> osName = ""
        }
        zoneServerView.setOsName(osName)
        SinkLogger.info(TAG, "---setOsName---osName = $osName")
    }

    fun setTitle() {
        zoneServerView.refreshUi()
    }

    private fun setCancel() {
        zoneServerView.clearSelection()
    }

    private fun setConfirm() {
        zoneServerView.clearSelection()
    }

    /**
     * Fills the view right after loading: title, account and OS name, then the server matching the
     * latest role's partition and that role, and finally clears the selection.
     */
    private fun setContent() {
        setTitle()
        setAccount()
        setOsName()
        // With no latest role, the server lookup still runs, using Int.MIN_VALUE as the partition
        // id instead of being skipped.
        var partition: Int? = latestRole?.partitionId ?: Int.MIN_VALUE
        var partitionId: Int = partition as Int
        var server: AreaGameServer? = gameZoneCombination?.gameZone?.getGameServer(osId, partitionId)
        setZoneServer(server)
        setRole(latestRole)
        setCancel()
        setConfirm()
    }

    override fun onDestory() {
        // clear() disposes every pending load and role request so no callback reaches the view
        // afterwards, while the container stays usable for later adds.
        CompositeDisposable.clear()
    }

    override fun onSelectGameServer() {
        SinkLogger.info(TAG, "---select game server---")
        var items: ArrayList<String> = ArrayList<String>()
        var serverList: List<AreaGameServer>? = this.serverList
        // With no server list (not loaded, unknown osId or empty), no picker is shown.
        if (serverList.isNullOrEmpty()) {
            return
        }
        // Names are added in list order, so the index the picker returns matches serverList in
        // onConfirmGameServer.
        for (server: AreaGameServer in serverList) {
            items.add(server.serverName)
        }
        zoneServerView.showServerList(items)
    }

    override fun preLoadData() {
        var repository = GameRepositoryImpl.getInstance()
        var detailTask: GameDetailTask = GameDetailTask(repository, gameId)
        // Login type 1 is sent as "qq", 2 as "weixin", and anything else as an empty string.
        var loginType: String = when (AccountUtil.getLoginType()) {
            1 -> "qq"
            2 -> "weixin"
            else -> ""
        }
        var zoneRequest: GameZoneRequest = GameZoneRequest(gameId, loginType, GameRepositoryImpl.getInstance())
        SinkLogger.info(TAG, "preload zone server data: gameId = $gameId, gameZoneName = $loginType")
        // zip pairs the item from each request into one combination; if either request fails, only
        // the error consumer runs and no content is shown.
        var disposable = io.reactivex.Observable.zip(detailTask.execute(), zoneRequest.execute(),
                BiFunction<GameDetail, AreaGameZone, GameZoneCombination> { detail, gameZone ->
                    val combination = GameZoneCombination()
                    combination.gameDetail = detail
                    combination.gameZone = gameZone
                    combination
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<GameZoneCombination> {
                            SinkLogger.info(TAG, "get data success, gameZoneCombination: ${it}")
                            gameZoneCombination = it
                            // Must run before the mask is pushed and before setContent, since it
                            // computes osId, serverList, latestRole and the mask that those steps
                            // read.
                            preHandleData(it)
                            zoneServerView.hideLoading()
                            zoneServerView.setVisibilityBitMask(uiComponentVisibilityBitMask)
                            zoneServerView.showContent()
                            setContent()
                        },
                        Consumer<Throwable> {
                            SinkLogger.error(TAG, "get data error: ${it?.message}")
                            zoneServerView.hideLoading()
                            zoneServerView.showToast(R.string.game_get_zone_error)
                        })
        CompositeDisposable.add(disposable)
    }

    override fun onSelectRole() {
        SinkLogger.info(TAG, "---select game role---")
        var rolesResult: java.util.ArrayList<String> = java.util.ArrayList<String>()
        var gameRoles: List<com.tencent.liveassistant.data.model.game.AreaGameRole>? = currentGameRoles
        // Only getRole sets currentGameRoles, so before any server is confirmed this shows a toast
        // instead of a picker.
        if (gameRoles == null) {
            zoneServerView.showToast(R.string.no_more_roles)
            return
        }
        // An empty list opens nothing here; getRole has already shown the no-role tip for that
        // case.
        if (!gameRoles.isEmpty()) {
            for (role: com.tencent.liveassistant.data.model.game.AreaGameRole in gameRoles) {
                rolesResult.add(role.roleName)
            }
            zoneServerView.showRoles(rolesResult)
        }
    }

    override fun onConfirmGameServer(index: Int) {
        SinkLogger.info(TAG, "select game server, index = $index")
        var serverList: List<AreaGameServer>? = this.serverList
        if (serverList == null) {
            return
        }
        // Out-of-range indexes are ignored without feedback.
        if (index < 0 || index >= serverList.size) {
            return
        }
        val gameServer: AreaGameServer = serverList.get(index)
        setZoneServer(gameServer)
        // 如果显示角色列表组件, 需要条用网络接口查询角色列表数据.
        if ((uiComponentVisibilityBitMask.and(8)) == 8) {
            // The old role is cleared first, so a role from the previous server is not shown while
            // the new list loads.
            setRole(null)
            // The Android platform and zone ids are used whatever osId is; missing ids fall back
            // to -1.
            var platformIdAndroid: Int = gameZoneCombination?.gameZone?.platformIdAndroid ?: -1
            var zoneIdAndroid: Int = gameZoneCombination?.gameZone?.zoneIdAndroid ?: -1
            getRole(gameId, platformIdAndroid, zoneIdAndroid, gameServer.partitionId)
        }
    }

    override fun onClickConfirm() {
        SinkLogger.info(TAG, "---confirm---")
        val gameZoneCombination = this.gameZoneCombination
        // Before data loads there is nothing to validate, so the dialog just closes; otherwise it
        // stays open while the view rejects the combination.
        if (gameZoneCombination == null || zoneServerView.validateZoneCombination(
                        gameZoneCombination)) {
            zoneServerView.closeDialog()
        }
    }

    override fun onConfirmGameRole(index: Int) {
        SinkLogger.info(TAG, "select game role, index = $index")
        var gameRoles: List<com.tencent.liveassistant.data.model.game.AreaGameRole>? = currentGameRoles
        if (gameRoles == null) {
            return
        }
        if (index < 0 || index >= gameRoles.size) {
            return
        }
        val role: AreaGameRole = gameRoles.get(index)
        zoneServerView.setRole(role)
    }

    /**
     * Recomputes every derived field from a freshly loaded combination.
     */
    private fun preHandleData(gameZoneCombination: GameZoneCombination?) {
        // Reset first, so bit 4 from an earlier load does not carry over when the new server list
        // is empty.
        uiComponentVisibilityBitMask = DEFAULT_BIT_MASK
        osId = gameZoneCombination?.gameZone?.osId ?: 0
        serverList = when (osId) {
            //OS定义，Android:1   PC:2
            1 -> gameZoneCombination?.gameZone?.serversAndroid
            2 -> gameZoneCombination?.gameZone?.serversPc
            else -> null
        }
        // Example: the default mask 11 (0b1011) with servers present becomes 11 or 4 = 15
        // (0b1111).
        if (!serverList.isNullOrEmpty()) {
            // add bit value
            uiComponentVisibilityBitMask = uiComponentVisibilityBitMask.or(4)
        }
        // Only the first entry of latestGameRoles becomes the default role; a null or empty list
        // gives none.
        latestRole = if (gameZoneCombination?.gameZone?.latestGameRoles.isNullOrEmpty()) null else gameZoneCombination?.gameZone?.latestGameRoles?.get(0)
        SinkLogger.info(TAG, "---preHandleData---" +
                "osId = $osId," +
                " serverList = $serverList," +
                " latestRole = $latestRole," +
                " bitMaskDefault = ${DEFAULT_BIT_MASK.toString(2)}," +
                " uiComponentVisibilityBitMask = ${uiComponentVisibilityBitMask.toString(2)}")
    }

    /**
     * Fetches roles for one server partition and replaces currentGameRoles, which onSelectRole and
     * onConfirmGameRole index into.
     */
    private fun getRole(gameId: String, platformId: Int, zoneId: Int, partition: Int) {
        SinkLogger.info(TAG, "get role: gameId =  $gameId, platformId = $platformId, zoneId = $zoneId, partition = $partition")
        var getRoleList: GetRoleList = GetRoleList(gameId, platformId, zoneId, partition, GameRepositoryImpl.getInstance())
        var disposable = getRoleList.execute().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(Consumer<List<AreaGameRole>> {
            currentGameRoles = it
            SinkLogger.info(TAG, "get role successfully, currentGameRoles: $currentGameRoles")
            if (currentGameRoles != null) {
                // An empty list shows the no-role tip. Exactly one role is selected automatically.
                // Several roles only reveal the selector for the user to pick.
                when {
                    currentGameRoles.isNullOrEmpty() -> {
                        zoneServerView.showTip(R.string.compete_register_no_role, R.color.third_level_text_color)
                        zoneServerView.showNoRole()
                    }

                    currentGameRoles?.size == 1 -> {
                        zoneServerView.showRoleSelection()
                        setRole(currentGameRoles?.get(0))
                    }
                    else -> {
                        zoneServerView.showRoleSelection()
                    }
                }
            }
        }, Consumer<Throwable> {
            // On failure the user gets a toast and the same no-role state as an empty list, and
            // currentGameRoles keeps its previous value.
            SinkLogger.error(TAG, "get game role fail: ${it?.message}")
            zoneServerView.showToast(R.string.game_get_role_error)
            zoneServerView.showTip(R.string.compete_register_no_role, R.color.third_level_text_color)
            zoneServerView.showNoRole()
        })
        CompositeDisposable.add(disposable)
    }

    private fun setZoneServer(gameServer: AreaGameServer?) {
        SinkLogger.info(TAG, "---setZoneServer---gameServer: $gameServer")
        zoneServerView.setZoneServer(gameServer)
    }

    private fun setRole(gameRole: AreaGameRole?) {
        SinkLogger.info(TAG, "---setRole---gameRole: $gameRole")
        zoneServerView.setRole(gameRole)
    }

    /**
     * Used as the lazy initializer for CompositeDisposable: it creates the container on first
     * access and also hands it to DisposableManager.instance.
     */
    private class GetRoleDisposableInitializer : Function0<CompositeDisposable> {
        override fun invoke(): CompositeDisposable {
            val compositeDisposable: CompositeDisposable = CompositeDisposable()
            DisposableManager.instance.add(compositeDisposable)
            return compositeDisposable
        }
    }

    companion object {
        const val TAG = "ZoneServerDialogPresenter"
        /**
         * 11 is 0b1011. preHandleData resets the mask to this value and may add bit 4, while bit 8
         * gates the role request in onConfirmGameServer.
         */
        const val DEFAULT_BIT_MASK = 11
    }

}
