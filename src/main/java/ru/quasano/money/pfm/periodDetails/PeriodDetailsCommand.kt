package ru.quasano.money.pfm.periodDetails

import api.result.Outcome
import detailsmodel.PeriodDetails
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.march.Command

/**
 * Loads the spending details of the period and currency of [filters]; [transform] turns the result into the next
 * action.
 */
data class PeriodDetailsCommand<ACTION>(
    val filters: FennoLiaFilters,
    override val transform: (Outcome<PeriodDetails>) -> ACTION
) : Command<Outcome<PeriodDetails>, ACTION>
