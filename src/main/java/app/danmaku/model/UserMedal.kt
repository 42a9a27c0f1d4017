/*
 * Immutable holder of one medal's image URL, id, priority, level and name.
 */
package app.danmaku.model

data class UserMedal(
    val imgUrl: String,
    val id: Int,
    val priority: Int,
    val level: Int,
    val name: String
)
