/*
 * Adapts a card to BankCard2 and Identifiable: subclasses supply only a raw id, number and brand,
 * which getId, getCardNumber and getCardBrand forward unchanged.
 */
package card.mcbp

import no.CardExpiry
import oauth.scope.Identifiable
import ru.quasano.money.account.models.CardBrand

/**
 * Базовый класс для банковских карт
 */
abstract class BaseCard : BankCard2, Identifiable {
    /**
     * Общедоступный метод [rawId]
     *
     */
    abstract fun rawId(): String
    /**
     * Общедоступный метод [rawNumber]
     *
     */
    abstract fun rawNumber(): String
    /**
     * Общедоступный метод [rawBrand]
     *
     */
    abstract fun rawBrand(): CardBrand?

    override fun getId(): String = rawId()

    override fun getCardNumber(): String = rawNumber()

    /**
     * Holder name, expiry and contactless support are fixed defaults here (null, null and false)
     * unless a subclass overrides them.
     */
    override fun getCardholderName(): String? = null

    override fun getExpiry(): CardExpiry? = null

    override fun isContactless(): Boolean = false

    override fun getCardBrand(): CardBrand? = rawBrand()
}
