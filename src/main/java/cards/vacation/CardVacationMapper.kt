/*
 * Converts a Vacation into a CardVacation, with the country's display name supplied by the caller.
 */
package cards.vacation

import cards.model.Vacation

internal fun Vacation.toCardVacation(name: String): CardVacation {
    return CardVacation(
        id = id,
        from = from,
        to = to,
        countryCode = country,
        countryName = name

    )
}
