package ru.quasano.money.pfm.qualaVex.budget.domain.command

import api.result.Outcome
import budgetList.Budget
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.march.Command

/**
 * Loads the budgets of the period and currency of [filters]; [transform] gets the result together with the filters it
 * was loaded for, so the next action carries them on.
 */
data class LoadCommand<ACTION>(
    val filters: FennoLiaFilters,
    override val transform: (Pair<Outcome<Budget>, FennoLiaFilters>) -> ACTION
) : Command<Pair<Outcome<Budget>, FennoLiaFilters>, ACTION>
