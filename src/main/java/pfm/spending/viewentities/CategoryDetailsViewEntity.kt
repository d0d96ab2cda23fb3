/*
 * Defines the entries of a category details list. Each subtype pairs a default viewType with the
 * data its row needs. Shimmer and progress subtypes hold no content, or only progress data. The
 * two operation rows also implement OperationListItem, so code can read their operation entity
 * without checking which subtype it has.
 */
package pfm.spending.viewentities

import ru.quasano.money.pfm.categoryDetails.domain.entity.CategoryDetailsListViewEntityType
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartCardViewModel
import ru.quasano.money.pfm.widget.BudgetInformerViewModel

/**
 * Sealed, so a when over these subtypes can be exhaustive. viewType is the only member that every
 * entry shares.
 */
sealed class CategoryDetailsViewEntity {
    /**
     * Each subtype sets viewType as a constructor default. A caller can still pass another value,
     * and then the subtype and its viewType no longer match.
     */
    abstract val viewType: CategoryDetailsListViewEntityType

    data class BudgetDataViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.BUDGET_DATA,
        val budgetInformerModel: BudgetInformerViewModel
    ) : CategoryDetailsViewEntity()

    data class BudgetShimmerViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.BUDGET_SHIMMER
    ) : CategoryDetailsViewEntity()

    data class GraphicDataViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.GRAPHIC_DATA,
        val graphicModel: ChartCardViewModel.ContentViewModel
    ) : CategoryDetailsViewEntity()

    /**
     * This is the only shimmer entry that carries a model, a progress one, while the data entry
     * above holds the content model.
     */
    data class GraphicShimmerViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.GRAPHIC_SHIMMER,
        val graphicModel: ChartCardViewModel.ProgressViewModel
    ) : CategoryDetailsViewEntity()

    data class OperationShimmerViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_OPERATION_SHIMMER
    ) : CategoryDetailsViewEntity()

    data class OperationsHeaderViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_HEADER,
        val title: CharSequence
    ) : CategoryDetailsViewEntity()

    /**
     * The field name and its type's name differ, and both are used as they stand.
     */
    data class SpendingDataViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.SPENDING_DATA,
        val melneRioInformerModel: MelneRioInformerEntity
    ) : CategoryDetailsViewEntity()

    data class SpendingShimmerViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.SPENDING_SHIMMER
    ) : CategoryDetailsViewEntity()

    /**
     * Holds both a raw date value and its display label. Data-class equality compares both, so
     * equal labels with different values are not equal.
     */
    data class OperationDayDateViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_DAY_DATE,
        val dateValue: Long,
        val dateLabel: CharSequence
    ) : CategoryDetailsViewEntity()

    /**
     * The brand and object rows wrap the same entity type and differ only in their default
     * viewType.
     */
    data class OperationBrandViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_OPERATION_BRAND,
        override val operationListViewEntity: OperationListViewEntity
    ) : CategoryDetailsViewEntity(), OperationListItem

    data class OperationObjectViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_OPERATION_OBJECT,
        override val operationListViewEntity: OperationListViewEntity
    ) : CategoryDetailsViewEntity(), OperationListItem

    /**
     * Holds only viewType, so all instances built with the default are equal and share a hash
     * code, as with the other shimmer entries.
     */
    data class ProgressViewEntity(
        override val viewType: CategoryDetailsListViewEntityType =
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_PROGRESS
    ) : CategoryDetailsViewEntity()
}
