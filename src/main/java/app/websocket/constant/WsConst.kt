/*
 * Groups the protocol constants as nested enums, each carrying the integer code or string prefix
 * used for it, together with the protocol version and a shared log tag.
 */
package app.websocket.constant

class WsConst {
    enum class PageScene(val code: Int) {
        ROOM(1), PAGE(2), VOICE(3);
    }

    enum class MsgType(val code: Int) {
        //默认类型
        DEFAULT(0),

        //弹幕类型
        BARRAGE(1),

        //DC事件回调
        DCEVENT(2);
    }

    enum class NetType(val code: Int) {//网络变化类型
        NONE(0),
        WIFI(1),
        MOBILE(2)
    }

    /**
     * Each request code is odd and its acknowledgement is the next even code, for example
     * OP_HEART_BEAT 0x07 pairs with OP_HEART_BEAT_ACK 0x08; the kick-off and test codes sit apart
     * at 0xFE and 0xFF.
     */
    enum class PacketOp(val code: Int) {
        OP_SUBSCRIBE(0x01),//订阅
        OP_SUBSCRIBE_ACK(0x02),//订阅响应
        OP_RAWMSG(0x03),//下发
        OP_RAWMSG_ACK(0x04),
        OP_SEND_MSG(0x05),//上行消息
        OP_SEND_MSG_ACK(0x06),//响应
        OP_HEART_BEAT(0x07),//心跳包
        OP_HEART_BEAT_ACK(0x08),//心跳包响应
        OP_CANCEL_SUBSCRIBE(0x09),
        OP_CANCEL_SUBSCRIBE_ACK(0x0A),
        OP_SET_FILTER(0x0B),//设置过滤器
        OP_SET_FILTER_ACK(0x0C),//设置过滤器响应
        OP_UPDATE_SUBSCRIBE(0x0D),//更新整个订阅关系
        OP_UPDATE_SUBSCRIBE_ACK(0x0E),//更新整个订阅关系响应
        OP_UPDATE_BEAT_REPORT(0x0F),//发送心跳要求期望时长
        OP_UPDATE_BEAT_REPORT_ACK(0x010),//发送心跳要求期望时长响应
        OP_FORCE_KICK_OFF(0xFE),//被踢下线
        OP_TEST(0xFF),//测试下行
    }

    enum class WSTokenMode(code: Int) {
        //主推弹幕标志
        WS_BARRAGE_MODE(0),

        //保活机制
        WS_KEEP_ALIVE_HEART(1),
    }

    /**
     * The room, voice and room-event prefixes end in an underscore, while the global, page and
     * user ones do not.
     */
    enum class SubscribeEventType(val prefix: String) {
        SUBSCRIBE_ROOM_BARRAGE("room_barrage_"),
        SUBSCRIBE_GLOBAL_BARRAGE("global_barrage"),
        SUBSCRIBE_VOICE_BARRAGE("voice_barrage_"),
        SUBSCRIBE_GLOBAL_DC_EVENT("global_event"),
        SUBSCRIBE_PAGE_DC_EVENT("page_event"),
        SUBSCRIBE_ROOM_DC_EVENT("room_event_"),
        SUBSCRIBE_USER_DC_EVENT("user_event");
    }

    companion object {
        const val protocolVersion = 0x01//协议版本
        const val TAG = "QgWebSocket"
    }
}
