/*
 * Bundles a Budget value with a FennoLiaFilters value in one model.
 */
package budgetList

import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

data class CompoundBudgetModel(
    val list: Budget,
    val filters: FennoLiaFilters
)
