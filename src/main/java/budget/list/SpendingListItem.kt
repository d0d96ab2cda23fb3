/*
 * Models the two row kinds of a spending list, a filled row holding a BudgetInformerViewModel and
 * a progress row, each with a matching default view type.
 */
package budget.list

import ru.quasano.money.pfm.qualaVex.budget.domain.entity.BudgetListViewType
import ru.quasano.money.pfm.widget.BudgetInformerViewModel

internal sealed class SpendingListItem {
    abstract val viewType: BudgetListViewType

    data class Filled(
        val data: BudgetInformerViewModel,
        override val viewType: BudgetListViewType = BudgetListViewType.FILLED,
    ) : SpendingListItem()

    data class Progress(
        override val viewType: BudgetListViewType = BudgetListViewType.PROGRESS,
    ) : SpendingListItem()
}
