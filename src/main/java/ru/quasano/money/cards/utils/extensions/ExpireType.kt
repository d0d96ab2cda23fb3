/*
 * Expiry categories, each holding a predicate; CURRENT_MONTH matches only the clock's current
 * year-month.
 */
package ru.quasano.money.cards.utils.extensions

import org.threeten.bp.YearMonth

internal enum class ExpireType(
    val rule : (YearMonth) -> Boolean
) {
    CURRENT_MONTH(
        rule = {
            expiry ->
                expiry == YearMonth.now()
        }
    )
}
