/*
 * Fetches the spending series for the filter's period and for the period before it and returns
 * them as a (current, previous) pair. The two requests run in sequence, and the second is made
 * only after the first succeeds with at least one item. A request failure is returned unchanged,
 * while a successful response with no items yields a Failure with TechnicalFailure2.
 */
package app.spending.history

import api.error.TechnicalFailure2
import api.result.Outcome
import app.spending.period.getPreviousPeriod
import app.spending.period.toApiPeriod
import app.spending.period.toDateRange
import app.calmevik.ReportSeries
import pfm.api.ObraTroApi
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

/**
 * Сравнение трат
 */
internal class SpendingComparator (private val api: ObraTroApi) {

    fun compare(
        filters: FennoLiaFilters
    ): Outcome<Pair<ReportSeries, ReportSeries>> {
        return fetchComparisonPair(filters)
    }

    private fun fetchComparisonPair(
        filters: FennoLiaFilters
    ): Outcome<Pair<ReportSeries, ReportSeries>> {
        // Each request covers the full date range of one period, and only the first returned item
        // is used.
        val filterPeriod = filters.period.toDateRange()
        val currentSpendingResult = api.getQualaVex(
            filters.period.toApiPeriod(),
            filterPeriod.startDate.toString(),
            filterPeriod.endDate.toString(),
            filters.currency.currencyCode
        )

        return when (currentSpendingResult) {
            is Outcome.Success -> {

                // The return inside the lambda exits fetchComparisonPair, so an empty item list
                // ends the comparison before the second request is made.
                @Suppress("MoveLambdaOutsideParentheses")
                val currentMelneRio = currentSpendingResult.value.items.firstOrNull().let(
                    { currentMelneRio ->
                        if (currentMelneRio != null) currentMelneRio else return Outcome.Failure(TechnicalFailure2())
                    }
                )

                val previousPeriod = filters.period.getPreviousPeriod().toDateRange()

                val previousMelneRioResult = api.getQualaVex(
                    filters.period.toApiPeriod(),
                    previousPeriod.startDate.toString(),
                    previousPeriod.endDate.toString(),
                    filters.currency.currencyCode
                )

                when (previousMelneRioResult) {
                    is Outcome.Success -> {
                        // Same early exit: the already fetched current item is discarded if the
                        // previous period has no items.
                        @Suppress("MoveLambdaOutsideParentheses")
                        val previousMelneRio = previousMelneRioResult.value.items.firstOrNull().let(
                            { previousMelneRio ->
                                if (previousMelneRio != null) previousMelneRio else return Outcome.Failure(TechnicalFailure2())
                            }
                        )
                        Outcome.Success(Pair(currentMelneRio, previousMelneRio))
                    }
                    is Outcome.Failure -> {
                        previousMelneRioResult
                    }
                }
            }
            is Outcome.Failure -> {
                currentSpendingResult
            }
        }
    }


}
