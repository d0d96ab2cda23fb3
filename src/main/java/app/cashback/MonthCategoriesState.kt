/*
 * Defines the sealed set of actions for the month categories screen. Variants that carry a
 * failure, loaded categories or a selected cashback entity are data classes, so a `when` over this
 * class must handle each one.
 */
package app.cashback

import api.error.Failure2
import cashback.CategoryListEntity
import ru.quasano.money.cashback.domain.CategoryDomain

/**
 * Screen actions for the month categories; singleton objects print only their class name.
 */
sealed class MonthCategoriesAction {

    object Loading : MonthCategoriesAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Retry : MonthCategoriesAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Refresh : MonthCategoriesAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Empty : MonthCategoriesAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Fail(val failure: Failure2) : MonthCategoriesAction()

    /**
     * The flag is passed in alongside the list rather than computed from it here.
     */
    data class MonthCategoriesLoadSuccess(
        val categories: List<CategoryDomain>,
        val hasChoosableCategories: Boolean,
    ) : MonthCategoriesAction()

    data class CashbackSelect(val data: CategoryListEntity) : MonthCategoriesAction()

    object Dismissed : MonthCategoriesAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
