package showcase.element

/**
 * A piece of a showcase paragraph: plain text, or a link when href is set.
 */
data class ParagraphItem(
    val href: String?,
    val label: String
)
