/*
 * Common shape of list rows, each with its entity type and category id; being sealed, all its
 * implementations must sit in the same package and module.
 */
package cashback.choosecategories.model

import ru.quasano.money.cashback.chooseCategories.domain.ChoosableCategoryListEntityType

sealed interface ChoosableCategoryItem {
    val type: ChoosableCategoryListEntityType
    val categoryId: String
}
