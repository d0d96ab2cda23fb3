package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.showAttachCardSuccessMessage(action: CardScreenAction) {
    // The unchecked cast throws ClassCastException unless the action is an AttachCard.
    showEffect(CardScreenEffect.ShowCardSuccessMessage((action as CardScreenAction.AttachCard).messageType))
}
