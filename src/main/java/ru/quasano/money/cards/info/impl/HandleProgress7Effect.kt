package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction

/**
 * Takes no action because ShowCardEmpty carries no data to forward.
 */
internal suspend fun CardInfoBusinessLogic.emptyEffect(): Unit {
    return showEffect(CardScreenAction.ShowCardEmpty)
}
