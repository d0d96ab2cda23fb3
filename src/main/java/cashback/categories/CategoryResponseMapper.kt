/*
 * Turns category load outcomes into list events; both functions map a failure to the same
 * failed-loaded event carrying the error.
 */
package cashback.categories

import api.result.Outcome
import cashback.CashbackCategoriesContent
import cashback.state.CashbackListEvent
import ru.quasano.money.cashback.domain.CategoryGroupDomain

internal fun toCategoriesAction(response: Outcome<List<CategoryGroupDomain>>): CashbackListEvent {
    return when (response) {
        is Outcome.Success -> CashbackListEvent.ChangeCashbackCategorySuccess(response.value)
        is Outcome.Failure -> CashbackListEvent.FailedLoaded(response.error)
    }
}

/**
 * The boolean in the pair is inverted into needCashbackToEnable, so a true flag gives
 * needCashbackToEnable = false.
 */
internal fun toCategoriesWithFlagAction(response: Outcome<Pair<List<CategoryGroupDomain>, Boolean>>): CashbackListEvent {
    return when (response) {
        is Outcome.Success -> CashbackListEvent.SuccessLoaded(
            CashbackCategoriesContent(
                cashbackGroups = response.value.first,
                needCashbackToEnable = !response.value.second
            )
        )
        is Outcome.Failure -> CashbackListEvent.FailedLoaded(response.error)
    }
}
