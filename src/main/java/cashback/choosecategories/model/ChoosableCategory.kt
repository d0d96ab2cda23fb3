/*
 * Pairs a category with its selected and enabled flags, compared by all three.
 */
package cashback.choosecategories.model

import ru.quasano.money.cashback.domain.CategoryDomain

data class ChoosableCategory(
    val category: CategoryDomain,
    val isSelected: Boolean,
    val isEnabled: Boolean
)
