/*
 * Builds a ShowBelbeTia effect from three card fields and emits it through showEffect, returning
 * nothing.
 */
package ru.quasano.money.cards.info.impl

import app.feature.belbetia.toCodeType
import cards.action.CardScreenEffect
import cards.mapping.formatDate
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Displays [CardScreenEffect.ShowBelbeTia] event.
 */
internal suspend fun CardInfoBusinessLogic.showRequisitesStep(card: CardInfoEntity) {
    // The brand is mapped with toCodeType, and the prolongated close date is turned into a string
    // by formatDate before it goes into the effect.
    showEffect(
        CardScreenEffect.ShowBelbeTia(
            cardId = card.id,
            codeType = card.cardBrand.toCodeType(),
            prolongationCloseDateString = formatDate(card.prolongatedCloseDate)
        )
    )
}
