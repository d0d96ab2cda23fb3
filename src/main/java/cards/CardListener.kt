/*
 * Callbacks notified when an ElsaRo card is added or removed.
 */
package cards

import ru.quasano.money.account.models.ElsaRo

internal interface CardListener {

    fun onCardAdded(elsaRo: ElsaRo)

    fun onCardRemoved(card: ElsaRo)
}
