package card.mcbp

import no.CardExpiry
import oauth.scope.Identifiable
import ru.quasano.money.account.models.CardBrand

/**
 * Базовый класс для банковских карт
 */
sealed class BaseCard : BankCard2, Identifiable {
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
    abstract fun rawBrand(): CardBrand

    /**
     * id, cardNumber and cardBrand come from the abstract raw methods and are read again on every
     * access.
     */
    override val id: String get() = rawId()

    override val cardNumber: String get() = rawNumber()

    /**
     * The holder name, expiry and contactless flag are the same for every subclass: null, null and
     * false.
     */
    override val cardholderName: String? get() = null

    override val expiry: CardExpiry? get() = null

    override val isContactless: Boolean get() = false

    override val cardBrand: CardBrand get() = rawBrand()
}
