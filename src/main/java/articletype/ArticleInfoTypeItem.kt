/*
 * Pairs an article type with the title and description shown for it. The sealed base exposes the
 * type to every subclass, and DescriptionItem defines equality by value by hand.
 */
package articletype

import ru.quasano.money.shopping.articleInfoType.presentation.model.ArticleTypesViewEntity

/**
 * Модель с информацией о типе платежа для отображения в списке с информацией по типам платежа
 *
 */
sealed class ArticleInfoTypeItem(val articleType: ArticleTypesViewEntity) {

    class DescriptionItem(
        val articleTypes: ArticleTypesViewEntity,
        val title: CharSequence,
        val description: CharSequence
    ) : ArticleInfoTypeItem(articleTypes) {

        /**
         * Two items are equal only when type, title and description all match, so a changed text
         * counts as a different item.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DescriptionItem) return false
            if (articleTypes != other.articleTypes) return false
            if (title != other.title) return false
            if (description != other.description) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashes the same three fields as equals, in the same order: result = (type * 31 +
            // title) * 31 + description, with Int overflow wrapping around.
            var result = articleTypes.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + description.hashCode()
            return result
        }

        override fun toString(): String {
            return "ArticleTypeDescriptionViewItem(articleTypes=$articleTypes, title=$title, description=$description)"
        }
    }
}
