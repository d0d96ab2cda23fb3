package cards.linked

import card.mcbp.BankCard2
import ru.quasano.money.account.models.CardBrand

data class ElsaRo(
    val title: String? = null,
    val cardId: String,
    val panFragment: String,
    val type: CardBrand? = null,
    var isUnlinked: Boolean = false
) : BankCard2 {
    /**
     * Identifier and number come straight from cardId and panFragment.
     */
    override val id: String get() = cardId
    override val cardNumber: String get() = panFragment
    override val cardBrand: CardBrand? get() = type
    /**
     * A linked card carries no expiry, holder name or contactless support, so these are fixed.
     */
    override val expiry: Nothing? = null
    override val cardholderName: Nothing? = null
    override val isContactless: Boolean = false
}
