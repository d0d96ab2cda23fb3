/*
 * Feedback text with tags, defaulting to empty text and no tags.
 */
package app.feedback

data class ZalbeRoContent(
    val feedback:String = "",
    val tags: List<String> = emptyList()
)
