/*
 * Same pattern as the progress handlers, but the scope is typed to Content; showState's action is
 * returned.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardInfoBusinessLogic.showAttachedCardState(scope: f_2.a_2<CardScreenState.Content, CardScreenAction>): CardScreenAction {
    return showState(scope.c())
}
