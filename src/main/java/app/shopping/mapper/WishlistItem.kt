/*
 * Models a wishlist entry as one of two sealed cases that share an id, an ArticleType and an
 * addedAt time. The native case embeds an ArticlePreview, while the web case keeps the page url, a
 * shopId and a nullable pageTitle.
 */
package app.shopping.mapper

import org.threeten.bp.LocalDateTime
import ru.quasano.money.shopping.domain.ArticleType

sealed class WishlistItem {

    abstract val id: String

    data class WishlistItemArticleNative(
        override val id: String,
        val type: ArticleType,
        val addedAt: LocalDateTime,
        val article: ArticlePreview
    ) : WishlistItem()

    data class WishlistItemArticleWeb(
        override val id: String,
        val type: ArticleType,
        val addedAt: LocalDateTime,
        val url: String,
        val shopId: String,
        val pageTitle: String?
    ) : WishlistItem()

}
