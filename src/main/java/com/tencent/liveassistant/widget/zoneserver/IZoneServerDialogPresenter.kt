/*
 * Actions the zone server dialog forwards to its presenter: preloading, opening server and role
 * pickers, confirming picks by list index, final confirm and teardown.
 */
package com.tencent.liveassistant.widget.zoneserver

interface IZoneServerDialogPresenter {
    fun preLoadData()

    //选择游戏大区
    fun onSelectGameServer()
    //选择游戏角色
    fun onSelectRole()
    //选择游戏大区
    fun onConfirmGameServer(index: Int)
    //选择游戏角色
    fun onConfirmGameRole(index: Int)
    //确认
    fun onClickConfirm()
    //销毁
    fun onDestory()
}
