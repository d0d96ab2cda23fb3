/*
 * Holds bonus figures as text, with an optional expiration date.
 */
package app.bonuses

import org.threeten.bp.LocalDateTime

data class Bonuses(
    val balance: String,
    val balanceExpirationDate: LocalDateTime?,
    val counters: Counters,
    val limit: String,
    val received: String
)
