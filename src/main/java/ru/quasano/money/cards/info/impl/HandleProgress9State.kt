/*
 * Returns showState's result for scope.c(); its Content and CardScreenAction scope type matches
 * every state handler here.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardInfoBusinessLogic.failureState(scope: f_2.a_2<CardScreenState.Content, CardScreenAction>): CardScreenAction {
    return showState(scope.c())
}
