/*
 * Outcomes of a category change: dismissed, changed to a new category, or failed with a failure.
 */
package categorydetails

import categories.Category
import api.error.Failure

sealed class CategoryChangeResult {
    object Dismissed : CategoryChangeResult()
    data class CategoryChangedSuccess(val category: Category) : CategoryChangeResult()
    data class ShowFailure(val failure: Failure) : CategoryChangeResult()
}
