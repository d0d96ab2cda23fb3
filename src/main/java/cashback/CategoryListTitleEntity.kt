package cashback

import ru.quasano.money.cashback.categoryList.domain.CategoryListEntityType

/**
 * The title row of a group of cashback categories.
 */
data class CategoryListTitleEntity(
    val title: String
) : CategoryListEntity {

    override val type: CategoryListEntityType = CategoryListEntityType.CATEGORIES_TITLE
}
