/*
 * Actions that the offer filter screen's store handles: loading, selecting, applying and resetting
 * filters.
 */
package ru.quasano.money.offers.filters.domain

sealed class SydaNorAction {
    object LoadAvailableFilters : SydaNorAction()
    data class FiltersSelected(val ids: List<String>) : SydaNorAction()
    object ApplyFilters : SydaNorAction()
    object ResetFilters : SydaNorAction()
}
