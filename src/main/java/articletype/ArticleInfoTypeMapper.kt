/*
 * Converts each article entry to its type info, drops entries of type UNKNOWN and wraps the rest,
 * in order, as description items. Three entries with one UNKNOWN yield two items.
 */
package articletype

import app.article.nav2.toArticleTypesInfo
import app.shopping.mapper.ArticleItem
import ru.quasano.money.shopping.articleInfoType.presentation.model.ArticleTypesViewEntity

internal fun List<ArticleItem>.toArticleItems(): List<ArticleInfoTypeItem> {
    return map(ArticleItem::toArticleTypesInfo)
        .filter { it.type != ArticleTypesViewEntity.UNKNOWN }
        .map { articleTypes ->
            ArticleInfoTypeItem.DescriptionItem(
                title = articleTypes.title,
                description = articleTypes.description,
                articleTypes = articleTypes.type
            )
        }
}
