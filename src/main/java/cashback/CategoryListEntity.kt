package cashback

import ru.quasano.money.cashback.categoryList.domain.CategoryListEntityType

/**
 * A row of the cashback category list: a group title or a category. [type] picks the row's view.
 */
sealed interface CategoryListEntity {
    val type: CategoryListEntityType
}
