/*
 * An ExtStyle with four optional strings, first, second, extra and footer, all null by default.
 */
package danmaku.style

class PairItem: ExtStyle(){
    var first: String? = null

    var second: String? = null

    var extra: String? = null

    var footer: String? = null

}
