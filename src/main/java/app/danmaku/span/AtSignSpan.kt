/*
 * Turns encoded mention tags of the form "[[uid:name]]" into clickable, coloured "@name " text and
 * removes tags that no live span backs. findAtSignAndReplace scans with PATTERN, parses each match
 * through parseAtSignPattern and rebuilds the text piece by piece with TextUtils.concat.
 * convert2String goes the other way: it wraps an AtSignSpan over its own encoded string.
 * findIllegalAndDelete compares each match against the sendMsg of the AtSignSpan objects attached
 * to the text, so only tags created through convert2String survive it.
 */
package app.danmaku.span

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import app.util.SinkLogger
import java.util.regex.Pattern

class AtSignSpan(val uid: Long, val name: CharSequence, val color: Int = AT_SIGN_COLOR) : ColoredTextReplacementSpan("$AT_SIGN_TEXT$name$AT_SIGN_TEXT_SUFFIX", color) {
    interface ClickAtSignSpanListener {
        fun onClick(uid: Long)
    }

    /**
     * One PATTERN match: start is inclusive and end is exclusive, as given by Matcher, and content
     * is the matched text.
     */
    private data class AtSignPosition(val start: Int = 0, val end: Int = 0, val content: String = "")
    private data class AtSignParam(val uid: Long, val nick: String)

    // Encoded form "[[uid:name]]" that PATTERN matches
    private val sendMsg: String = "[[$uid:$name]]"
    companion object {
        fun matchPattern(text: CharSequence): Boolean = PATTERN.matcher(text).find()
        /**
         * A null listener still builds clickable spans, but clicking them does nothing.
         */
        fun findAtSignAndReplace(text: CharSequence, color: Int, l: ClickAtSignSpanListener? = null): CharSequence =
                findAtSignAndReplace(text, color) { l?.onClick(it) }

        fun findAtSignAndReplace(text: CharSequence, color: Int, click: (uid: Long) -> Unit): CharSequence {
            val positionList = mutableListOf<AtSignPosition>()
            val matcher = PATTERN.matcher(text)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val group = matcher.group()
                positionList.add(AtSignPosition(start, end, group))
            }
            // With no match the input is returned as is, spans included.
            if (positionList.isEmpty()) return text
            // builder collects the output and index marks where the last match ended, so the text
            // between matches is copied unchanged.
            var builder: CharSequence = ""
            var index = 0
            positionList.forEach {
                val replace = replaceAtSign(text, color, it.start, it.end, click)
                builder = TextUtils.concat(builder, text.subSequence(index, it.start), replace)
                index = it.end
            }
            // Appends the text after the last match, for example the " x" in "hi [[42:Ann]] x".
            if (index != text.length) builder = TextUtils.concat(builder, text.subSequence(index, text.length))
            return builder
        }

        private fun replaceAtSign(text: CharSequence, color: Int, startIndex: Int, endIndex: Int, click: (uid: Long) -> Unit): CharSequence {
            val atSignPatternText = text.subSequence(startIndex, endIndex)
            val parse = parseAtSignPattern(atSignPatternText.toString())
            if (parse != null) {
                val uid = parse.uid
                val replace = "$AT_SIGN_TEXT${parse.nick}$AT_SIGN_TEXT_SUFFIX"
                val result = SpannableString(replace)
                // Overriding updateDrawState without calling super skips the default link colour
                // and underline, so only the given colour is applied.
                result.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        click(uid)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                    }
                }, 0, replace.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return result
            } else {
                // A match that fails to parse, such as "[[1:a:b]]", is kept as its raw text.
                return atSignPatternText
            }
        }

        private fun parseAtSignPattern(pattern: String): AtSignParam? {
            // Strip the surrounding "[[" and "]]"
            val fourThColorParams = pattern.subSequence(2, pattern.length - 2)
            // A name that contains ":" gives more than two parts, so the tag is rejected.
            val split = fourThColorParams.split(":")
            return if (!split.isNullOrEmpty() && split.size == 2 && TextUtils.isDigitsOnly(split[0])) {
                // An empty or too long digit run makes toLongOrNull return null, so the tag is
                // rejected.
                val uid = split[0].toLongOrNull() ?: return null
                AtSignParam(uid, split[1])
            } else {
                null
            }
        }

        fun findIllegalAndDelete(text: Spanned): CharSequence {
            val positionList = mutableListOf<AtSignPosition>()
            val matcher = PATTERN.matcher(text)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val group = matcher.group()
                positionList.add(AtSignPosition(start, end, group))
            }
            if (positionList.isEmpty()) return text
            // Tags are checked by their string content only, not by where they sit in the text.
            val atSignSpans = text.getSpans(0, text.length, AtSignSpan::class.java)
            val legalAtSign = mutableListOf<String>()
            atSignSpans.forEach { legalAtSign.add(it.sendMsg) }
            val illegalScope = mutableListOf<AtSignPosition>()
            positionList.forEach {
                if (!legalAtSign.contains(it.content)) {
                    SinkLogger.log(TAG, "illegal ${it.content}")
                    illegalScope.add(it)
                }
            }
            if (illegalScope.isEmpty()) return text
            var builder: CharSequence = ""
            var index = 0
            // Only illegal ranges are skipped and everything between them is copied with its
            // spans, so legal tags stay in place.
            illegalScope.forEach {
                builder = TextUtils.concat(builder, text.subSequence(index, it.start))
                index = it.end
            }
            if (index != text.length) builder = TextUtils.concat(builder, text.subSequence(index, text.length))
            return builder
        }

        private const val TAG = "AtSignSpan"
        /**
         * The name part cannot contain "[", and both quantifiers are lazy, so each match stops at
         * the first "]]".
         */
        const val REGEX = "\\[\\[[0-9]*?:[^\\[]*?\\]\\]"
        const val AT_SIGN_TEXT = "@"
        const val AT_SIGN_TEXT_SUFFIX = " "
        val AT_SIGN_COLOR = Color.parseColor("#E6B035")
        val AT_SIGN_COLOR_DARK = Color.parseColor("#FFD980")

        val PATTERN = Pattern.compile(REGEX)
    }

    fun convert2String(): SpannableString {
        val result = SpannableString(sendMsg)
        // Covering the whole encoded string lets findIllegalAndDelete find this span and treat its
        // sendMsg as legal.
        result.setSpan(this, 0, sendMsg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }
}
