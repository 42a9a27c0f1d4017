package danmaku.style

/**
 * All media fields are nullable and start as null; null means never set or cleared by reset.
 */
class MediaItem : BaseItem() {
    private var url: String? = null
    /**
     * Scale, width, height and ratio survive reset, unlike the other media fields.
     */
    private var scale: Float? = null
    private var width: Int? = null
    private var height: Int? = null
    private var ratio: Float? = null
    private var mediaTitle: String? = null
    private var author: String? = null
    private var description: String? = null
    private var thumbnail: String? = null
    private var caption: String? = null
    private var note: String? = null
    private var badge: String? = null
    private var duration: Float? = null
    private var priority: Int? = null

    fun setPriority(priority: Int?){
        this.priority = priority
    }

    fun setDuration(duration: Float?) {
        this.duration = duration
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setAuthor(author: String?){
        this.author = author
    }

    fun setScale(scale: Float?) {
        this.scale = scale
    }

    fun setWidth(width: Int?) {
        this.width = width
    }

    fun setRatio(ratio: Float?) {
        this.ratio = ratio
    }

    fun setHeight(height: Int?) {
        this.height = height
    }

    fun setMediaTitle(mediaTitle: String?) {
        this.mediaTitle = mediaTitle
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun setThumbnail(value: String?) {
        this.thumbnail = value
    }

    fun setCaption(value: String?) {
        this.caption = value
    }

    fun setNote(value: String?) {
        this.note = value
    }

    fun setBadge(value: String?) {
        this.badge = value
    }

    fun getUrl(): String? {
        return this.url
    }

    fun getScale(): Float? {
        return this.scale
    }

    fun getWidth(): Int? {
        return this.width
    }

    fun getAuthor() = this.author

    fun getMediaTitle() = this.mediaTitle

    fun getDescription() = this.description

    fun getThumbnail(): String? {
        return this.thumbnail
    }

    fun getCaption(): String? {
        return this.caption
    }

    fun getHeight(): Int? {
        return this.height
    }

    fun getNote(): String? {
        return this.note
    }

    fun getBadge(): String? {
        return this.badge
    }

    fun getDuration(): Float? {
        return this.duration
    }

    fun getPriority(): Int? {
        return this.priority
    }

    fun getRatio(): Float? {
        return this.ratio
    }

    /**
     * Clears text, timing and priority fields so the item can be reused, but leaves scale, width,
     * height and ratio as they were and touches no BaseItem field such as text, kind or extras; a
     * reused item keeps its old dimensions unless they are set again.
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
