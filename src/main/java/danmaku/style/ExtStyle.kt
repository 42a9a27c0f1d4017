package danmaku.style

/**
 * Base class for style entries in the style configuration.
 */
open class ExtStyle {
}
