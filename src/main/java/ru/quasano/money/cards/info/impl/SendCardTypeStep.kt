/*
 * Converts the card's type with toYmCardType and emits it through showEffect; unlike setPinStep,
 * it returns no CardScreenAction.
 */
package ru.quasano.money.cards.info.impl

import app.cards.presentation.toYmCardType
import cards.action.CardScreenEffect
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Displays [CardScreenEffect.SendCardTokenizationAnalytics] event.
 */
internal suspend fun CardInfoBusinessLogic.sendCardTypeStep(card: CardInfoEntity) {
    // Only the converted card type goes into the effect; no other card field is sent.
    showEffect(
        CardScreenEffect.SendCardTokenizationAnalytics(
            cardType = card.cardType.toYmCardType()
        )
    )
}
