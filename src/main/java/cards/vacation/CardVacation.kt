/*
 * Holds one card vacation period with its country code and display name.
 */
package cards.vacation

import org.threeten.bp.LocalDateTime

data class CardVacation(
    val id: String,
    val from: LocalDateTime,
    val to: LocalDateTime,
    val countryCode: String,
    val countryName: String
)
