package ru.quasano.money.pfm.periodDetails.impl

import api.result.Outcome
import app.periodDetails.reducer.PeriodDetailsAction
import detailsmodel.PeriodDetails

/**
 * Turns the loaded period details into [PeriodDetailsAction.Loaded], a failed load into [PeriodDetailsAction.Failed].
 */
internal fun loadPeriodDetailsCommandTransform(result: Outcome<PeriodDetails>): PeriodDetailsAction = when (result) {
    is Outcome.Success -> PeriodDetailsAction.Loaded(result.value)
    is Outcome.Failure -> PeriodDetailsAction.Failed(result.error)
}
