package app.photo

/**
 * One photo of the viewer's pager, known by its address.
 */
data class PreviewModel(
    val url: String
)
