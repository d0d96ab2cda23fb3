package ru.quasano.money.cashback.partnerCashbacks.impl

import cashback2.Action2
import profit.cashback.ActionProvider
import api.result.Outcome
import app.cashback2.MonthCategoriesRepository

class PartnerCashbacksInteractorImpl(
    private val repository: MonthCategoriesRepository
) : ActionProvider {

    override suspend fun fetchAction(): Action2 {
        // Success with an empty list becomes EmptyLoaded, never SuccessLoaded, so SuccessLoaded
        // always carries items.
        return when (val result = repository.loadMonthCategories()) {
            is Outcome.Success -> {
                if (result.value.isEmpty()) {
                    Action2.EmptyLoaded
                } else {
                    Action2.SuccessLoaded(result.value)
                }
            }
            is Outcome.Failure -> Action2.FailedLoaded(result.error)
        }
    }
}
