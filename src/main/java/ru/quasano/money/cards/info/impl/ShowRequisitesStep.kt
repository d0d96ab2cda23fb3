package ru.quasano.money.cards.info.impl

import requisites.toCodeType
import cards.action.CardScreenAction
import dates.formatDate
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Displays [CardScreenAction.ShowBelbeTia] event.
 */
internal suspend fun CardInfoBusinessLogic.showRequisitesStep(card: CardInfoEntity) {
    // The expiry shown is the prolongated close date, not a separate expiry field, and the code
    // type is derived from the card brand.
    showEffect(
        CardScreenAction.ShowBelbeTia(
            cardId = card.id,
            codeType = card.cardBrand.toCodeType(),
            prolongationCloseDateString = card.prolongatedCloseDate.formatDate()
        )
    )
}
