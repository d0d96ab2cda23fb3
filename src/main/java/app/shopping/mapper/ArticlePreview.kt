/*
 * Holds an immutable snapshot of one article for display: identifier, price, title, optional image
 * URL, availability and a list of flags.
 */
package app.shopping.mapper

import ru.quasano.money.shopping.domain.ArticleAvailability
import ru.quasano.money.shopping.domain.ArticleFlag
import ru.quasano.money.shopping.domain.MonetaryAmount

data class ArticlePreview(
    val id: String,
    val price: MonetaryAmount,
    val title: String,
    val imageUrl: String?,
    val isCommercial: Boolean,
    val availability: ArticleAvailability,
    val flags: List<ArticleFlag>
)
