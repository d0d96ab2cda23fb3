package cards.linked

import card.mcbp.BankCard2
import no.CardExpiry
import ru.quasano.money.account.models.CardBrand

/**
 * Linked card of the user as the transfer and unlinked-cards screens show it: its [title], [id], [cardNumber]
 * fragment and [cardBrand], and whether the card is unlinked.
 */
data class ElsaRo2(
    val title: String?,
    override val id: String,
    override val cardNumber: String,
    override val cardBrand: CardBrand,
    val isUnlinked: Boolean
) : BankCard2 {
    /**
     * A linked card carries no holder name, expiry or contactless support.
     */
    override val cardholderName: String? get() = null
    override val expiry: CardExpiry? get() = null
    override val isContactless: Boolean get() = false
}
