package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.evtatia.sdk.march.f_2

/**
 * Same shape as the content handlers, but scoped to CardScreenState.Progress.
 */
internal suspend fun CardInfoBusinessLogic.showCloseCardProgressState(scope: f_2.a_2<CardScreenState.Progress, CardScreenAction>): CardScreenAction {
    return showState(scope.c())
}
