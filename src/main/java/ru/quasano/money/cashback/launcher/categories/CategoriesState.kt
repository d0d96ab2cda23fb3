/*
 * Models a category screen as one sealed set of states: Loading, Error and Empty carry a flag for
 * opening the category choice, while Content and ProcessContent carry the category list.
 */
package ru.quasano.money.cashback.launcher.categories

import api.error.Failure
import ru.quasano.money.cashback.domain.CategoryDomain

sealed class CategoriesState {
    data class Loading(val isNeedOpenCategoriesChoice: Boolean = false) : CategoriesState()
    data class Error(
        val failure: Failure,
        val isNeedOpenCategoriesChoice: Boolean
    ) : CategoriesState()

    data class Empty(val isNeedOpenCategoriesChoice: Boolean = false) : CategoriesState()
    data class Content(val categories: List<CategoryDomain>, val hasChoosableCategories: Boolean) : CategoriesState()
    /**
     * Holds the same fields as Content, but isProcessing is true for it.
     */
    data class ProcessContent(val categories: List<CategoryDomain>, val hasChoosableCategories: Boolean) :
        CategoriesState()

    /**
     * True only for Loading and ProcessContent; Error, Empty and Content give false.
     */
    val isProcessing: Boolean
        get() = this is Loading || this is ProcessContent
}
