/*
 * Receives filter changes and resets; a change by default only calls applyFilters.
 */
package app.qualavex.screen

import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

interface SpendingFiltersListener {

    fun onFiltersChanged(filters: FennoLiaFilters) = applyFilters(filters)

    fun onFiltersReset(filters: FennoLiaFilters)

    fun applyFilters(filters: FennoLiaFilters)
}
