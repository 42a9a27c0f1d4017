/*
 * Passive view contract driven by the presenter: loading and content state, the chosen server and
 * role, account and OS labels, a visibility bit mask and name lists for pickers. The name lists it
 * shows line up by index with the presenter's server and role lists, which onConfirmGameServer and
 * onConfirmGameRole index into. validateZoneCombination decides whether confirming may close the
 * dialog.
 */
package com.tencent.liveassistant.widget.zoneserver

import com.tencent.liveassistant.data.model.game.AreaGameRole
import com.tencent.liveassistant.data.model.game.AreaGameServer
import com.tencent.liveassistant.data.model.game.GameZoneCombination

interface IZoneServerView {

    fun showLoading()

    fun hideLoading()

    fun showRoleSelection()

    fun refreshUi()

    fun clearSelection()

    fun setZoneServer(gameZone: AreaGameServer?)

    fun showNoRole()

    fun showContent()

    fun setRole(role: AreaGameRole?)

    fun setAccount(account: Any)

    fun setOsName(osName: String)

    fun setVisibilityBitMask(bitMask: Int)

    fun showRoles(roles: ArrayList<String>)

    fun showServerList(serverList: ArrayList<String>)

    fun showTip(messageId: Int, colorId: Int)

    fun validateZoneCombination(gameZoneCombination: GameZoneCombination): Boolean

    fun closeDialog()

    fun showToast(messageId: Int)
}
