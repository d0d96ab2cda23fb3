/*
 * Turns the repository's month-category load into a partner-cashbacks action, so callers get one
 * of three outcomes (loaded, empty or failed) instead of a raw result.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.PartnerCashbacksAction
import profit.cashback.ActionProvider
import api.result.Outcome
import app.cashback2.MonthCategoriesRepository

class PartnerCashbacksInteractorImpl(
    private val repository: MonthCategoriesRepository
) : ActionProvider {

    override suspend fun fetchAction(): PartnerCashbacksAction {
        return when (val result = repository.loadMonthCategories()) {
            is Outcome.Success -> {
                // A successful load with an empty list maps to EmptyLoaded, not to SuccessLoaded
                // with nothing in it.
                if (result.value.isEmpty()) {
                    PartnerCashbacksAction.EmptyLoaded
                } else {
                    PartnerCashbacksAction.SuccessLoaded(result.value)
                }
            }
            is Outcome.Failure -> PartnerCashbacksAction.FailedLoaded(result.error)
        }
    }
}
