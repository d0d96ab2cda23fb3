/*
 * Lists the inputs to the cashback list: load results, a category tap, a category change request
 * and its result, plus the parameterless load and refresh triggers.
 */
package cashback.state

import api.error.Failure
import cashback.CashbackCategoriesContent
import cashback.CategoryListEntity
import ru.quasano.money.cashback.domain.CategoryGroupDomain

sealed class CashbackListEvent {

    data class SuccessLoaded(val data: CashbackCategoriesContent) : CashbackListEvent()
    data class FailedLoaded(val data: Failure) : CashbackListEvent()

    data class CashbackSelect(val data: CategoryListEntity) : CashbackListEvent()

    data class ChangeCashbackCategory(val categoryId: String) : CashbackListEvent()
    data class ChangeCashbackCategorySuccess(val data: List<CategoryGroupDomain>) : CashbackListEvent()

    /**
     * The object types override toString so they print by name, as the data classes do.
     */
    object LoadData : CashbackListEvent() {
        override fun toString(): String = "LoadData"
    }

    object Refresh : CashbackListEvent() {
        override fun toString(): String = "Refresh"
    }
}
