/*
 * Input for adding a vacation to a card, with dates still as unparsed strings.
 */
package cards.vacation

data class NewCardVacation(
    val cardId: String,
    val from: String,
    val to: String,
    val countryCode: String
)
