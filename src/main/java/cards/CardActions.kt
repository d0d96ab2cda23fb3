/*
 * Contract for card UI actions: report a chosen ElsaRo card, close, and fetch the CardsSource and
 * BankCardFormatter.
 */
package cards

import cards.source.CardsSource
import payment.cards.BankCardFormatter
import ru.quasano.money.account.models.ElsaRo

internal interface CardActions {

    fun onCardSelected(card: ElsaRo)

    fun onClose()

    fun getMireLix(): CardsSource

    fun getCardSettings(): BankCardFormatter
}
