package com.tencent.liveassistant.pkstate

/**
 * 文件说明：pk状态类型
 */
class PkStatusConstant {

    /**
     * State codes run from 0 to 16 with no gaps or repeats. UNKNOWN_STATE is 0 and UNINIT_STATE is
     * the idle default.
     */
    companion object {
        const val UNKNOWN_STATE = 0 // 未知状态
        const val UNINIT_STATE = 1 // 默认空闲状态
        const val SETUP_STATE = 2 // pk的启动状态
        const val INVITING_STATE = 3 // 正常发起pk态
        const val MATCHING_STATE = 4 // 匹配pk对象态
        const val BE_INVITING_STATE = 5 // 收到邀请pk态
        const val CONNECTING_STATE = 6 // 连接pk态
        const val PREPARING_STATE = 7 // 准备pk态
        const val LIVE_STATE = 8 // pk中
        const val FINISHING_STATE = 9 // pk即将结束
        const val FINISHED_STATE = 10 // pk已结束
        const val PUNISHING_STATE = 11 // 惩罚中状态
        const val PUNISHING_WAIT_STATE = 12 // 惩罚等待状态
        const val CLOSED_STATE = 13 // 重置的中间态
        const val ERROR_STATE = 14 // 错误状态
        const val VIDEO_CHATING_STATE = 15 // 视频聊天
        const val VIDEO_CHAT_CLOSE_STATE = 16 // 视频聊天已经关闭

    }
}
