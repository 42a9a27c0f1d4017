/*
 * Defines the show, hide and invalid state codes, plus the preference file and key names under
 * which ContentSwitch stores its state, interval and timestamp.
 */
@file:JvmName("ContentSwitchKt")

package com.tencent.qgame.component.common.data.model

const val CONTENT_SWITCH_STATE_SHOW = 0
const val CONTENT_SWITCH_STATE_HIDE = 1

const val CONTENT_SWITCH_STATE_INVILID = -1 //共存数据开关状态标记。0代表 展示，1代表隐藏

const val SWITCH_KEY_NAME = "switch_enable_key"

//查询间隔 单位秒
const val CHECK_GAP_KEY_NAME = "check_gap_key"

const val LAST_CHECK_TIME_KEY_NAME = "debug_view_show"

const val CONTENT_SWITCH_SP_NAME = "content_switch_sp"
