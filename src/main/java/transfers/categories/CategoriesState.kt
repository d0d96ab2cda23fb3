/*
 * Sealed states for loading choosable categories: idle, loading, empty, a loaded list with a
 * choice count and an action flag, a failure, or a chosen category id.
 */
package transfers.categories

import api.error.Failure
import cashback.choosecategories.model.ChoosableCategory

sealed class CategoriesState {

    object Idle : CategoriesState() {
        /**
         * Returns the simple class name, e.g. "Idle", instead of the default name with a hash
         * code.
         */
        override fun toString() = this::class.java.simpleName
    }

    object Loading : CategoriesState() {
        override fun toString() = this::class.java.simpleName
    }

    object Empty : CategoriesState() {
        override fun toString() = this::class.java.simpleName
    }

    data class ChoosableCategoriesLoadSuccess(
        val categories: List<ChoosableCategory>,
        val choiceCount: Int,
        val enabledChooseAction: Boolean
    ) : CategoriesState()

    data class Fail(
        val failure: Failure
    ) : CategoriesState()

    data class SelectCategory(
        val categoryId: String
    ) : CategoriesState()
}
