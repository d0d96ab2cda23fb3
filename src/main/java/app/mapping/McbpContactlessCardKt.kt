/*
 * Builds a contactless card from its stored entity, parsing the expiry string through CardExpiry
 * and the optional prolongated close date as a LocalDate, which stays null when absent.
 */
package app.mapping

import card.mcbp.McbpCard2
import no.CardExpiry
import org.threeten.bp.LocalDate
import ru.quasano.money.contactless.McbpContactlessCard
import ru.quasano.money.database.entity.McbpCardEntity

fun McbpCardEntity.toContactlessCard(): McbpContactlessCard {
    return McbpContactlessCard(
        mcbpCard = McbpCard2(
            panFragment,
            digitalizedId,
            cardType,
            CardExpiry.parse(expiry),
            externalReference
        ),
        mobilePinHash = mobilePin,
        accountId = accountId,
        isSuggestionRequired = shouldBeSuggested,
        prolongatedCloseDate = prolongatedCloseDate?.let(LocalDate::parse)
    )
}
