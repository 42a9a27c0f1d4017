package app.danmaku.material

/**
 * 表示跟着重复的文本
 */
class RepeatedText(val repeatedContent: String)
