package danmaku.text.model

/**
 * All three fields are set at construction and cannot change.
 */
class ReplyInfo(
    val replyNick: String, //被回复的昵称
    val floor: Int, //评论楼层
    val nickContent: String, //原评论昵称及内容
)
