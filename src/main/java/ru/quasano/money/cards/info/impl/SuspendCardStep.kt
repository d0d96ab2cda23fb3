package ru.quasano.money.cards.info.impl

import cards.action.CardActionState
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Card blocking case.
 */
internal suspend fun CardInfoBusinessLogic.suspendCardStep(card: CardInfoEntity): CardActionState =
    interactor.suspendCard(card)
