/*
 * Wraps a card id, panFragment, an optional brand and a mutable isUnlinked flag as a BankCard2
 * that reports no expiry, no cardholder name and no contactless support.
 */
package cards.linked

import card.mcbp.BankCard2
import no.CardExpiry
import ru.quasano.money.account.models.CardBrand

data class ElsaRo(
    val title: String? = null,
    val cardId: String,
    val panFragment: String,
    val type: CardBrand? = null,
    var isUnlinked: Boolean = false
) : BankCard2 {
    override fun getId(): String = cardId
    override fun getCardNumber(): String = panFragment
    override fun getCardBrand(): CardBrand? = type
    override fun getExpiry(): CardExpiry? = null
    override fun getCardholderName(): String? = null
    override fun isContactless(): Boolean = false
}
