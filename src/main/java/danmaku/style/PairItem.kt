package danmaku.style

/**
 * Four independent nullable strings, all null until set; nothing here clears them, so a reused
 * instance keeps earlier values.
 */
class PairItem: ExtStyle(){
    private var first: String? = null

    private var second: String? = null

    private var extra: String? = null

    private var footer: String? = null

    fun getFirst(): String?{
        return this.first
    }

    fun getSecond(): String?{
        return this.second
    }

    fun getExtra() = this.extra

    fun getFooter(): String?{
        return this.footer
    }

    fun setFirst(first: String?){
        this.first = first
    }

    fun setSecond(second: String?){
        this.second = second
    }

    fun setExtra(extra: String?){
        this.extra = extra
    }

    fun setFooter(footer: String?){
        this.footer = footer
    }
}
