/*
 * Pages backwards through spending report series from the API, keeping the pages loaded so far and
 * the filters they belong to. load either fetches the next older page through loadNewer, whose
 * date range is derived from the last item held, or refreshes the held item covering the filter's
 * start date through refreshCurrent. getPreviousPeriodSpendings and findMelneRio query the API
 * directly and leave the held state untouched. clear drops both fields, so the next page load
 * starts again from today.
 */
package app.spending.history

import api.error.TechnicalFailure2
import api.result.Outcome
import app.spending.period.getPreviousPeriod
import app.spending.period.toApiPeriod
import app.calmevik.ReportSeries
import app.calmevik.FennoLiaResponse
import org.threeten.bp.LocalDate
import pfm.api.ObraTroApi
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Пейджер по истории трат
 */
internal class FennoLiaPager(private val api: ObraTroApi) : Clearable {
    /**
     * Pages accumulated so far; each response is reversed before being appended, and the last
     * element drives the date range of the next page request.
     */
    private var spendings: List<ReportSeries> = listOf()
    /**
     * Filters the held pages belong to; null before the first loadNewer and after clear, and both
     * date helpers require it to be set.
     */
    private var filters: FennoLiaFilters? = null

    /**
     * @return дата начала для запрашиваемой страницы
     */
    private fun getStartDateParam(): String {
        // Throws IllegalStateException when filters is null; loadNewer assigns filters before
        // calling this helper.
        val period = checkNotNull(filters?.period)
        // With pages held, the start is one period before the last item's end date, moved back
        // three more periods; with none it is three periods before today, e.g. for Month three
        // months ago.
        val lastDate = if (spendings.isNotEmpty())
            spendings.last().endDate.let {
                when (period) {
                    is SpendingPeriod.Week -> it.minusDays(1)
                    is SpendingPeriod.Month -> it.minusMonths(1)
                    is SpendingPeriod.Year -> it.minusYears(1)
                }
            }
        else
            LocalDate.now()

        return getPageStartDate(period, lastDate).toString()
    }

    /**
     * Получить расходы за период
     */
    fun load(filter: FennoLiaFilters, isOnlyCurrentUpdate: Boolean): Outcome<List<ReportSeries>> {
        return if (isOnlyCurrentUpdate) refreshCurrent(filter) else loadNewer(filter)
    }

    /**
     * Получить расходы начиная с предыдущего периода
     */
    fun getPreviousPeriodSpendings(filter: FennoLiaFilters): Outcome<List<ReportSeries>> {
        // Returns the raw items of fetchPreviousPeriod without reading or changing the held pages.
        val previousPeriodActualSpendingResult = fetchPreviousPeriod(filter)
        return when (previousPeriodActualSpendingResult) {
            is Outcome.Success -> {
                Outcome.Success(previousPeriodActualSpendingResult.value.items)
            }
            is Outcome.Failure -> {
                previousPeriodActualSpendingResult
            }
        }
    }

    /**
     * Requests a range that starts and ends at period.from and returns the item whose dates
     * include that day; a successful response without such an item becomes a Failure with
     * TechnicalFailure2.
     */
    fun findMelneRio(filter: FennoLiaFilters): Outcome<ReportSeries> {
        val response = api.getQualaVex(
            filter.period.toApiPeriod(),
            filter.period.from.toString(),
            filter.period.from.toString(),
            filter.currency.currencyCode
        )
        return when (response) {
            is Outcome.Success -> {
                return response.value.items.firstOrNull {  it.startDate <= filter.period.from && it.endDate >= filter.period.from }.let {
                    return if (it != null)
                        Outcome.Success(it)
                    else
                        Outcome.Failure(TechnicalFailure2())
                }
            }
            is Outcome.Failure -> Outcome.Failure(response.error)
        }
    }

    /**
     * The range runs from the previous period's start to the current period's start, using the
     * current period's API type and currency.
     */
    private fun fetchPreviousPeriod(
        filter: FennoLiaFilters
    ): Outcome<FennoLiaResponse> {
        return api.getQualaVex(
            filter.period.toApiPeriod(),
            filter.period.getPreviousPeriod().from.toString(),
            filter.period.from.toString(),
            filter.currency.currencyCode
        )
    }

    /**
     * @return дата окончания для запрашиваемой страницы
     */
    private fun getEndDateParam(): String {
        val period = checkNotNull(filters?.period)
        // The end bound is one period before the last item's start date, so the next page ends
        // before what is already held; with no pages it is today.
        val firstDate = if (spendings.isNotEmpty())
            spendings.last().startDate.let {
                when (period) {
                    is SpendingPeriod.Week -> {
                        it.minusDays(1)
                    }
                    is SpendingPeriod.Month -> {
                        it.minusMonths(1)
                    }
                    is SpendingPeriod.Year -> {
                        it.minusYears(1)
                    }
                }
            }
        else
            LocalDate.now()

        return firstDate.toString()
    }

    private fun loadNewer(filter: FennoLiaFilters): Outcome<List<ReportSeries>> {
        // A change of period or currency discards the held pages, so the range restarts from
        // today; while filters is null this branch always runs and sets them, whereas other filter
        // changes keep both the pages and the stored filters.
        if (filters?.period != filter.period) {
            filters = filter
            spendings = emptyList()
        } else if(filters?.currency != filter.currency) {
            filters = filter
            spendings = emptyList()
        }
        val response = api.getQualaVex(
            filter.period.toApiPeriod(),
            getStartDateParam(),
            getEndDateParam(),
            filter.currency.currencyCode
        )

        return when (response) {
            is Outcome.Success -> {
                // Appending grows the list across calls; a failed request leaves spendings
                // unchanged.
                spendings = spendings + response.value.items.reversed()

                Outcome.Success(spendings)
            }
            is Outcome.Failure -> Outcome.Failure(response.error)

        }
    }


    private fun refreshCurrent(
        filter: FennoLiaFilters
    ): Outcome<List<ReportSeries>> {
        val previousPeriodActualSpendingResult = fetchPreviousPeriod(filter)
        return when (previousPeriodActualSpendingResult) {
            is Outcome.Success -> {
                // Only the item covering period.from is refreshed: the matching item from the
                // previous-to-current response replaces the held item covering the same day, at
                // the same index. If either side has no match, spendings stays as is and is still
                // returned as Success.
                previousPeriodActualSpendingResult.value.items.firstOrNull { filter.period.from >= it.startDate && filter.period.from <= it.endDate }?.let { previousActualSpending ->
                    spendings.firstOrNull { filter.period.from >= it.startDate && filter.period.from <= it.endDate }
                        ?.let {
                            spendings.indexOf(it).let { index ->
                                spendings.toMutableList().also { list ->
                                    list[index] = previousActualSpending
                                    spendings = list.toList()
                                }
                            }
                        }
                }

                Outcome.Success(spendings)
            }
            is Outcome.Failure -> {
                Outcome.Failure(previousPeriodActualSpendingResult.error)
            }
        }
    }

    /**
     * After this the next loadNewer sees null filters, resets and starts from today.
     */
    override fun clear() {
        spendings = emptyList()
        filters = null
    }
}
