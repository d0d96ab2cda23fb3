/*
 * Pairs a card's expiry month with an optional prolongated close date.
 */
package app.cards.presentation

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

data class HceCardModel(
    val expiryDate: YearMonth,
    val prolongatedCloseDate: LocalDate?
)
