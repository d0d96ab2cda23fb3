/*
 * Holds a limit, the remaining amount and a duration string together.
 */
package app.cards.presentation

import java.math.BigDecimal

data class FreeCharge(
    val limit: BigDecimal,
    val remain: BigDecimal,
    val duration: String
)
