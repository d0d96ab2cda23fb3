package ru.quasano.money.cards.info.impl

import cards.action.CardActionState
import cards.action.CardScreenAction

internal suspend fun CardInfoBusinessLogic.showAttachCardSuccessMessage(action: CardActionState) {
    // The unchecked cast throws ClassCastException unless the action is an AttachCard.
    showEffect(CardScreenAction.ShowCardSuccessMessage((action as CardActionState.AttachCard).messageType))
}
