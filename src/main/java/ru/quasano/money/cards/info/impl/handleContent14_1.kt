/*
 * Passes the scope's c() result to showState and returns whatever action showState produces from
 * it.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardInfoBusinessLogic.showSuspendCardProgressState(scope: f_2.a_2<CardScreenState.Progress, CardScreenAction>): CardScreenAction {
    return showState(scope.c())
}
