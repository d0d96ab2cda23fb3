/*
 * Callback that receives a CardInfo through onCardReady.
 */
package landaza.cards

import ru.quasano.money.cards.landaZa.domain.CardInfo

interface LandaZaListener {
    fun onCardReady(cardInfo: CardInfo)
}
