/*
 * Holds one content preview with its title, image URL, background colour and viewed flag.
 */
package milanor

import ru.quasano.money.milanor.domain.ContentType

data class MilaNorPreview(
    val contentId: String,
    val type: ContentType,
    val title: String,
    val imageUrl: String,
    val backgroundColor: String,
    val isViewed: Boolean,
)
