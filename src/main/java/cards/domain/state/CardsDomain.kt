/*
 * Holds the cards domain data: a currency-package informer kind, plus lists of internal cards,
 * contactless card data and offers. Each defaults to NONE or to an empty list.
 */
package cards.domain.state

import app.contactless.card.ContactlessCardData
import ru.quasano.money.cards.cardsList.domain.CurrencyPackageInformerType
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.CardItemType

data class CardsDomain(
    val informerType: CurrencyPackageInformerType = CurrencyPackageInformerType.NONE,
    val internalCards: List<CardInfoEntity> = emptyList(),
    val hceCards: List<ContactlessCardData> = emptyList(),
    val offers: List<CardItemType> = emptyList(),
)
