package com.tencent.liveassistant.widget.zoneserver

/**
 * Told whether the role fetched after a server pick can be bound: no role found, or a role to select.
 */
interface IConfirmListener {
    fun onBindRoleFail()

    fun onBindRoleSuccess()
}
