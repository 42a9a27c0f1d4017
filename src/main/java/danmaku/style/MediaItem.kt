/*
 * A BaseItem carrying media details such as URL, size, titles and timing, all nullable and null
 * until set.
 */
package danmaku.style

class MediaItem : BaseItem() {
    var url: String? = null
    var scale: Float? = null
    var width: Int? = null
    var height: Int? = null
    var ratio: Float? = null
    var mediaTitle: String? = null
    var author: String? = null
    var description: String? = null
    var thumbnail: String? = null
    var caption: String? = null
    var note: String? = null
    var badge: String? = null
    var duration: Float? = null
    var priority: Int? = null

    /**
     * Nulls the text, URL, duration and priority fields but keeps scale, width, height, ratio and
     * every inherited BaseItem field.
     */
    override fun reset() {
        this.mediaTitle = null
        this.description = null
        this.author = null
        this.url = null
        this.caption = null
        this.thumbnail = null
        this.badge = null
        this.note = null
        this.duration = null
        this.priority = null
    }
}
