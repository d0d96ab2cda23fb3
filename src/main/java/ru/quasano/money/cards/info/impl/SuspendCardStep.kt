package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Card blocking case.
 */
internal suspend fun CardInfoBusinessLogic.suspendCardStep(card: CardInfoEntity): CardScreenAction =
    interactor.suspendCard(card)
