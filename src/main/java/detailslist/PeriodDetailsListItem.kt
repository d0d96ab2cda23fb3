package detailslist

import ru.quasano.money.pfm.periodDetails.domain.entry.PeriodDetailsListViewType
import ru.quasano.money.pfm.widget.InformerModel

/**
 * A row of the period details list: the informer with the period's figures, or one category.
 */
sealed class PeriodDetailsListItem {

    abstract val viewType: PeriodDetailsListViewType

    /**
     * The figures of the period in [informer], headed by the period span [subtitle].
     */
    data class Informer(
        override val viewType: PeriodDetailsListViewType,
        val informer: InformerModel,
        val subtitle: CharSequence
    ) : PeriodDetailsListItem()

    /**
     * The spending of one [category] in the period.
     */
    data class Category(
        val category: SpendingCategoryItem,
        override val viewType: PeriodDetailsListViewType = PeriodDetailsListViewType.ITEM
    ) : PeriodDetailsListItem()
}
