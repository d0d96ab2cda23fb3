/*
 * Plain holder pairing an article type with its display title and description.
 */
package app.articletype

import ru.quasano.money.shopping.articleInfoType.presentation.model.ArticleTypesViewEntity

class ArticleTypeItem(
    val type: ArticleTypesViewEntity,
    val title: String,
    val description: String
)
