/*
 * One-off search effects: going back with the picked category ids and filter names, or reporting a
 * failure.
 */
package app.search.state

import api.error.Failure

sealed class SearchEffect {
    data class BackToSearch(val pickedCategoriesIds: List<String>, val pickedFiltersNames: List<String>) : SearchEffect()

    data class FailMessage(val failure: Failure) : SearchEffect()
}
