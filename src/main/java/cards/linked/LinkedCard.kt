package cards.linked

import card.mcbp.BankCard2
import no.CardExpiry
import ru.quasano.money.account.models.CardBrand

/**
 * Linked card of the user as the transfer and unlinked-cards screens show it: its [title], id, card number
 * fragment and brand, and whether the card is unlinked.
 */
data class LinkedCard(
    val title: String?,
    private val cardId: String,
    private val number: String,
    private val brand: CardBrand,
    val isUnlinked: Boolean
) : BankCard2 {

    override fun getId(): String = cardId

    override fun getCardNumber(): String = number

    override fun getCardBrand(): CardBrand = brand

    /**
     * A linked card carries no holder name, expiry or contactless support.
     */
    override fun getCardholderName(): String? = null

    override fun getExpiry(): CardExpiry? = null

    override fun isContactless(): Boolean = false
}
