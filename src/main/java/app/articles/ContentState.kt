/*
 * Sealed screen state; Content carries an id, a nullable image URL and paper items.
 */
package app.articles

import ru.quasano.money.milanor.paper.domain.PaperContentItem

sealed class ContentState {

        data class Content(
            val contentId: String,
            val imageUrl: String?,
            val paper: List<PaperContentItem>
        ) : ContentState()
    }
