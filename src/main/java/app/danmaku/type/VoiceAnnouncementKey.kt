/*
 * Holds one key constant whose value is its lowercase name string.
 */
package app.danmaku.type

enum class VoiceAnnouncementKey(val value: String) {
    CONVERT_VOICE_ANNOUNCEMENT_BACKGROUND("convert_voice_announcement_background");
}
