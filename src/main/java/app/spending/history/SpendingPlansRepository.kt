/*
 * Serves spending plans for a filter, caching each successful plan response per filters key, and
 * passes plan creation and deletion straight to the API. getMelneRioPlans reads the cache only
 * when isNeedUpdate is false and the entry is valid, otherwise it fetches. fetchPlans stores the
 * whole response, so a later cached read selects the item covering period.from again.
 */
package app.spending.history

import api.error.TechnicalFailure2
import api.result.Outcome
import app.spending.cache.PlansCacheEntry
import app.spending.cache.isValid
import app.spending.period.getNextPeriod
import app.spending.period.toApiPeriod
import app.calmevik.PlansItem
import app.calmevik.SpendingPlanItem
import requests.SpendingPlanRequest
import pfm.api.ObraTroApi
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Репозиторий для работы с бюджетами
 */
internal class SpendingPlansRepository (private val api: ObraTroApi) : SpendingPlansSource {

    /**
     * Entries are added or replaced only by a successful fetchPlans and removed only by clear.
     */
    private val plansCache = hashMapOf<FennoLiaFilters, PlansCacheEntry>()

    override fun getMelneRioPlans(
        filters: FennoLiaFilters,
        isNeedUpdate: Boolean
    ): Outcome<PlansItem> {
        return if (isNeedUpdate) {
            fetchPlans(filters)
        } else {
            // A missing key, an invalid entry or an entry without an item covering period.from all
            // fall back to a network fetch.
            findCachedPlans(filters)?.let { Outcome.Success(it) } ?: fetchPlans(filters)
        }
    }

    override fun createPlan(
        period: SpendingPeriod,
        amount: Amount,
        categoryId: String?
    ): Outcome<SpendingPlanItem> {
        // Neither create nor delete touches plansCache, so a cached read can return plans from
        // before the change until the entry is no longer valid or clear runs.
        return api.createPlanSpending(
            payload = SpendingPlanRequest(
                period = period.toApiPeriod(),
                amount = amount,
                categoryIds = categoryId
            )
        )
    }

    override fun deletePlan(
        period: SpendingPeriod,
        currency: String,
        categoryId: String?
    ): Outcome<Unit> {
        return api.deletePlanSpending(period.toApiPeriod(), currency, categoryId)
    }

    override fun clear() {
        plansCache.clear()
    }

    private fun findCachedPlans(filters: FennoLiaFilters): PlansItem? =
        plansCache[filters]
            .takeIf { it?.isValid == true }
            ?.plans
            ?.items
            ?.firstOrNull { it.startDate <= filters.period.from && it.endDate >= filters.period.from }

    private fun fetchPlans(filters: FennoLiaFilters): Outcome<PlansItem> {

        // The request spans from the period's start to the next period's start.
        return when (val response = api.getPlanSpending(
            filters.period.toApiPeriod(),
            filters.period.from.toString(),
            filters.period.getNextPeriod().from.toString(),
            filters.currency.currencyCode
        )) {
            is Outcome.Success -> {
                val plansItem = response.value
                // The return in the else branch leaves fetchPlans directly, so the also block runs
                // only for a found item; a response without a covering item is never cached.
                plansItem.items.firstOrNull { it.startDate <= filters.period.from && it.endDate >= filters.period.from }.let {
                    if (it != null)
                        Outcome.Success(it)
                    else return Outcome.Failure(TechnicalFailure2())
                }.also {  if (it is Outcome.Success) plansCache[filters] = PlansCacheEntry(plansItem) }



            }
            is Outcome.Failure -> response
        }
    }

}
