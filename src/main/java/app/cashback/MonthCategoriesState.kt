package app.cashback

import api.error.Failure2
import cashback.CategoryListEntity
import ru.quasano.money.cashback.domain.CategoryDomain

/**
 * Screen states for the month categories; singleton objects print only their class name.
 */
sealed class MonthCategoriesState {

    object Loading : MonthCategoriesState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Retry : MonthCategoriesState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Refresh : MonthCategoriesState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Empty : MonthCategoriesState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Fail(val failure: Failure2) : MonthCategoriesState()

    /**
     * hasChoosableCategories is carried separately from the list, so it does not follow from the
     * list contents.
     */
    data class MonthCategoriesLoadSuccess(
        val categories: List<CategoryDomain>,
        val hasChoosableCategories: Boolean,
    ) : MonthCategoriesState()

    /**
     * Carries the entity needed to open cashback selection for a category.
     */
    data class CashbackSelect(val data: CategoryListEntity) : MonthCategoriesState()

    object Dismissed : MonthCategoriesState() {
        override fun toString(): String = javaClass.simpleName
    }
}
