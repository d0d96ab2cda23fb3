/*
 * Bundles filters with an advice URL; both change flags default to true.
 */
package app.spending

import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

data class FennoLiaContent(
    val filters: FennoLiaFilters,
    val adviceUrl: String,
    val isFiltersChanged: Boolean = true,
    val isPeriodTypeChanged: Boolean = true
)
