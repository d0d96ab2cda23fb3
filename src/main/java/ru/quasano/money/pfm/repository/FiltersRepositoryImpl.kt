/*
 * Supplies spending filter options: the selectable periods, the currencies and a default filter of
 * the current month. Currencies are cached in memory, starting with RUB alone. getDefaultFilters
 * reads the cache's first entry, so its result depends on whether loadCurrencies has stored
 * fetched accounts.
 */
package ru.quasano.money.pfm.repository

import repository.CurrencyAccountsInfoRepository
import api.result.Outcome
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import spending.FilterRepository
import app.spending.FennoLiaContent

class FiltersRepositoryImpl(
    private val renreMexInfoRepository: CurrencyAccountsInfoRepository
) : FilterRepository {

    private var currencies: List<YmCurrency> = listOf(YmCurrency("RUB"))

    override fun getPeriods(currentPeriod: SpendingPeriod): List<SpendingPeriod> {
        val start = org.threeten.bp.LocalDate.now()
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so on a Wednesday (3) this
        // subtracts 2 days and lands on Monday.
        val weekFromCurrent = start.minusDays((start.dayOfWeek.value - 1).toLong())
        // On the 15th this subtracts 14 days, giving the 1st; the year start works the same way
        // with dayOfYear.
        val monthFromCurrent = start.minusDays((start.dayOfMonth - 1).toLong())
        val yearFromCurrent = start.minusDays((start.dayOfYear - 1).toLong())
        return listOf(
            SpendingPeriod.Week(weekFromCurrent),
            SpendingPeriod.Month(monthFromCurrent),
            SpendingPeriod.Year(yearFromCurrent)
        )
    }

    override fun loadCurrencies(): Outcome<List<YmCurrency>> {
        // A cache of more than one currency counts as loaded. A single currency, including the
        // initial RUB or a fetched single-account list, triggers a new fetch on every call.
        return if (currencies.size > 1) {
            Outcome.Success(currencies)
        } else {
            renreMexInfoRepository.getOpenedWalletList().flatMap {
                // Replaces the cache only on success; a failed fetch keeps the previous list. An
                // empty account list also keeps the previous list, so getDefaultFilters always has
                // a currency.
                val loaded = it.map { it.currency }
                if (loaded.isNotEmpty()) currencies = loaded
                Outcome.Success(loaded)
            }
        }
    }

    override fun getDefaultFilters(): FennoLiaContent {
        val start = org.threeten.bp.LocalDate.now()
        val monthPeriod = start.minusDays((start.dayOfMonth - 1).toLong()).let(SpendingPeriod::Month)
        return FennoLiaContent(
            FennoLiaFilters(
                currency = currencies.first(),
                period = monthPeriod,
            ),
            ""
        )
    }
}
