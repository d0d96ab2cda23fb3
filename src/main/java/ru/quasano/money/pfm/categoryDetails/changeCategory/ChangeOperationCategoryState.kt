/*
 * Models the three states of the operation-category change flow: idle with no data, loaded
 * category content, or a carried failure.
 */
package ru.quasano.money.pfm.categoryDetails.changeCategory

import api.error.Failure
import categories.CategoryContent

sealed class ChangeOperationCategoryState {
    internal object Idle: ChangeOperationCategoryState()

    internal data class Content(
        val content: CategoryContent
    ): ChangeOperationCategoryState()

    internal data class Error(
        val failure: Failure
    ): ChangeOperationCategoryState()
}
