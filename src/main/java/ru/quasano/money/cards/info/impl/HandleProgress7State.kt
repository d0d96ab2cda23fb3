/*
 * Returns the action that showState yields for scope.c(), the same as the other state handlers
 * here.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardInfoBusinessLogic.emptyState(scope: f_2.a_2<CardScreenState.Content, CardScreenAction>): CardScreenAction {
    return showState(scope.c())
}
