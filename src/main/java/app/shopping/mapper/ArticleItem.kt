package app.shopping.mapper

import ru.quasano.money.shopping.domain.ArticleTypes

/**
 * Article type entry of the static content: its type with the title and description shown for it.
 */
data class ArticleItem(
    val type: ArticleTypes,
    val title: String,
    val description: String
)
