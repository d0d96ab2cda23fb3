/*
 * Maps API bonus data to Bonuses, keeping only the text before the first space of each amount.
 */
package app.bonuses

import app.bonuses.api.BonusesApi
import app.bonuses.api.CountersApi

/**
 * For example, "150 abc" gives "150", and an empty string stays empty because split returns at
 * least one element.
 */
private fun firstWord(bonuses: String): String {
    return bonuses.split(' ')[0]
}

/**
 * Limit and received come only from the first limits entry, and an empty list or a null field
 * gives an empty string.
 */
fun BonusesApi.toBonuses(): Bonuses {
    return Bonuses(
        balance = firstWord(balance),
        balanceExpirationDate = balanceExpirationDate,
        counters = counters.toCounters(),
        limit = limits.firstOrNull()?.limit?.split(' ')?.firstOrNull() ?: "",
        received = limits.firstOrNull()?.received?.split(' ')?.firstOrNull() ?: ""
    )
}

private fun CountersApi.toCounters(): Counters {
    return Counters(
        thisMonth = firstWord(thisMonth),
        thisYear = firstWord(thisYear),
        lastThreeMonths = firstWord(lastThreeMonths),
        lastTwelveMonths = firstWord(lastTwelveMonths),
        total = firstWord(total)
    )
}
