package ru.quasano.money.cards.info.impl

import cards.action.CardActionState
import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.showAttachCardSuccessMessage(action: CardActionState) {
    // The unchecked cast throws ClassCastException unless the action is an AttachCard.
    showEffect(CardScreenEffect.ShowCardSuccessMessage((action as CardActionState.AttachCard).messageType))
}
